package com.quarilin.ads.base.consentmanagement

import Y4.g0_2
import android.app.Activity
import android.content.Context
import com.quarilin.ads.consentmanagement.base.CmpDebugParameters
import com.quarilin.ads.consentmanagement.base.CmpPresentationResult
import com.quarilin.ads.consentmanagement.base.CmpPresenter
import kotlinx.coroutines.withContext
import yads.e13
import yads.r1_2

internal class CmpWrapper(
    private val cmpPresenterFactory: CmpPresenterFactory = CmpPresenterFactory(),
    private val cmpCleaner: CmpCleanerImpl = CmpCleanerImpl(),
) {

    /**
     * Null until the first successful creation, and shared by all three public methods so they act
     * on the same presenter.
     */
    private var presenter: CmpPresenter? = null

    private fun initializePresenter(): CmpPresenter {
        // A null from the factory becomes an exception and nothing is cached, so a later call
        // tries again.
        return cmpPresenterFactory.makePresenter() ?: throw CmpDependencyNotFoundException()
    }

    private fun resolveActivity(activity: Context? = null): Activity? {
        // A context that is not an Activity falls back to r1_2.a(), which may give null.
        return if (activity is Activity) activity else r1_2.a()
    }

    /**
     * Performs CMP consent requesting if required.
     * @return the result of CMP presentation.
     */
    suspend fun requestCmpConsentIfRequired(context: Context): CmpPresentationResult {
        val applicationContext = context.applicationContext
        // For package "com.example.app" this gives "com.example.app_preferences".
        val defaultPreferenceFilename = "${applicationContext.packageName}$DEFAULT_PREFERENCES_POSTFIX"
        // Cleanup finishes before presentation starts, because this block returns first.
        withContext(g0_2.b()) {
            cmpCleaner.cleanUpIfNeeded(
                e13.a(
                    applicationContext,
                    defaultPreferenceFilename,
                )
            )
        }
        return withContext(g0_2.c().U0()) {
            val activity = resolveActivity(activity = context)

            // Without an Activity the result is NOT_REQUIRED and no presenter is created; a null
            // from the presenter is NOT_REQUIRED too.
            if (activity == null) {
                CmpPresentationResult.NOT_REQUIRED
            } else {
                val cmpPresenter = presenter ?: initializePresenter().also { presenter = it }

                cmpPresenter.presentIfRequired(activity = activity) ?: CmpPresentationResult.NOT_REQUIRED
            }
        }
    }

    /**
     * Resets the CMP.
     */
    suspend fun reset(context: Context) {
        withContext(g0_2.c().U0()) {
            val cmpPresenter = presenter ?: initializePresenter().also { presenter = it }
            cmpPresenter.reset(context.applicationContext)
        }
    }

    /**
     * Sets debug parameters for CMP.
     */
    suspend fun setDebugParameters(parameters: CmpDebugParameters) {
        withContext(g0_2.c().U0()) {
            val cmpPresenter = presenter ?: initializePresenter().also { presenter = it }
            cmpPresenter.setDebugParameters(parameters)
        }
    }

    private companion object {
        // Name of the file used by the system to store the app’s shared preferences.
        private const val DEFAULT_PREFERENCES_POSTFIX = "_preferences"
    }
}
