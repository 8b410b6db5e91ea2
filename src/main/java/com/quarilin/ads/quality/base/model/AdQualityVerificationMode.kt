package com.quarilin.ads.quality.base.model

/**
 * Mode of the verification.
 */
enum class AdQualityVerificationMode {
    /**
     * Unlike the incident enums, these constants carry no separate string value.
     */
    FAST_VERIFICATION, LONG_VERIFICATION,
}
