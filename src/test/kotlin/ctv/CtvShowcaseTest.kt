package ctv

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadListener
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadResult
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoader
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseResponseAdSize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInAdServer
import yads.AdEnvironment

@RunWith(RobolectricTestRunner::class)
class CtvShowcaseTest {
    private lateinit var server: StandInAdServer
    private lateinit var loader: CoreCtvShowcaseAdLoader
    private val size = CoreCtvShowcaseAdSize(1280, 720, CoreCtvShowcaseAdSize.SizeType.FIXED)

    @Before
    fun setUp() {
        server = StandInAdServer().start()
        // The server is created and started before this runs, so url already holds the bound port.
        // The property is set before the loader is built.
        System.setProperty(AdEnvironment.SERVER_URL_PROPERTY, server.url)
        loader = CoreCtvShowcaseAdLoader(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Clearing the property keeps this server's url from leaking into later tests in the same
        // JVM.
        System.clearProperty(AdEnvironment.SERVER_URL_PROPERTY)
        server.stop()
    }

    /**
     * Records whichever callback arrives. When both fields are still null, nothing has been
     * delivered yet.
     */
    private class Recorder : CoreCtvShowcaseAdLoadListener {
        var ad: CoreCtvShowcaseAd? = null
        var error: CoreCtvAdLoadError? = null

        override fun onAdLoaded(ad: CoreCtvShowcaseAd) {
            this.ad = ad
        }

        override fun onAdFailedToLoad(error: CoreCtvAdLoadError) {
            this.error = error
        }
    }

    private fun load(adUnitId: String): Recorder {
        val recorder = Recorder()
        loader.loadAd(CoreCtvShowcaseAdRequestData(adUnitId), size, recorder)
        // This stops on the first callback of either kind. It throws "timed out" after ten seconds
        // if no callback comes.
        idleUntil { recorder.ad != null || recorder.error != null }
        return recorder
    }

    @Test
    fun loadsAdWithItsInfo() {
        // The !! throws if the load failed, so a failure surfaces as a NullPointerException rather
        // than an assertion message.
        val info = load("showcase-1").ad!!.getAdInfo()
        assertEquals("showcase-1", info.adUnitId)
        assertEquals(1280, info.adSize.width)
        assertEquals(720, info.adSize.height)
        // The request uses the request enum's FIXED, but the info reports the response enum's
        // FIXED.
        assertEquals(CoreCtvShowcaseResponseAdSize.SizeType.FIXED, info.adSize.sizeType)
    }

    @Test
    fun blankAdUnitIdFails() {
        val error = load("").error!!
        assertEquals(400, error.code)
        assertEquals("format=showcase", error.details)
    }

    @Test
    fun suspendLoadGivesSuccess() {
        val result = awaitOnMain { loader.loadAd(CoreCtvShowcaseAdRequestData("showcase-2"), size) }
        // The cast throws ClassCastException if the result is Failure.
        assertEquals("showcase-2", (result as CoreCtvShowcaseAdLoadResult.Success).ad.getAdInfo().adUnitId)
    }

    @Test
    fun cancelLoadingLeavesListenerSilent() {
        val cancelled = Recorder()
        loader.loadAd(CoreCtvShowcaseAdRequestData("showcase-3"), size, cancelled)
        loader.cancelLoading()
        load("showcase-4")
        // The extra 300 ms of idling gives any late callback for showcase-3 a chance to arrive
        // before the checks.
        idleFor(300)
        assertNull(cancelled.ad)
        assertNull(cancelled.error)
    }
}
