package yads

import android.view.View

/**
 * Releases what rendering attached to a view.
 */
object f90 {
    fun a(view: View?) {
        view?.setOnClickListener(null)
    }
}
