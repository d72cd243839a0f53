package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

/**
 * Handles combined consent module results.
 *
 * **Result Routing:**
 * - USER_CANCELLED → Notify listener (cancellation callback)
 * - ERROR → Notify listener (error callback)
 * - Any other result → Notify listener, call welcome.advanceToNextModule()
 *
 * @param listener Onboarding listener for result callbacks
 * @param welcome IncodeWelcome instance used to advance to the next module
 */
internal class CombinedConsentCallback(
    private val listener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome
) : Function1<BaseResult, Unit> {

    override fun invoke(result: BaseResult) {
        when (result.resultCode) {
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
            }

            ResultCode.ERROR -> {
                listener.onError(result.error ?: IncodeGenericError())
            }

            else -> {
                listener.onCombinedConsentCompleted(result as CombinedConsentResult)
                welcome.advanceToNextModule()
            }
        }
    }
}
