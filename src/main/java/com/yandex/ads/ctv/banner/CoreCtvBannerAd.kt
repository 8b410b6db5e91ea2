package com.yandex.ads.ctv.banner

import androidx.annotation.MainThread
import androidx.annotation.RestrictTo

/**
 * A loaded CTV banner ad.
 */
@MainThread
@RestrictTo
interface CoreCtvBannerAd {
    fun getAdInfo(): CoreCtvBannerAdInfo

    /**
     * Null clears the listener.
     */
    fun setAdEventListener(listener: CoreCtvBannerAdEventListener?)

    /**
     * Renders the ad into [container], taking out any ad bound there before.
     */
    fun bind(container: CoreCtvBannerAdContainer): CoreCtvAdBindingResult
}
