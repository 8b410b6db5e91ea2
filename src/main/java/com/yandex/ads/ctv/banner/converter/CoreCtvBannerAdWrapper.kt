/*
 * Adapts a loaded internal banner ad to the public CoreCtvBannerAd interface and hands every type
 * translation to the CoreInternalCtvConverter that created it. Event callbacks work through an
 * internal AdEventListener that converts each click result and impression before passing it to the
 * public listener. Binding relies on a registry that maps each container ViewGroup to an ad. A
 * bind first evicts any other ad registered for that container, then detaches this ad's old view,
 * empties the container and renders the ad's content into it. On success the rendered view is
 * stored on the ad; on failure the registration is undone and the container is emptied again.
 */
package com.yandex.ads.ctv.banner.converter

import android.view.ViewGroup
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo
import yads.AdEventListener
import yads.BindingFailure
import yads.BindingRegistry
import yads.BindingResult
import yads.BindingSuccess
import yads.ClickResult
import yads.InternalAd
import yads.InternalBannerAd
import yads.InternalImpressionData
import yads.ViewReleaser

/**
 * Public facade over an internal loaded [InternalAd].
 *
 * All operations must be performed on the main thread.
 */
internal class CoreCtvBannerAdWrapper(
    private val internalAd: InternalAd,
    private val converter: CoreInternalCtvConverter,
) : CoreCtvBannerAd {

    /**
     * Every member casts internalAd to InternalBannerAd, so wrapping any other InternalAd makes
     * these calls throw ClassCastException.
     */
    override fun getAdInfo(): CoreCtvBannerAdInfo =
        converter.toCoreAdInfo((internalAd as InternalBannerAd).info)

    override fun setAdEventListener(listener: CoreCtvBannerAdEventListener?) {
        // Passing null removes the internal listener, so nothing forwards events to any earlier
        // public listener.
        if (listener == null) {
            (internalAd as InternalBannerAd).eventListener = null
        } else {
            (internalAd as InternalBannerAd).eventListener =
                object : AdEventListener {
                    override fun onAdClicked(result: ClickResult) {
                        listener.onAdClicked(converter.toCoreClickResult(result = result))
                    }

                    override fun onImpression(impressionData: InternalImpressionData?) {
                        listener.onImpression(converter.toCoreImpressionData(impressionData = impressionData))
                    }
                }
        }
    }

    override fun bind(container: CoreCtvBannerAdContainer): CoreCtvAdBindingResult {
        val ad = internalAd as InternalBannerAd
        val viewGroup = container.getViewGroup()
        val binder = ad.binder
        // Only this registry lookup is guarded by the shared BindingRegistry lock; the register
        // and unregister calls below run outside it.
        val previousAd = synchronized(BindingRegistry.lock) {
            binder.registry.ads[viewGroup] as InternalBannerAd?
        }
        // Another ad is already bound to this container: detach and unregister it first.
        if (previousAd != null && previousAd != ad) {
            // Evicting the other ad releases its view, removes that view from its parent, clears
            // its view field and drops its registration from its own binder's registry.
            ViewReleaser.release(previousAd.view)
            val previousView = previousAd.view
            if (previousView != null) {
                (previousView.parent as? ViewGroup)?.removeView(previousView)
            }
            previousAd.view = null
            previousAd.binder.registry.unregister(previousAd)
        }
        // This ad's existing registration is removed before it is registered again under the new
        // container.
        binder.registry.unregister(ad)
        binder.registry.register(viewGroup, ad)
        ViewReleaser.release(ad.view)
        val currentView = ad.view
        if (currentView != null) {
            (currentView.parent as? ViewGroup)?.removeView(currentView)
        }
        ad.view = null
        // The container is emptied so the renderer starts from a ViewGroup with no children.
        viewGroup.removeAllViews()
        val renderResult = ad.renderer.render(viewGroup, ad.content)
        val bindResult: BindingResult = when (renderResult.result) {
            is BindingSuccess -> {
                ad.view = renderResult.view
                BindingSuccess
            }
            is BindingFailure -> {
                // Cleanup on failure unregisters the ad, releases the partly rendered view and
                // empties the container, so a failed bind leaves nothing mapped and nothing shown.
                ad.binder.registry.unregister(ad)
                ViewReleaser.release(renderResult.view)
                viewGroup.removeAllViews()
                renderResult.result
            }
        }
        return converter.toCoreBindingResult(result = bindResult)
    }
}
