package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

/**
 * What a showcase ad is asked for with.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdRequestData(
    public val adUnitId: String,
)
