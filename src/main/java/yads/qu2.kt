package yads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The suspend form of one [ru2.a] load, run in a [CoroutineScope].
 */
class qu2(
    private val loader: ru2,
    private val request: InternalBannerAdRequest,
    private val size: InternalBannerAdSize,
) : suspend (CoroutineScope) -> LoadOutcome<iu2, k4_2> {
    override suspend fun invoke(scope: CoroutineScope): LoadOutcome<iu2, k4_2> =
        suspendCancellableCoroutine { continuation ->
            loader.a(request, size, object : lu2 {
                override fun onAdLoaded(ad: iu2) = continuation.resume(Loaded(ad))

                override fun onAdFailedToLoad(error: k4_2) = continuation.resume(LoadFailed(error))
            })
        }
}
