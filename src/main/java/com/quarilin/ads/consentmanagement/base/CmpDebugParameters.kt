/*
 * Pairs test device identifiers with a CmpDebugGeo for CmpPresenter.setDebugParameters.
 */
package com.quarilin.ads.consentmanagement.base

internal data class CmpDebugParameters(
    val testDeviceIdentifiers: List<String>,
    val geo: CmpDebugGeo,
)
