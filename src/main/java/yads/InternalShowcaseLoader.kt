/*
 * Bridges ShowcaseLoadTask's callback to a suspend function. Each loadAd makes a task and records
 * it, gives it a callback that resumes the waiting coroutine with InternalLoadSuccess or
 * InternalLoadFailure, then starts it.
 */
package yads

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads showcase ads through [ShowcaseLoadTask]s; [tasks] are those in flight, the same collection
 * as the [storage] the tasks leave when cancelled or finished.
 */
class InternalShowcaseLoader(val context: Context, val environment: AdEnvironment) {
    val storage: MutableSet<ShowcaseLoadTask> = mutableSetOf()
    /**
     * tasks and storage are one set, so a task removing itself from storage also leaves tasks.
     */
    val tasks: MutableSet<ShowcaseLoadTask> get() = storage
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    suspend fun loadAd(request: InternalBannerAdRequest, size: InternalBannerAdSize): InternalLoadResult =
        suspendCancellableCoroutine { continuation ->
            val task = ShowcaseLoadTask(context, environment, request, size, storage, scope)
            tasks.add(task)
            // The callback is set before load starts, so no outcome can arrive before a listener
            // exists.
            task.listenerHolder?.listener = object : InternalLoadCallback {
                override fun onAdLoaded(ad: InternalAd) = continuation.resume(InternalLoadSuccess(ad))

                override fun onAdFailedToLoad(error: InternalLoadError) =
                    continuation.resume(InternalLoadFailure(error))
            }
            task.load()
        }
}
