package com.quarilin.ads.quality.base.model

/**
 * Type of the incident in Ad Quality Verification.
 */
enum class AdQualityVerificationIncidentType(private val value: String) {
    /**
     * value is private, so these strings can't be read from outside this enum.
     */
    TIME_LIMIT("time_limit"),
    CLICKS_THRESHOLD("clicks_threshold"),
    INCIDENT_REPORT("incident_report"),
}
