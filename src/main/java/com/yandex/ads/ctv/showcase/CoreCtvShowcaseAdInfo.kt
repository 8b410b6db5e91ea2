package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * The ad unit a showcase ad was loaded for, and the size the server gave it.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdInfo(
    public val adUnitId: String,
    public val adSize: CoreCtvShowcaseResponseAdSize,
)
