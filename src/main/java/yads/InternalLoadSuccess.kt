package yads

/**
 * Successful showcase load result, holding the loaded ad.
 */
class InternalLoadSuccess(val ad: InternalAd) : InternalLoadResult()
