package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

/**
 * Impression data of a shown ad, as the raw text the ad server sent.
 */
@RestrictTo
class CoreCtvImpressionData(val rawData: String)
