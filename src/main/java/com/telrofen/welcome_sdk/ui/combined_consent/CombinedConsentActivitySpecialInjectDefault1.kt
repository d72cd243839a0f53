/*
 * Gets the activity's ScreenNameHolder from the component's Koin container, by class, qualifier
 * and parameters, on every invoke; the counter update has no effect on the result.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.commons.ScreenNameHolder

import g8.a_2

import kotlin.jvm.internal.Lambda

class `CombinedConsentActivity$special$$inlined$inject$default$1`(
    private val component: a_2,
    private val qualifier: n8.a_2,
    private val parameters: Function0<*>
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        callStep = (callPhase + 3) % 128
        return component.getKoin().h().f().e(ScreenNameHolder::class, qualifier, parameters)
    }

    companion object {
        private var callStep = 1
        private var callPhase = 0
    }
}
