package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Theme the app prefers the ad to be shown in.
 */
@RestrictTo
enum class CoreCtvAdTheme {
    LIGHT,
    DARK,
}
