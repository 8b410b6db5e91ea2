package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvAdBindingFailure
import com.yandex.ads.ctv.banner.CoreCtvAdBindingResult
import com.yandex.ads.ctv.banner.CoreCtvAdClickFailureReason
import com.yandex.ads.ctv.banner.CoreCtvAdClickResult
import com.yandex.ads.ctv.banner.CoreCtvBannerAd
import com.yandex.ads.ctv.banner.CoreCtvBannerAdInfo
import com.yandex.ads.ctv.banner.CoreCtvImpressionData
import yads.BindingError
import yads.BindingFailure
import yads.BindingResult
import yads.BindingSuccess
import yads.du2
import yads.eu2
import yads.fu2
import yads.gu2
import yads.h5_2
import yads.iu2
import yads.ku2

/**
 * Converts internal ad results to public CoreCtv* facade result model.
 */
class CoreInternalCtvConverter(
    private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter(),
) {

    /**
     * Each call creates a new wrapper. Wrappers of the same internal ad share one listener slot,
     * so setting a listener on one replaces the other's.
     */
    fun wrapAd(internalAd: iu2): CoreCtvBannerAd =
        CoreCtvBannerAdWrapper(internalAd = internalAd, converter = this)

    fun toCoreAdInfo(info: ku2): CoreCtvBannerAdInfo =
        CoreCtvBannerAdInfo(
            adUnitId = info.a,
            adSize = typesConverter.toCoreResponseAdSize(info.b),
        )

    /**
     * Binding failures copy the internal error's strings directly and do not go through
     * CoreCtvAdBindingFailureReason names.
     */
    fun toCoreBindingResult(result: BindingResult): CoreCtvAdBindingResult = when (result) {
        is BindingSuccess -> CoreCtvAdBindingResult.Success
        is BindingFailure ->
            CoreCtvAdBindingResult.Failure(
                info = toCoreBindingFailure(error = result.error),
            )
    }

    /**
     * A failure keeps the internal message next to the mapped reason.
     */
    fun toCoreClickResult(result: gu2): CoreCtvAdClickResult = when (result) {
        is fu2 -> CoreCtvAdClickResult.Success
        is eu2 ->
            CoreCtvAdClickResult.Failure(
                reason = toCoreClickFailureReason(reason = result.a),
                errorMessage = result.b,
            )
    }

    fun toCoreImpressionData(impressionData: h5_2?): CoreCtvImpressionData? =
        typesConverter.toCoreImpressionData(impressionData)

    private fun toCoreBindingFailure(error: BindingError): CoreCtvAdBindingFailure =
        CoreCtvAdBindingFailure(
            errorType = error.type,
            detailedMessage = error.message,
        )

    /**
     * This when has no else branch, so adding a du2 value stops compilation until the new value is
     * mapped here.
     */
    private fun toCoreClickFailureReason(reason: du2): CoreCtvAdClickFailureReason = when (reason) {
        du2.CLICK_HANDLING_FAILED -> CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
        du2.URL_OPEN_FAILED -> CoreCtvAdClickFailureReason.URL_OPEN_FAILED
        du2.DEEPLINK_OPEN_FAILED -> CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED
        du2.EMPTY_CLICK_URL -> CoreCtvAdClickFailureReason.EMPTY_CLICK_URL
        du2.NO_CLICK_HANDLER -> CoreCtvAdClickFailureReason.NO_CLICK_HANDLER
    }
}
