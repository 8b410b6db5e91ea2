/*
 * Sealed, so a when over Success and Failure covers every outcome of a suspend showcase load.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError

/**
 * Outcome of the suspend [CoreCtvShowcaseAdLoader.loadAd].
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public sealed class CoreCtvShowcaseAdLoadResult {
    public class Success(public val ad: CoreCtvShowcaseAd) : CoreCtvShowcaseAdLoadResult()

    /**
     * Carries the banner load error type, which showcase loads share.
     */
    public class Failure(public val error: CoreCtvAdLoadError) : CoreCtvShowcaseAdLoadResult()
}
