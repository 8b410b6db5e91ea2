/*
 * Converts between the public showcase types and the internal banner-loading types, so showcase
 * loads reuse the banner request, size and error types. Errors go through the injected
 * CtvBannerTypesConverter, keeping one error mapping for both formats.
 */
package com.yandex.ads.ctv.showcase.converter

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.banner.CoreCtvAdLoadError
import com.yandex.ads.ctv.banner.converter.CtvBannerTypesConverter
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdRequestData
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdSize
import yads.InternalBannerAdRequest
import yads.InternalBannerAdSize
import yads.InternalLoadError
import yads.InternalSizeType

/**
 * Maps showcase requests and sizes to internal types, and internal errors to the public one.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CtvShowcaseTypesConverter(
    private val bannerTypesConverter: CtvBannerTypesConverter = CtvBannerTypesConverter(),
) {
    public fun toCoreLoadError(error: InternalLoadError): CoreCtvAdLoadError =
        bannerTypesConverter.toCoreLoadError(error)

    /**
     * Only the ad unit id is carried over; every other request field keeps its null default.
     */
    public fun toInternalRequest(request: CoreCtvShowcaseAdRequestData): InternalBannerAdRequest =
        InternalBannerAdRequest(adUnitId = request.adUnitId)

    public fun toInternalSize(size: CoreCtvShowcaseAdSize): InternalBannerAdSize =
        InternalBannerAdSize(
            width = size.width,
            height = size.height,
            sizeType = when (size.sizeType) {
                // The when has no else branch, so a new public size type fails compilation here
                // until it is mapped.
                CoreCtvShowcaseAdSize.SizeType.FIXED -> InternalSizeType.FIXED
                CoreCtvShowcaseAdSize.SizeType.FLEXIBLE -> InternalSizeType.FLEXIBLE
            },
        )
}
