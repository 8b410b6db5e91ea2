/*
 * Loads showcase ads for library-internal callers, either through a listener callback or as a
 * suspend call. Both paths convert the request and size to internal types and convert the result
 * back. The callback path builds its own ShowcaseLoadTask from the internal loader's context,
 * environment, storage and scope, then registers it in the loader's task list, attaches a callback
 * and starts it. The suspend path delegates to internalLoader.loadAd. cancelLoading cancels the
 * tasks in that shared list.
 */
package com.yandex.ads.ctv.showcase

import android.content.Context

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

import com.yandex.ads.ctv.showcase.converter.CoreInternalCtvShowcaseConverter
import com.yandex.ads.ctv.showcase.converter.CtvShowcaseTypesConverter

import yads.AdEnvironment
import yads.InternalAd
import yads.InternalLoadCallback
import yads.InternalLoadError
import yads.InternalLoadFailure
import yads.InternalLoadSuccess
import yads.InternalShowcaseLoader
import yads.LoadCancelReason
import yads.ShowcaseLoadTask

@MainThread
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdLoader(
    context: Context,
) {
    /**
     * The internal loader holds the context, environment, storage, scope and task list that each
     * callback-style task reuses.
     */
    private val internalLoader = InternalShowcaseLoader(context, AdEnvironment(context))
    private val converter = CoreInternalCtvShowcaseConverter()
    private val typesConverter = CtvShowcaseTypesConverter()

    public fun loadAd(
        adRequest: CoreCtvShowcaseAdRequestData,
        adSize: CoreCtvShowcaseAdSize,
        listener: CoreCtvShowcaseAdLoadListener
    ) {
        // Adapts internal results to the Core listener: errors go through typesConverter and
        // loaded ads through converter.wrapAd.
        val callback = object : InternalLoadCallback {
            override fun onAdFailedToLoad(error: InternalLoadError) {
                listener.onAdFailedToLoad(typesConverter.toCoreLoadError(error))
            }

            override fun onAdLoaded(ad: InternalAd) {
                listener.onAdLoaded(converter.wrapAd(ad))
            }
        }
        val task = ShowcaseLoadTask(
            internalLoader.context,
            internalLoader.environment,
            typesConverter.toInternalRequest(adRequest),
            typesConverter.toInternalSize(adSize),
            internalLoader.storage,
            internalLoader.scope
        )
        // Registering the task before it starts lets cancelLoading reach it while it is loading.
        internalLoader.tasks.add(task)
        // The callback is attached before load() is called so that a result produced by the load
        // can be delivered to it.
        task.listenerHolder?.listener = callback
        task.load()
    }

    public suspend fun loadAd(
        adRequest: CoreCtvShowcaseAdRequestData,
        adSize: CoreCtvShowcaseAdSize,
    ): CoreCtvShowcaseAdLoadResult {
        // Maps a success to a wrapped ad and a failure to a converted Core error.
        return when (val result = internalLoader.loadAd(
            typesConverter.toInternalRequest(adRequest),
            typesConverter.toInternalSize(adSize)
        )) {
            is InternalLoadSuccess -> {
                CoreCtvShowcaseAdLoadResult.Success(converter.wrapAd(result.ad))
            }

            is InternalLoadFailure -> {
                CoreCtvShowcaseAdLoadResult.Failure(typesConverter.toCoreLoadError(result.error))
            }
        }
    }

    /**
     * Each registered task is cancelled with reason CANCELED.
     */
    public fun cancelLoading() {
        // Iterates over a snapshot of the active tasks
        internalLoader.tasks.toList().forEach { it.cancel(LoadCancelReason.CANCELED) }
    }
}
