package yads

import android.content.Context
import android.view.View

/**
 * A loaded banner ad, with the listener of its events and the view it is bound as.
 */
class InternalBannerAd(context: Context, val content: AdContent, val info: InternalAdInfo) : iu2 {
    val binder: AdBinder = AdBinder
    var eventListener: AdEventListener? = null
    var view: View? = null
    val renderer: AdRenderer = AdRenderer(context) { eventListener }
}
