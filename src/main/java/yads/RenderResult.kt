package yads

import android.view.View

/**
 * Outcome of rendering ([a]) and the view it made ([b]), if any.
 */
class RenderResult(val a: cu2, val b: View?)
