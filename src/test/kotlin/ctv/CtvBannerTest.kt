/*
 * Exercises the CTV banner facade end to end under Robolectric against an HTTP server started for
 * each test. It covers loading by callback and by suspend call, server and client load errors,
 * cancelling, binding into containers, render failure, clicks and impressions. Each test gets a
 * fresh server and loader, and the server URL reaches AdEnvironment through its system property.
 */
package ctv

import android.content.Intent
import android.widget.FrameLayout
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer
import com.yandex.ads.ctv.banner.CoreCtvBannerAdEventListener
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadListener
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoader
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize
import com.yandex.ads.ctv.banner.CoreCtvImpressionData
import com.yandex.ads.ctv.banner.converter.CoreInternalCtvConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandInAdServer
import yads.AdContent
import yads.AdEnvironment
import yads.InternalAdInfo
import yads.InternalBannerAd
import yads.InternalResponseAdSize
import yads.InternalResponseSizeType

@RunWith(RobolectricTestRunner::class)
class CtvBannerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInAdServer
    private lateinit var loader: CoreCtvBannerAdLoader

    @Before
    fun setUp() {
        server = StandInAdServer().start()
        // Set before the loader is made, since AdEnvironment reads the property only when it is
        // constructed.
        System.setProperty(AdEnvironment.SERVER_URL_PROPERTY, server.url)
        loader = CoreCtvBannerAdLoader(context)
    }

    @After
    fun tearDown() {
        // Cleared so the URL of a stopped server does not reach later tests.
        System.clearProperty(AdEnvironment.SERVER_URL_PROPERTY)
        server.stop()
    }

    /**
     * Serves as both load listener and event listener, keeping the last loaded ad or error and
     * every click and impression in order.
     */
    private class Recorder : CoreCtvBannerAdLoadListener, CoreCtvBannerAdEventListener {
        var ad: CoreCtvBannerAd? = null
        var error: CoreCtvAdLoadError? = null
        val clicks = mutableListOf<CoreCtvAdClickResult>()
        val impressions = mutableListOf<CoreCtvImpressionData?>()

        override fun onAdLoaded(ad: CoreCtvBannerAd) {
            this.ad = ad
        }

        override fun onAdFailedToLoad(error: CoreCtvAdLoadError) {
            this.error = error
        }

        override fun onAdClicked(result: CoreCtvAdClickResult) {
            clicks += result
        }

        override fun onImpression(impressionData: CoreCtvImpressionData?) {
            impressions += impressionData
        }
    }

    /**
     * Defaults to a 640x360 flexible size, which loadsAdWithItsInfo expects the server to echo
     * back.
     */
    private fun size(width: Int = 640, height: Int = 360) =
        CoreCtvBannerAdSize(width, height, CoreCtvBannerAdSize.SizeType.FLEXIBLE)

    private fun load(adUnitId: String, size: CoreCtvBannerAdSize = size()): Recorder {
        val recorder = Recorder()
        loader.loadAd(CoreCtvBannerAdRequestData(adUnitId), size, recorder)
        // Waits until either callback has fired, so the caller gets an ad or an error.
        idleUntil { recorder.ad != null || recorder.error != null }
        return recorder
    }

    @Test
    fun loadsAdWithItsInfo() {
        val info = load("unit-1").ad!!.getAdInfo()
        assertEquals("unit-1", info.adUnitId)
        assertEquals(640, info.adSize.width)
        assertEquals(360, info.adSize.height)
        assertEquals(CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE, info.adSize.sizeType)
    }

    @Test
    fun blankAdUnitIdFailsWithTheServerError() {
        // A blank id makes the server answer non-200, so the error comes from its JSON fields;
        // details naming format=banner shows that the request body carried the banner format.
        val error = load(" ").error!!
        assertEquals(400, error.code)
        assertEquals("Ad unit id is blank", error.message)
        assertEquals("stand-in ad server", error.domain)
        assertEquals("format=banner", error.details)
    }

    @Test
    fun loadWithoutServerSettingFails() {
        System.clearProperty(AdEnvironment.SERVER_URL_PROPERTY)
        // Rebuilt so that its environment is made with the property cleared; the load then fails
        // before any request, in the client domain.
        loader = CoreCtvBannerAdLoader(context)
        assertEquals(AdEnvironment.CLIENT_ERROR_DOMAIN, load("unit-7").error!!.domain)
    }

    @Test
    fun suspendLoadGivesSuccessOrFailure() {
        val success = awaitOnMain { loader.loadAd(CoreCtvBannerAdRequestData("unit-2"), size()) }
        assertEquals("unit-2", (success as CoreCtvBannerAdLoadResult.Success).ad.getAdInfo().adUnitId)
        // An empty id is expected to fail with the same 400 as a blank one.
        val failure = awaitOnMain { loader.loadAd(CoreCtvBannerAdRequestData(""), size()) }
        assertEquals(400, (failure as CoreCtvBannerAdLoadResult.Failure).error.code)
    }

    @Test
    fun cancelLoadingLeavesListenerSilent() {
        val cancelled = Recorder()
        loader.loadAd(CoreCtvBannerAdRequestData("unit-3"), size(), cancelled)
        // Cancels the unit-3 load while it is still in flight.
        loader.cancelLoading()
        // A later load is run to completion and more time is given, so the cancelled load has had
        // every chance to call back.
        load("unit-4")
        idleFor(300)
        assertNull(cancelled.ad)
        assertNull(cancelled.error)
    }

    @Test
    fun secondBindTakesFirstAdOut() {
        val viewGroup = FrameLayout(context)
        val container = CoreCtvBannerAdContainer(viewGroup)
        assertSame(CoreCtvAdBindingResult.Success, load("first").ad!!.bind(container))
        val firstView = viewGroup.getChildAt(0)
        assertSame(CoreCtvAdBindingResult.Success, load("second").ad!!.bind(container))
        assertEquals(1, viewGroup.childCount)
        // The first ad's view is expected to be detached with its click listener removed, as
        // ViewReleaser.release leaves a view.
        assertNull(firstView.parent)
        assertFalse(firstView.hasOnClickListeners())
    }

    @Test
    fun failedRenderLeavesContainerEmpty() {
        val viewGroup = FrameLayout(context)
        // With 0x0 requested, the server is expected to return that size, which AdRenderer rejects
        // with RENDER_FAILED before adding a view.
        val result = load("empty", size(0, 0)).ad!!.bind(CoreCtvBannerAdContainer(viewGroup))
        assertEquals("RENDER_FAILED", (result as CoreCtvAdBindingResult.Failure).info.errorType)
        assertEquals(0, viewGroup.childCount)
    }

    @Test
    fun clickOpensUrlAndImpressionComesOnce() {
        val events = Recorder()
        val ad = load("unit-5").ad!!
        ad.setAdEventListener(events)
        val viewGroup = FrameLayout(context)
        ad.bind(CoreCtvBannerAdContainer(viewGroup))
        // Binding twice must still report one impression, since AdRenderer reports it once per ad.
        ad.bind(CoreCtvBannerAdContainer(viewGroup))
        viewGroup.getChildAt(0).performClick()
        // Robolectric records the started activity instead of launching it, so the click's intent
        // can be inspected.
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertTrue(intent.dataString!!.endsWith("/click?adUnitId=unit-5"))
        assertEquals(listOf<CoreCtvAdClickResult>(CoreCtvAdClickResult.Success), events.clicks)
        assertEquals(1, events.impressions.size)
        // The impression data is the raw text the server sent for this ad.
        assertEquals("""{"adUnitId":"unit-5","format":"banner"}""", events.impressions[0]!!.rawData)
    }

    @Test
    fun clickWithoutUrlFails() {
        val size = InternalResponseAdSize(100, 50, InternalResponseSizeType.FIXED)
        val content = AdContent("text", null, null, size)
        // Built directly, without the server, to get an ad with no click URL and no impression
        // data.
        val internalAd = InternalBannerAd(context, content, InternalAdInfo("unit-6", size))
        val ad = CoreInternalCtvConverter().wrapAd(internalAd)
        val events = Recorder()
        ad.setAdEventListener(events)
        val viewGroup = FrameLayout(context)
        ad.bind(CoreCtvBannerAdContainer(viewGroup))
        viewGroup.getChildAt(0).performClick()
        val failure = events.clicks.single() as CoreCtvAdClickResult.Failure
        assertEquals(CoreCtvAdClickFailureReason.EMPTY_CLICK_URL, failure.reason)
        // Null impression data arrives as a null impression rather than being skipped.
        assertNull(events.impressions.single())
    }
}
