/*
 * Turns the flow configuration received for a new onboarding session into a deferred Completable
 * that, once subscribed, builds the flow config and runs the session setup steps on the welcome
 * object. invoke delegates to createCompletable, which wraps the static configure call in
 * Completable.fromAction, so no setup work happens until a subscriber runs it. configure passes
 * the modules along only when the session config carries an interview ID, can log the finish event
 * for that interview, and then runs four setup calls in a fixed order. The companion counters are
 * static and shared by every instance.
 */
package com.telrofen.welcome_sdk

import android.content.Context

import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration
import com.telrofen.welcome_sdk.modules.Modules

import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Implements the function type from ResponseFlowConfiguration to CompletableSource, so an instance
 * can be passed anywhere such a function is expected, such as an Rx flatMapCompletable step.
 */
internal class OnboardingSessionCreatedAction(
        private val config: SessionConfig,
        private val modules: Modules,
        private val welcome: IncodeWelcome,
        private val logFinishGptEvent: Boolean,
        private val context: Context,
        private val wrapper: OnboardingListenerWrapper
) : (ResponseFlowConfiguration) -> CompletableSource {

    override fun invoke(flowConfiguration: ResponseFlowConfiguration): CompletableSource {
        val i = counterSeed + 15
        counterValue = i % 128
        val parity = i % 2
        // The returned source is cold: configure runs once per subscription, not during this call.
        val source = createCompletable(flowConfiguration)
        if (parity != 0) {
            16 / 0
        }
        return source
    }

    private fun createCompletable(flowConfiguration: ResponseFlowConfiguration): CompletableSource {
        counterValue = (counterSeed + 107) % 128
        // An exception thrown by configure reaches the subscriber as onError instead of
        // propagating from invoke.
        val completable = Completable.fromAction {
            configure(
                config,
                modules,
                welcome,
                flowConfiguration,
                logFinishGptEvent,
                context,
                wrapper
            )
        }
        counterValue = (counterSeed + 93) % 128
        return completable
    }

    companion object {
        /**
         * Both counters live in the companion, so every instance reads and writes the same values.
         */
        private var counterSeed = 1
        private var counterValue = 0
        private fun configure(
                config: SessionConfig,
                modules: Modules?,
                welcome: IncodeWelcome,
                configuration: ResponseFlowConfiguration,
                logFinishGptEvent: Boolean,
                context: Context,
                wrapper: OnboardingListenerWrapper
        ) {
            counterValue = (counterSeed + 33) % 128

            // Without an interview ID, null goes to createFlowConfig in place of the modules;
            // otherwise the constructor's modules pass through unchanged.
            val flowConfig = welcome.createFlowConfig(
                if (config.interviewId == null) {
                    counterValue = (counterSeed + 51) % 128
                    null
                } else {
                    modules
                }, configuration
            )

            // The finish event is logged only when the caller asked for it and an interview ID
            // exists to log it against.
            if (logFinishGptEvent && config.interviewId != null) {
                counterSeed = (counterValue + 113) % 128

                welcome.logFinishGptEvent(config.interviewId)

                counterSeed = (counterValue + 51) % 128
            }

            // All four steps take the flowConfig built above, and they run in this order;
            // handleModules runs last, with the context and the listener wrapper.
            welcome.calculateDiskSpace(context, flowConfig)
            welcome.setInternalConfig(config, flowConfig)
            welcome.setupValidationModules(flowConfig, config)
            welcome.handleModules(context, flowConfig, wrapper)
        }
    }
}
