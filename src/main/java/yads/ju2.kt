package yads

import android.content.Context
import android.view.View

/**
 * A loaded banner ad: its content ([a]), binder ([b]), renderer ([c]), event listener ([d]),
 * bound view ([e]) and info ([f]).
 */
class ju2(context: Context, val a: AdContent, val f: ku2) : iu2 {
    val b: AdBinder = AdBinder
    var d: hu2? = null
    var e: View? = null
    val c: AdRenderer = AdRenderer(context) { d }
}
