package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

/** The ID front, back and passport tutorials: leaving one submits a cancelled ID scan. */
interface TutorialContract {
    interface View : BaseView

    interface Presenter : BasePresenter {
        fun submitCancelledResult()
    }
}
