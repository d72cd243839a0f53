/*
 * Koin definition that resolves the repository and the ScreenNameHolder from the given scope and
 * returns a new IdCaptureAnalytics built from them. The parameters holder is never read.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import org.koin.core.scope.Scope

class IdCaptureAnalyticsDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {

    companion object {
        private var opCount = 1
        private var opIndex = 0
    }

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val repository = scope.e(Reflection.getOrCreateKotlinClass(IncodeWelcomeRepository::class.java), null, null) as IncodeWelcomeRepository
        val analytics = IdCaptureAnalytics(
            repository,
            scope.e(Reflection.getOrCreateKotlinClass(ScreenNameHolder::class.java), null, null) as ScreenNameHolder,
        )
        // opCount is never reassigned in this class, so next is always 124. opIndex becomes 124,
        // and because 124 is even the analytics instance is returned.
        val next = opCount + 123
        opIndex = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return analytics
    }
}
