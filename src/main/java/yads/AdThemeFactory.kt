package yads

import com.yandex.ads.ctv.banner.CoreCtvAdTheme

/**
 * Names a preferred theme the way the ad server reads it.
 */
class AdThemeFactory {
    fun toInternalTheme(theme: CoreCtvAdTheme): String = theme.name.lowercase()
}
