package yads

import android.view.View

/**
 * Releases what rendering attached to a view.
 */
object ViewReleaser {
    fun release(view: View?) {
        view?.setOnClickListener(null)
    }
}
