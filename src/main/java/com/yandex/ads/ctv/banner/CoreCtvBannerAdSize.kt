package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Defines the size of a CTV banner ad.
 */
@RestrictTo
class CoreCtvBannerAdSize(
    val width: Int,
    val height: Int,
    val sizeType: SizeType,
) {
    /**
     * Defines how the ad size is determined.
     */
    enum class SizeType {
        /**
         * Width and height are stored as given for either size type, with no range check.
         */
        FIXED,
        FLEXIBLE,
    }
}
