/*
 * Holds the width, height and size type reported for a loaded banner ad.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo
class CoreCtvBannerResponseAdSize(
    val width: Int,
    val height: Int,
    val sizeType: SizeType,
) {
    enum class SizeType {
        FIXED,
        FLEXIBLE,
    }
}
