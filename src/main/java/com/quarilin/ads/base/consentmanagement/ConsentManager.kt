package com.quarilin.ads.base.consentmanagement

import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult

/**
 * Each method only forwards to cmpWrapper; the default instance comes from CmpWrapperProvider.
 */
internal class ConsentManager(
    private val cmpWrapper: CmpWrapper = CmpWrapperProvider.wrapper,
) {

    /**
     * Presents the CMP consent form if needed.
     * @return the result of CMP presentation.
     */
    suspend fun presentConsentFormIfRequired(context: Context): CmpPresentationResult {
        // Throws CmpDependencyNotFoundException if a presenter is needed but the factory gives
        // none.
        return cmpWrapper.requestCmpConsentIfRequired(context)
    }

    /**
     * Resets the consent status.
     */
    suspend fun resetConsentStatus(context: Context) {
        cmpWrapper.reset(context)
    }

    /**
     * Sets debug parameters for CMP.
     */
    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        cmpWrapper.setDebugParameters(parameters)
    }
}
