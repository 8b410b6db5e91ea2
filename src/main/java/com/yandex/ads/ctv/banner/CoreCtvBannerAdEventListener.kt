package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Receives the clicks and the impression of a bound CTV banner ad.
 */
@RestrictTo
interface CoreCtvBannerAdEventListener {
    fun onAdClicked(result: CoreCtvAdClickResult)

    fun onImpression(impressionData: CoreCtvImpressionData?)
}
