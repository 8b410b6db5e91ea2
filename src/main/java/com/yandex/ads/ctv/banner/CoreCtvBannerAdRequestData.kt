package com.yandex.ads.ctv.banner

import android.location.Location
import androidx.annotation.RestrictTo

/**
 * What a CTV banner ad is asked for with. Only [adUnitId] is required.
 */
@RestrictTo
class CoreCtvBannerAdRequestData(
    val adUnitId: String,
    val contextQuery: String? = null,
    val contextTags: List<String>? = null,
    val age: String? = null,
    val gender: String? = null,
    val location: Location? = null,
    val parameters: Map<String, String>? = null,
    val biddingData: String? = null,
    val preferredTheme: CoreCtvAdTheme? = null,
)
