package com.yandex.ads.ctv.banner

import android.content.Context
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.AdEnvironment
import yads.InternalAd
import yads.InternalBannerLoader
import yads.InternalLoadCallback
import yads.InternalLoadError
import yads.LoadFailed
import yads.Loaded
import yads.SuspendBannerLoad

/**
 * Entry point for loading CTV banner ads.
 *
 * Must be used from the main thread. Call [cancelLoading] to abort all in-flight loads.
 */
@MainThread
@RestrictTo
class CoreCtvBannerAdLoader(context: Context) {

    private val internalLoader: InternalBannerLoader = InternalBannerLoader(context, AdEnvironment(context))
    private val converter: CoreInternalCtvConverter = CoreInternalCtvConverter()
    private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter()

    /**
     * Active jobs are cancelled, and finished ones are simply dropped. Each loop walks a toList()
     * snapshot, so changes to the collection during cancel() or clear() do not disturb the
     * iteration.
     */
    fun cancelLoading() {
        // Cancel every still active load job, then release the registered listeners.
        for (job in internalLoader.jobs.toList()) {
            if (job.isActive) {
                job.cancel()
            }
        }
        internalLoader.jobs.clear()
        for (holder in internalLoader.listeners.toList()) {
            holder.clear()
        }
        internalLoader.listeners.clear()
    }

    /**
     * Performs a one-shot load with the supplied [listener].
     */
    fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize,
        listener: CoreCtvBannerAdLoadListener,
    ) {
        // The listener never sees internal types: the ad arrives wrapped, and the error arrives
        // already converted.
        internalLoader.loadAd(
            typesConverter.toInternalRequest(adRequest),
            typesConverter.toInternalSize(adSize),
            object : InternalLoadCallback {
                override fun onAdLoaded(ad: InternalAd) {
                    listener.onAdLoaded(converter.wrapAd(ad))
                }

                override fun onAdFailedToLoad(error: InternalLoadError) {
                    listener.onAdFailedToLoad(typesConverter.toCoreLoadError(error))
                }
            },
        )
    }

    /**
     * Alternative suspend-based API equivalent to [loadAd].
     */
    suspend fun loadAd(
        adRequest: CoreCtvBannerAdRequestData,
        adSize: CoreCtvBannerAdSize,
    ): CoreCtvBannerAdLoadResult {
        // The when below has no else branch, so Loaded and LoadFailed must be the only LoadOutcome
        // subtypes the compiler accepts.
        val loadBlock = SuspendBannerLoad(
            internalLoader,
            typesConverter.toInternalRequest(adRequest),
            typesConverter.toInternalSize(adSize),
        )
        // The internal load runs on the immediate main dispatcher.
        return when (val result = withContext(Dispatchers.Main.immediate, loadBlock)) {
            is Loaded -> CoreCtvBannerAdLoadResult.Success(ad = converter.wrapAd(result.value))
            is LoadFailed -> CoreCtvBannerAdLoadResult.Failure(error = typesConverter.toCoreLoadError(result.error))
        }
    }
}
