/*
 * Wraps one callback-based InternalBannerLoader load as a suspend call that resumes with Loaded or
 * LoadFailed, so callers can await a banner load.
 */
package yads

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The suspend form of one [InternalBannerLoader.loadAd] load, run in a [CoroutineScope].
 */
class SuspendBannerLoad(
    private val loader: InternalBannerLoader,
    private val request: InternalBannerAdRequest,
    private val size: InternalBannerAdSize,
) : suspend (CoroutineScope) -> LoadOutcome<InternalAd, InternalLoadError> {
    override suspend fun invoke(scope: CoroutineScope): LoadOutcome<InternalAd, InternalLoadError> =
        suspendCancellableCoroutine { continuation ->
            loader.loadAd(request, size, object : InternalLoadCallback {
                // The loader calls one of these with the outcome, and each resumes the
                // continuation with the matching LoadOutcome.
                override fun onAdLoaded(ad: InternalAd) = continuation.resume(Loaded(ad))

                override fun onAdFailedToLoad(error: InternalLoadError) = continuation.resume(LoadFailed(error))
            })
        }
}
