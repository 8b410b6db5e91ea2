/*
 * Holds the requested showcase width and height, and whether that size is fixed or flexible.
 */
package com.yandex.ads.ctv.showcase

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreCtvShowcaseAdSize(
    public val width: Int,
    public val height: Int,
    public val sizeType: SizeType,
) {
    public enum class SizeType {
        FIXED,
        FLEXIBLE
    }
}
