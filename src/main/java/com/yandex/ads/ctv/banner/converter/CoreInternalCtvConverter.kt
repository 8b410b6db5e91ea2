/*
 * Maps internal ad, binding, click and impression types onto the public CoreCtv* model. Loaded ads
 * are wrapped in CoreCtvBannerAdWrapper, which receives this same converter instance for its own
 * later conversions. Size and impression translation is handed to CtvBannerTypesConverter. The
 * result mappings are exhaustive when expressions over the internal success and failure types, and
 * they copy failure details such as error type, message and click reason without changing them.
 */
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
import yads.ClickFailure
import yads.ClickFailureReason
import yads.ClickResult
import yads.ClickSuccess
import yads.InternalAd
import yads.InternalAdInfo
import yads.InternalImpressionData

/**
 * Converts internal ad results to public CoreCtv* facade result model.
 */
class CoreInternalCtvConverter(
    private val typesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter(),
) {

    fun wrapAd(internalAd: InternalAd): CoreCtvBannerAd =
        CoreCtvBannerAdWrapper(internalAd = internalAd, converter = this)

    fun toCoreAdInfo(info: InternalAdInfo): CoreCtvBannerAdInfo =
        CoreCtvBannerAdInfo(
            adUnitId = info.adUnitId,
            adSize = typesConverter.toCoreResponseAdSize(info.size),
        )

    /**
     * Success carries no data; for a failure, the internal error's type and message are copied as
     * they are into the public failure info.
     */
    fun toCoreBindingResult(result: BindingResult): CoreCtvAdBindingResult = when (result) {
        is BindingSuccess -> CoreCtvAdBindingResult.Success
        is BindingFailure ->
            CoreCtvAdBindingResult.Failure(
                info = toCoreBindingFailure(error = result.error),
            )
    }

    /**
     * A click failure keeps the internal message as errorMessage, and its reason is mapped to the
     * constant of the same name.
     */
    fun toCoreClickResult(result: ClickResult): CoreCtvAdClickResult = when (result) {
        is ClickSuccess -> CoreCtvAdClickResult.Success
        is ClickFailure ->
            CoreCtvAdClickResult.Failure(
                reason = toCoreClickFailureReason(reason = result.reason),
                errorMessage = result.message,
            )
    }

    /**
     * Null impression data is passed straight through, and the nullable return type lets the
     * result be null as well.
     */
    fun toCoreImpressionData(impressionData: InternalImpressionData?): CoreCtvImpressionData? =
        typesConverter.toCoreImpressionData(impressionData)

    private fun toCoreBindingFailure(error: BindingError): CoreCtvAdBindingFailure =
        CoreCtvAdBindingFailure(
            errorType = error.type,
            detailedMessage = error.message,
        )

    /**
     * This when has no else branch, so adding a ClickFailureReason value stops compilation until
     * the new value is mapped here.
     */
    private fun toCoreClickFailureReason(reason: ClickFailureReason): CoreCtvAdClickFailureReason = when (reason) {
        ClickFailureReason.CLICK_HANDLING_FAILED -> CoreCtvAdClickFailureReason.CLICK_HANDLING_FAILED
        ClickFailureReason.URL_OPEN_FAILED -> CoreCtvAdClickFailureReason.URL_OPEN_FAILED
        ClickFailureReason.DEEPLINK_OPEN_FAILED -> CoreCtvAdClickFailureReason.DEEPLINK_OPEN_FAILED
        ClickFailureReason.EMPTY_CLICK_URL -> CoreCtvAdClickFailureReason.EMPTY_CLICK_URL
        ClickFailureReason.NO_CLICK_HANDLER -> CoreCtvAdClickFailureReason.NO_CLICK_HANDLER
    }
}
