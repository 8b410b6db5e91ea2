/*
 * Loaded banner whose renderer looks up eventListener at every event, so the listener can be set
 * or changed after loading.
 */
package yads

import android.content.Context
import android.view.View

/**
 * A loaded banner ad.
 */
class InternalBannerAd(context: Context, val content: AdContent, val info: InternalAdInfo) : InternalAd {
    val binder: AdBinder = AdBinder
    var eventListener: AdEventListener? = null
    var view: View? = null
    val renderer: AdRenderer = AdRenderer(context) { eventListener }
}
