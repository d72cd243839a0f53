/*
 * Returns the IdCaptureKitAndroid held by the IncodeWelcome singleton's
 * incodeWelcomeRepositoryComponent instead of building one, and ignores both scope and parameters.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import kotlin.jvm.internal.Lambda
import m8.a_2
import org.koin.core.scope.Scope

internal object IdCaptureModuleLambda6 :
    Lambda<IdCaptureKitAndroid>(2),
    Function2<Scope, a_2, IdCaptureKitAndroid> {
    private var seed = 0
    private var counter = 1

    init {
        val step = seed + 7
        counter = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(
        scope: Scope,
        parametersHolder: a_2,
    ): IdCaptureKitAndroid {
        // seed is never reassigned from 0, so init's step is 7 and this step is 111; both are odd,
        // so failAfter is false and neither throw runs.
        val step = seed + 111
        counter = step % 128
        val failAfter = step % 2 == 0
        counter = (seed + 7) % 128
        val incodeWelcome = IncodeWelcome.instance
        val idCaptureKitAndroid = incodeWelcome.incodeWelcomeRepositoryComponent.idCaptureKitAndroid
        counter = (seed + 95) % 128
        if (failAfter) {
            throw NullPointerException()
        }
        return idCaptureKitAndroid
    }
}
