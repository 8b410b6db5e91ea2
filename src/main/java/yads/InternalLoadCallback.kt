package yads

/**
 * Receives the outcome of one load on the main thread.
 */
interface InternalLoadCallback {
    fun onAdLoaded(ad: InternalAd)

    fun onAdFailedToLoad(error: InternalLoadError)
}
