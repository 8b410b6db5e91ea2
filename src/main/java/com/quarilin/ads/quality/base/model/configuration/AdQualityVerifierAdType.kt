package com.quarilin.ads.quality.base.model.configuration

/**
 * Possible types of the advertising that can be verified.
 *
 * @property BANNER Banner ads.
 * @property INTERSTITIAL Interstitial ads.
 * @property REWARDED Rewarded ads.
 * @property NATIVE Native ads.
 */
enum class AdQualityVerifierAdType {
    /**
     * Declaration order fixes the ordinals: BANNER is 0 and NATIVE is 3.
     */
    BANNER,
    INTERSTITIAL,
    REWARDED,
    NATIVE
}
