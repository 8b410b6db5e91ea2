package yads

/**
 * The ad unit id ([a]) a loaded ad belongs to and the size ([b]) the server gave it.
 */
class ku2(val a: String, val b: InternalResponseAdSize)
