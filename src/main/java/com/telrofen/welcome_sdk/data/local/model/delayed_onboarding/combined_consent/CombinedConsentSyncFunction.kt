/*
 * Turns a sign-consent server response into a single-item Single of CombinedConsentResult, for use
 * as a flatMap mapper: a successful response gives SUCCESS, any other gives ERROR with a generic
 * error.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.Single

internal object CombinedConsentSyncFunction : (Any?) -> Single<CombinedConsentResult> {
    override fun invoke(data: Any?): Single<CombinedConsentResult> = run {
        // The cast throws ClassCastException for null or any other type; inside flatMap RxJava
        // delivers that as an error signal.
        buildSingle(data as ResponseSuccess)
    }

    private fun buildSingle(response: ResponseSuccess): Single<CombinedConsentResult> {
        val result = if (response.isSuccess)
            // The trailing true is passed only here; the error branch leaves that argument out.
            Single.just(CombinedConsentResult(ResultCode.SUCCESS, null, true))
        else
            Single.just(
                CombinedConsentResult(
                    ResultCode.ERROR,
                    IncodeGenericError("")
                )
            )
        return result
    }
}
