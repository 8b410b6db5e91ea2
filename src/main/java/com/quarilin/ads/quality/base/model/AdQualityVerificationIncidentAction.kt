package com.quarilin.ads.quality.base.model

/**
 * Incident actions, each carrying a lowercase string form in value.
 */
enum class AdQualityVerificationIncidentAction(val value: String) {
    BLOCK("block"),
    REPORT("report"),
    EXECUTE("execute"),
}
