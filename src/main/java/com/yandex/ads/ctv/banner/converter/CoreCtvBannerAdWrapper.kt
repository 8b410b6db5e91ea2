package com.yandex.ads.ctv.banner.converter

import android.view.ViewGroup
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo
import yads.au2
import yads.bu2
import yads.cu2
import yads.f90
import yads.gu2
import yads.h5_2
import yads.hu2
import yads.iu2
import yads.j90
import yads.ju2

/**
 * Public facade over an internal loaded [iu2].
 *
 * All operations must be performed on the main thread.
 */
internal class CoreCtvBannerAdWrapper(
    private val internalAd: iu2,
    private val converter: CoreInternalCtvConverter,
) : CoreCtvBannerAd {

    /**
     * Every member casts internalAd to ju2, so wrapping any other iu2 makes these calls throw
     * ClassCastException.
     */
    override fun getAdInfo(): CoreCtvBannerAdInfo = converter.toCoreAdInfo((internalAd as ju2).f)

    override fun setAdEventListener(listener: CoreCtvBannerAdEventListener?) {
        // Null clears the listener. A non-null one is adapted so internal events reach it as
        // public types.
        if (listener == null) {
            (internalAd as ju2).d = null
        } else {
            (internalAd as ju2).d =
                object : hu2 {
                    override fun onAdClicked(result: gu2) {
                        listener.onAdClicked(converter.toCoreClickResult(result = result))
                    }

                    override fun onImpression(impressionData: h5_2?) {
                        listener.onImpression(converter.toCoreImpressionData(impressionData = impressionData))
                    }
                }
        }
    }

    override fun bind(container: CoreCtvBannerAdContainer): CoreCtvAdBindingResult {
        val ad = internalAd as ju2
        val viewGroup = container.getViewGroup()
        val binder = ad.b
        val registry = binder.a
        val previousAd = synchronized(j90.b) {
            registry.a[viewGroup] as ju2?
        }
        // Another ad is already bound to this container: detach and unregister it first.
        if (previousAd != null && previousAd != ad) {
            f90.a(previousAd.e)
            val previousView = previousAd.e
            if (previousView != null) {
                (previousView.parent as? ViewGroup)?.removeView(previousView)
            }
            previousAd.e = null
            previousAd.b.a.a(previousAd)
        }
        // Rebinding the same ad skips the branch above and reaches this point, so the ad's own
        // earlier view is detached before it renders again.
        binder.a.a(ad)
        binder.a.a(viewGroup, ad)
        f90.a(ad.e)
        val currentView = ad.e
        if (currentView != null) {
            (currentView.parent as? ViewGroup)?.removeView(currentView)
        }
        ad.e = null
        // Anything already in the container, including views the app added, is removed before
        // rendering.
        viewGroup.removeAllViews()
        val renderResult = ad.c.a(viewGroup, ad.a)
        val bindResult: cu2 = when (renderResult.a) {
            is bu2 -> {
                ad.e = renderResult.b
                bu2
            }
            is au2 -> {
                // On render failure, registration is undone and the container is emptied again, so
                // a failed bind leaves no partial view behind.
                ad.b.a.a(ad)
                f90.a(renderResult.b)
                viewGroup.removeAllViews()
                renderResult.a
            }
        }
        return converter.toCoreBindingResult(result = bindResult)
    }
}
