/*
 * Converts the Core CTV banner types to and from the internal yads types. Requests and requested
 * sizes go from Core to internal before a load, and impression data, load errors and response
 * sizes go from internal back to Core afterwards. Apart from the injected theme factory, no state
 * is kept between calls.
 */
package com.yandex.ads.ctv.banner.converter

import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.banner.CoreCtvBannerAdRequestData
import com.yandex.ads.ctv.banner.CoreCtvBannerAdSize
import com.yandex.ads.ctv.banner.CoreCtvBannerResponseAdSize
import com.yandex.ads.ctv.banner.CoreCtvImpressionData

import yads.AdThemeFactory
import yads.InternalBannerAdRequest
import yads.InternalBannerAdSize
import yads.InternalImpressionData
import yads.InternalLoadError
import yads.InternalResponseAdSize
import yads.InternalResponseSizeType
import yads.InternalSizeType

/**
 * The theme factory is the only dependency, and only toInternalRequest uses it; when no factory is
 * passed, a default AdThemeFactory is created.
 */
class CtvBannerTypesConverter(
    private val requestedAdThemeFactory: AdThemeFactory = AdThemeFactory()
) {
    fun toCoreImpressionData(impressionData: InternalImpressionData?): CoreCtvImpressionData? {
        // A null input gives null, and a non-null input wraps its data field unchanged as rawData.
        return impressionData
            ?.let {
                CoreCtvImpressionData(rawData = it.data)
            }
    }

    fun toCoreLoadError(error: InternalLoadError): CoreCtvAdLoadError {
        // The arguments are positional, so their order (code, message, domain, details) must match
        // the CoreCtvAdLoadError constructor.
        return CoreCtvAdLoadError(
            error.code,
            error.message,
            error.domain,
            error.details
        )
    }

    fun toCoreResponseAdSize(responseAdSize: InternalResponseAdSize): CoreCtvBannerResponseAdSize {
        with(responseAdSize) {
            return CoreCtvBannerResponseAdSize(
                width = width,
                height = height,
                sizeType = when (sizeType) {
                    // The when is used as a value and has no else branch, so each
                    // InternalResponseSizeType constant needs its own branch here.
                    InternalResponseSizeType.FIXED -> CoreCtvBannerResponseAdSize.SizeType.FIXED
                    InternalResponseSizeType.FLEXIBLE -> CoreCtvBannerResponseAdSize.SizeType.FLEXIBLE
                }
            )
        }
    }

    fun toInternalRequest(request: CoreCtvBannerAdRequestData): InternalBannerAdRequest {
        with(request) {
            // Every field is copied one-to-one except the theme. If preferredTheme is null, the
            // factory is not called and requestedAdTheme stays null.
            return InternalBannerAdRequest(
                adUnitId = adUnitId,
                contextQuery = contextQuery,
                contextTags = contextTags,
                age = age,
                gender = gender,
                location = location,
                parameters = parameters,
                biddingData = biddingData,
                requestedAdTheme = preferredTheme?.let { requestedAdThemeFactory.toInternalTheme(it) }
            )
        }
    }

    fun toInternalSize(size: CoreCtvBannerAdSize): InternalBannerAdSize {
        return InternalBannerAdSize(
            width = size.width,
            height = size.height,
            sizeType = when (size.sizeType) {
                // As in toCoreResponseAdSize, there is no else branch, so each Core size type must
                // be mapped explicitly.
                CoreCtvBannerAdSize.SizeType.FIXED -> InternalSizeType.FIXED
                CoreCtvBannerAdSize.SizeType.FLEXIBLE -> InternalSizeType.FLEXIBLE
            }
        )
    }
}
