package com.yandex.ads.ctv.banner

import android.view.ViewGroup
import androidx.annotation.RestrictTo

/**
 * The place in the app's layout that a CTV banner ad is bound into.
 */
@RestrictTo
class CoreCtvBannerAdContainer(private val viewGroup: ViewGroup) {
    fun getViewGroup(): ViewGroup = viewGroup
}
