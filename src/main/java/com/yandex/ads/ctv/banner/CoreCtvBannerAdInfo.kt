package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * The ad unit a CTV banner ad was loaded for, and the size the server gave it.
 */
@RestrictTo
class CoreCtvBannerAdInfo(
    val adUnitId: String,
    val adSize: CoreCtvBannerResponseAdSize,
)
