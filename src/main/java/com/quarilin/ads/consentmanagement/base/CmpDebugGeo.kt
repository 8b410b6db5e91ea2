/*
 * Three geography options, EEA, US or OTHER, for debug consent settings.
 */
package com.quarilin.ads.consentmanagement.base

internal enum class CmpDebugGeo {
    EEA,
    US,
    OTHER,
}
