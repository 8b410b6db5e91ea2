/*
 * Turns an ad's content into a focusable TextView added to a container at the ad's size, with a
 * click that opens the ad's URL. The listener is fetched through the function at each event, so a
 * listener set after rendering still hears clicks. An impression is reported at most once per
 * renderer, however many times it renders.
 */
package yads

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView

/**
 * Renders a banner ad's content as a text view, reports its clicks and, once, its impression to
 * the listener that [listener] gives at that moment.
 */
class AdRenderer(
    private val context: Context,
    private val listener: () -> AdEventListener?,
) {
    private var impressionReported = false

    fun render(viewGroup: ViewGroup, content: AdContent): RenderResult {
        val size = content.size
        // Zero or negative sizes fail before any view is made, so the container is left untouched;
        // e.g. 0x0 gives RENDER_FAILED.
        if (size.width <= 0 || size.height <= 0) {
            val message = "Cannot render an ad of ${size.width}x${size.height}"
            return RenderResult(BindingFailure(BindingError(RENDER_FAILED, message)), null)
        }
        val view = TextView(viewGroup.context)
        view.text = content.text
        view.isFocusable = true
        // The click result reaches the listener whether the URL opened or not.
        view.setOnClickListener { listener()?.onAdClicked(openClickUrl(content.clickUrl)) }
        viewGroup.addView(view, ViewGroup.LayoutParams(size.width, size.height))
        if (!impressionReported) {
            impressionReported = true
            listener()?.onImpression(content.impressionData?.let { InternalImpressionData(it) })
        }
        return RenderResult(BindingSuccess, view)
    }

    private fun openClickUrl(url: String?): ClickResult {
        if (url.isNullOrEmpty()) {
            return ClickFailure(ClickFailureReason.EMPTY_CLICK_URL, "The ad has no click URL")
        }
        return try {
            // FLAG_ACTIVITY_NEW_TASK is needed because context need not be an Activity.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            ClickSuccess
        } catch (e: ActivityNotFoundException) {
            ClickFailure(ClickFailureReason.URL_OPEN_FAILED, "No activity opens $url")
        }
    }

    private companion object {
        const val RENDER_FAILED = "RENDER_FAILED"
    }
}
