package yads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Loads banner ads. [j] holds the jobs of loads in flight, [i] their listeners.
 */
class ru2(private val context: Context, private val environment: AdEnvironment) {
    val j: MutableList<Job> = mutableListOf()
    val i: MutableList<LoadListenerHolder> = mutableListOf()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Starts one load; [callback] hears its outcome on the main thread.
     */
    fun a(request: InternalBannerAdRequest, size: InternalBannerAdSize, callback: lu2) {
        val holder = LoadListenerHolder(callback)
        i.add(holder)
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
            i.remove(holder)
            when (result) {
                is Loaded -> holder.listener?.onAdLoaded(result.value)
                is LoadFailed -> holder.listener?.onAdFailedToLoad(result.error)
            }
        }
        j.add(job)
        job.invokeOnCompletion { j.remove(job) }
    }
}
