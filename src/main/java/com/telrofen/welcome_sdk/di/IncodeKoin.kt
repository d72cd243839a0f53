/*
 * Keeps the SDK's Koin application in one place. start creates it through b_2 and, inside the
 * block given to p8.b_2.b, registers the Android context, a DEBUG logger and the core plus four
 * feature modules. stop calls a() on it and clears the started flag. koinApp exposes the current
 * instance to IncodeKoinComponent.
 */
package com.telrofen.welcome_sdk.di

import android.content.Context

import com.telrofen.welcome_sdk.ui.combined_consent.di.combinedConsentModule
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.dynamicFormsModule
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleProvider
import com.telrofen.welcome_sdk.ui.permission_onboarding.di.permissionOnboardingModule

import f8.b_2

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

object IncodeKoin {

    private var koinApplication: b_2? = null
    /**
     * True from a finished start until the next stop, so a repeated start first handles the old
     * application.
     */
    private var started = false

    @JvmStatic
    val koinApp: b_2?
        get() = koinApplication

    @JvmStatic
    fun stop() {
        koinApplication?.a()
        started = false
    }

    @JvmStatic
    fun start(context: Context) {
        // A repeated start first does what stop does to the previous application; koinApplication
        // keeps the old reference until it is replaced below.
        if (started) {
            koinApplication?.a()
            started = false
        }
        val application = b_2.c.a()
        application.d(
            listOf(
                p8.b_2.b {
                application.androidContext(context)
                application.androidLogger(Level.DEBUG)
                application.d(
                    listOf(
                        incodeCoreModule(),
                        IdCaptureModuleProvider.optionalIdCaptureModule(),
                        permissionOnboardingModule(),
                        dynamicFormsModule(),
                        combinedConsentModule(),
                    )
                )
            })
        )
        // Both fields are set only after module registration returns, so if the block throws,
        // started stays false.
        started = true
        koinApplication = application
    }
}
