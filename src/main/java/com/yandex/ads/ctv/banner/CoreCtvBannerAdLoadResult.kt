/*
 * Sealed, so a when over Success and Failure covers every outcome of the suspend load.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Outcome of the suspend [CoreCtvBannerAdLoader.loadAd].
 */
@RestrictTo
sealed class CoreCtvBannerAdLoadResult {
    class Success(val ad: CoreCtvBannerAd) : CoreCtvBannerAdLoadResult()

    class Failure(val error: CoreCtvAdLoadError) : CoreCtvBannerAdLoadResult()
}
