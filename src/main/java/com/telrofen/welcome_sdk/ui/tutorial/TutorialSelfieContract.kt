package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/** The selfie tutorial screen: the plain tutorial, or the age-assurance one when that UX is on. */
interface TutorialSelfieContract {
    interface View : BaseView {
        fun showAgeAssuranceUI()
        fun showTutorialUI()
    }

    interface Presenter : BasePresenter {
        fun setupUI(ageAssuranceUXEnabled: Boolean)
    }
}
