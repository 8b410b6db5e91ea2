/*
 * Declares three suspending consent steps (debug setup, consent preparation, conditional
 * presentation) and a synchronous reset taking a Context.
 */
package com.quarilin.ads.consentmanagement.base

import android.app.Activity
import android.content.Context

internal interface CmpPresenter {

    suspend fun setDebugParameters(parameters: CmpDebugParameters?): Boolean

    suspend fun prepareConsentInfo(activity: Activity): Boolean

    suspend fun presentIfRequired(activity: Activity): CmpPresentationResult?

    fun reset(context: Context)
}
