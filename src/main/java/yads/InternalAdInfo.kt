package yads

/**
 * The ad unit id a loaded ad belongs to and the size the server gave it.
 */
class InternalAdInfo(val adUnitId: String, val size: InternalResponseAdSize)
