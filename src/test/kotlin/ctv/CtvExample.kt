package ctv

import android.widget.FrameLayout
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAdContainer
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoadResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAdLoader
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoadResult
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdLoader
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandInAdServer
import yads.AdEnvironment

/**
 * The example: loads and binds a banner, then loads a showcase ad, from the stand-in ad server.
 * Run it with `mvn -B test -Dtest=CtvExample`.
 */
@RunWith(RobolectricTestRunner::class)
class CtvExample {
    @Test
    fun run() {
        val server = StandInAdServer().start()
        System.setProperty(AdEnvironment.SERVER_URL_PROPERTY, server.url)
        val context = RuntimeEnvironment.getApplication()
        val bannerSize = CoreCtvBannerAdSize(960, 540, CoreCtvBannerAdSize.SizeType.FIXED)
        // awaitOnMain launches the suspend loadAd in MainScope and idles the main looper until a
        // result arrives, failing after ten seconds. The result is either Failure or Success.
        when (val banner = awaitOnMain { CoreCtvBannerAdLoader(context).loadAd(CoreCtvBannerAdRequestData("demo-banner"), bannerSize) }) {
            is CoreCtvBannerAdLoadResult.Failure -> println("Banner failed: ${banner.error.message}")
            is CoreCtvBannerAdLoadResult.Success -> {
                val info = banner.ad.getAdInfo()
                println("Banner: ${info.adUnitId}, ${info.adSize.width}x${info.adSize.height} ${info.adSize.sizeType}")
                // The container wraps a FrameLayout that is never attached to a window. A failed
                // binding prints its detailedMessage, and any other result prints "success".
                val binding = banner.ad.bind(CoreCtvBannerAdContainer(FrameLayout(context)))
                println("Binding: " + if (binding is CoreCtvAdBindingResult.Failure) binding.info.detailedMessage else "success")
            }
        }
        val showcaseSize = CoreCtvShowcaseAdSize(1920, 1080, CoreCtvShowcaseAdSize.SizeType.FLEXIBLE)
        // The showcase load works the same way as the banner load, with a flexible 1920x1080 size.
        when (val showcase = awaitOnMain { CoreCtvShowcaseAdLoader(context).loadAd(CoreCtvShowcaseAdRequestData("demo-showcase"), showcaseSize) }) {
            is CoreCtvShowcaseAdLoadResult.Failure -> println("Showcase failed: ${showcase.error.message}")
            is CoreCtvShowcaseAdLoadResult.Success -> with(showcase.ad.getAdInfo()) {
                println("Showcase: $adUnitId, ${adSize.width}x${adSize.height} ${adSize.sizeType}")
            }
        }
        server.stop()
    }
}
