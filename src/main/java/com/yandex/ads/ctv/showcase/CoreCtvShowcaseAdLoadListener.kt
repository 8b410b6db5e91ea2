package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError

/**
 * Receives the outcome of [CoreCtvShowcaseAdLoader.loadAd] on the main thread.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CoreCtvShowcaseAdLoadListener {
    public fun onAdLoaded(ad: CoreCtvShowcaseAd)

    public fun onAdFailedToLoad(error: CoreCtvAdLoadError)
}
