/*
 * Runs one showcase fetch in the given scope and delivers its outcome to the listener in its
 * holder. The task removes itself from the shared storage when the fetch ends or when it is
 * cancelled.
 */
package yads

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * One showcase load. It stays in [storage] until it is cancelled or finished; once cancelled, its
 * listener is not called.
 */
class ShowcaseLoadTask(
    context: Context,
    private val environment: AdEnvironment,
    private val request: InternalBannerAdRequest,
    private val size: InternalBannerAdSize,
    private val storage: MutableCollection<ShowcaseLoadTask>,
    private val scope: CoroutineScope,
) {
    var listenerHolder: LoadListenerHolder? = LoadListenerHolder()
    private var job: Job? = null

    fun load() {
        job = scope.launch {
            // Showcase ads need only the response info, so the raw JSON is ignored.
            val result = environment.load(request, size, showcase = true) { info, _ -> InternalShowcaseAd(info) }
            storage.remove(this@ShowcaseLoadTask)
            // Read after the fetch, so a cancel during it, which nulls the holder, leaves the
            // listener uncalled.
            val listener = listenerHolder?.listener
            when (result) {
                is Loaded -> listener?.onAdLoaded(result.value)
                is LoadFailed -> listener?.onAdFailedToLoad(result.error)
            }
        }
    }

    fun cancel(reason: LoadCancelReason) {
        listenerHolder = null
        // The reason's name becomes the cancellation message.
        job?.cancel(CancellationException(reason.name))
        storage.remove(this)
    }
}
