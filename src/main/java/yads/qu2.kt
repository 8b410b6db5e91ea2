package yads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The suspend form of one [ru2.a] load. [continuation] is not used. Kotlin takes no receiver in a
 * supertype, so this is `suspend (CoroutineScope) -> e60`, the same type at run time as the
 * `suspend CoroutineScope.() -> e60` that the loader casts it to.
 */
class qu2(
    private val loader: ru2,
    private val request: InternalBannerAdRequest,
    private val size: InternalBannerAdSize,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> e60<iu2, k4_2> {
    override suspend fun invoke(scope: CoroutineScope): e60<iu2, k4_2> =
        suspendCancellableCoroutine { continuation ->
            loader.a(request, size, object : lu2 {
                override fun onAdLoaded(ad: iu2) = continuation.resume(d60(ad))

                override fun onAdFailedToLoad(error: k4_2) = continuation.resume(c60(error))
            })
        }
}
