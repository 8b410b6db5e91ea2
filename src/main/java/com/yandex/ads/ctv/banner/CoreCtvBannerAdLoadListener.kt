package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Receives the outcome of [CoreCtvBannerAdLoader.loadAd] on the main thread.
 */
@RestrictTo
interface CoreCtvBannerAdLoadListener {
    fun onAdLoaded(ad: CoreCtvBannerAd)

    fun onAdFailedToLoad(error: CoreCtvAdLoadError)
}
