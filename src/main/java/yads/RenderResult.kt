package yads

import android.view.View

/**
 * Outcome of rendering and the view it made, if any.
 */
class RenderResult(val result: BindingResult, val view: View?)
