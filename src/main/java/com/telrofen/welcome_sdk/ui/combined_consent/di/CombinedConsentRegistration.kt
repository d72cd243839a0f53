/*
 * Registers CombinedConsentViewModel with Koin as a factory definition built by
 * CombinedConsentFactory. invoke forwards the module it receives to register, which wraps the
 * definition in an instance factory and attaches it to that module.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import k8.a_2
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

/**
 * Implementing the one-argument function type lets this object be passed to b_2.b in
 * combinedConsentModule as the module body.
 */
internal object CombinedConsentRegistration : (a_2) -> Unit {

    private var registerMark = 0
    private var registerStep = 1

    init {
        val step = registerMark + 55
        registerStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(newModule: a_2) {
        val step = registerStep + 101
        registerMark = step % 128
        val parity = step % 2
        // Registration runs before the parity check, so the definition is already attached to the
        // module by the time that check runs.
        register(newModule)
        if (parity != 0) {
            throw NullPointerException()
        }
        registerStep = (registerMark + 103) % 128
    }

    /**
     * Declares [CombinedConsentViewModel] as a factory definition in [newModule].
     */
    private fun register(newModule: a_2) {
        val factory = CombinedConsentFactory
        val scopeQualifier: n8.c_2 = o8.c_2.e.a()
        // With Kind.Factory, Koin builds a new view model on every request instead of keeping a
        // single shared instance.
        val kind = Kind.Factory
        // No secondary types are listed, so the definition is bound only to the
        // CombinedConsentViewModel class itself.
        val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
        // The null third argument leaves the definition without a qualifier.
        val definition = BeanDefinition(
            scopeQualifier,
            CombinedConsentViewModel::class,
            null,
            factory,
            kind,
            secondaryTypes
        )
        val instanceFactory = org.koin.core.instance.a_2(definition)
        newModule.f(instanceFactory)
        org.koin.core.definition.c_2(newModule, instanceFactory)
        registerStep = (registerMark + 5) % 128
    }
}
