/*
 * Pairs the view and presenter interfaces for the biometric consent screen.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BasePresenter
import com.telrofen.welcome_sdk.ui.BaseView

class BiometricConsentContract {
    /**
     * The view reports which module and screen it belongs to.
     */
    interface View : BaseView {
        val module: Modules
        val screenName: ScreenName
    }

    interface Presenter : BasePresenter {
        /**
         * Receives whether consent was signed and the consent's identifier.
         */
        fun submitConsent(isSigned: Boolean, consentId: String)
    }
}
