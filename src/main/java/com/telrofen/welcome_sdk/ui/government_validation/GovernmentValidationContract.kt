package com.telrofen.welcome_sdk.ui.government_validation

import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/** The government validation: verified, not verified, a status code the screen reports, or an error. */
interface GovernmentValidationContract {
    interface View : BaseView {
        fun onIdentityVerified()
        fun onIdentityNotVerified()
        fun onGovernmentValidationError(statusCode: Int)
        fun onError(e: Throwable)
    }

    interface Presenter : BasePresenter {
        fun validate()
        fun publishResult(result: GovernmentValidationResult)
    }
}
