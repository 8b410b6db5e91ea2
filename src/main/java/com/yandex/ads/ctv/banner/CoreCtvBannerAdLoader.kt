package com.yandex.ads.ctv.banner

import android.content.Context
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import yads.LoadFailed
import yads.Loaded
import yads.gr5
import yads.iu2
import yads.k4_2
import yads.lu2
import yads.qu2
import yads.ru2

/**
 * Entry point for loading CTV banner ads.
 *
 * Must be used from the main thread. Call [cancelLoading] to abort all in-flight loads.
 */
@MainThread
@RestrictTo
class CoreCtvBannerAdLoader(context: Context) {

    private val internalLoader: ru2 = ru2(context, gr5(context))
    private val converter: CoreInternalCtvConverter = CoreInternalCtvConverter()
    private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter()

    /**
     * Active jobs are cancelled, and finished ones are simply dropped. Each loop walks a toList()
     * snapshot, so changes to the collection during cancel() or c() do not disturb the iteration.
     */
    fun cancelLoading() {
        val loader = internalLoader
        // Cancel every still active load job, then release the registered loaders.
        for (job in loader.j.toList()) {
            if (job.isActive) {
                job.cancel()
            }
        }
        loader.j.clear()
        for (pendingLoader in loader.i.toList()) {
            pendingLoader.c()
        }
        loader.i.clear()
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
        internalLoader.a(
            typesConverter.toInternalRequest(adRequest),
            typesConverter.toInternalSize(adSize),
            object : lu2 {
                override fun onAdLoaded(ad: iu2) {
                    listener.onAdLoaded(converter.wrapAd(ad))
                }

                override fun onAdFailedToLoad(error: k4_2) {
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
        val loadBlock = qu2(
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
