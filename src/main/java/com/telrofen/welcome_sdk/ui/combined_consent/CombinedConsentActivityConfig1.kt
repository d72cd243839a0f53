/*
 * Supplies the result reported when the combined consent flow is cancelled: invoking the object
 * yields a CombinedConsentResult with USER_CANCELLED.
 */
package com.telrofen.welcome_sdk.ui.combined_consent

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

internal object CombinedConsentActivityConfig1: () -> BaseResult {

    override fun invoke(): BaseResult = CombinedConsentResult(ResultCode.USER_CANCELLED)
}
