/*
 * Facade over a loaded showcase ad; the constructor is internal, so only library code can make
 * one.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * A loaded showcase ad.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAd internal constructor(
    private val adInfo: CoreCtvShowcaseAdInfo,
) {
    public fun getAdInfo(): CoreCtvShowcaseAdInfo = adInfo
}
