/*
 * Turns an internal showcase ad into the public CoreCtvShowcaseAd by copying its ad unit id and
 * response size field by field. The size type is mapped constant by constant, so the internal and
 * public enums must keep matching constants.
 */
package com.yandex.ads.ctv.showcase.converter

import androidx.annotation.RestrictTo
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAd
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseAdInfo
import com.yandex.ads.ctv.showcase.CoreCtvShowcaseResponseAdSize
import yads.InternalAd
import yads.InternalResponseSizeType
import yads.InternalShowcaseAd

/**
 * Wraps internal showcase ads in the public facade.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CoreInternalCtvShowcaseConverter {
    /**
     * [internalAd] must be an [InternalShowcaseAd].
     */
    public fun wrapAd(internalAd: InternalAd): CoreCtvShowcaseAd {
        // The cast throws ClassCastException for any other InternalAd, such as an
        // InternalBannerAd.
        val info = (internalAd as InternalShowcaseAd).info
        return CoreCtvShowcaseAd(
            CoreCtvShowcaseAdInfo(
                adUnitId = info.adUnitId,
                adSize = CoreCtvShowcaseResponseAdSize(
                    width = info.size.width,
                    height = info.size.height,
                    sizeType = when (info.size.sizeType) {
                        // The when has no else branch, so a new InternalResponseSizeType constant
                        // fails compilation here until it is mapped.
                        InternalResponseSizeType.FIXED -> CoreCtvShowcaseResponseAdSize.SizeType.FIXED
                        InternalResponseSizeType.FLEXIBLE -> CoreCtvShowcaseResponseAdSize.SizeType.FLEXIBLE
                    },
                ),
            )
        )
    }
}
