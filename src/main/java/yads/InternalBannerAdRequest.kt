package yads

import android.location.Location

/**
 * An ad request as the ad server is asked it; [requestedAdTheme] is the theme's name for the server.
 */
class InternalBannerAdRequest(
    val adUnitId: String,
    val contextQuery: String? = null,
    val contextTags: List<String>? = null,
    val age: String? = null,
    val gender: String? = null,
    val location: Location? = null,
    val parameters: Map<String, String>? = null,
    val biddingData: String? = null,
    val requestedAdTheme: String? = null,
)
