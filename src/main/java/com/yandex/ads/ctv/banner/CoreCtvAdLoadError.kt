package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Why a CTV ad failed to load, as the ad server or the network reported it.
 */
@RestrictTo
class CoreCtvAdLoadError(
    val code: Int,
    val message: String,
    val domain: String,
    val details: String?,
)
