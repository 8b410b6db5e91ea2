/*
 * Starts banner loads as coroutines on the main dispatcher, each fetching through AdEnvironment in
 * banner format and building an InternalBannerAd from the server's text, click URL and impression
 * data. Each load keeps its callback in a LoadListenerHolder, so clearing the holder silences that
 * load, and keeps its Job in jobs until it completes.
 */
package yads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads banner ads. [jobs] and [listeners] are those of loads in flight.
 */
class InternalBannerLoader(private val context: Context, private val environment: AdEnvironment) {
    val jobs: MutableList<Job> = mutableListOf()
    val listeners: MutableList<LoadListenerHolder> = mutableListOf()
    /**
     * SupervisorJob keeps one failed load from cancelling the others; Main.immediate runs
     * callbacks on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts one load; [callback] hears its outcome on the main thread.
     */
    fun loadAd(request: InternalBannerAdRequest, size: InternalBannerAdSize, callback: InternalLoadCallback) {
        val holder = LoadListenerHolder(callback)
        listeners.add(holder)
        val job = scope.launch {
            val result = environment.load(request, size, showcase = false) { info, json ->
                InternalBannerAd(
                    context,
                    AdContent(
                        json.getString("text"),
                        json.optString("clickUrl", null),
                        json.optString("impressionData", null),
                        info.size,
                    ),
                    info,
                )
            }
            // The holder leaves listeners before the callback fires, and a cleared holder makes
            // the callback a no-op.
            listeners.remove(holder)
            when (result) {
                is Loaded -> holder.listener?.onAdLoaded(result.value)
                is LoadFailed -> holder.listener?.onAdFailedToLoad(result.error)
            }
        }
        jobs.add(job)
        // Removal on completion covers success, failure and cancellation alike.
        job.invokeOnCompletion { jobs.remove(job) }
    }
}
