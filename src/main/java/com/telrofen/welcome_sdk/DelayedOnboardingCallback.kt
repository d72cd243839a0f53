/*
 * Acts on the user's answer to a delayed-onboarding prompt. A refusal only reports onUserCancelled
 * to the IncodeWelcome's own onboarding listener. A confirmation first records a delayed
 * onboarding entry, then starts module handling inside a Completable whose subscription joins the
 * shared module disposables. Errors from that run go to the IncodeWelcome's onboarding listener,
 * while handleModules receives the listener passed to the constructor.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import com.telrofen.welcome_sdk.commons.extensions.addDisposable
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import io.reactivex.Completable

internal class DelayedOnboardingCallback(
    private val config: SessionConfig,
    private val flowConfig: FlowConfig,
    private val welcome: IncodeWelcome,
    private val context: Context,
    private val listener: IncodeWelcome.OnboardingListener,
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        onResult(confirmed)
    }

    private fun onResult(confirmed: Boolean) {
        if (!confirmed) {
            welcome.onboardingListener?.onUserCancelled()
            return
        }

        // The entry is recorded before the modules start, so it exists even if the run fails.
        DelayedOnboardingHandler.instance.createDelayedOnboardingEntry(config, flowConfig)

        welcome.moduleCompositeDisposable.addDisposable(
            Completable.fromAction {
                runOnboarding(
                    welcome,
                    context,
                    flowConfig,
                    listener
                )
            }
                .subscribe(
                    RxHelpers.onCompleteAction,
                    RxHelpers.Companion.errorConsumer(welcome.onboardingListener)
                ))
    }

    companion object {
        private fun runOnboarding(
            welcome: IncodeWelcome,
            context: Context,
            flowConfig: FlowConfig,
            listener: IncodeWelcome.OnboardingListener
        ) {
            welcome.handleModules(context, flowConfig, listener)
        }
    }
}
