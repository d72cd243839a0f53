/*
 * Tells the selfie tutorial view to show the age assurance UI when that flag is set, or the
 * regular tutorial otherwise; onDestroy releases nothing.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class TutorialSelfiePresenter @Inject constructor(private val view: TutorialSelfieContract.View) :
    BaseModulePresenter(view), TutorialSelfieContract.Presenter {

    override fun setupUI(ageAssuranceUXEnabled: Boolean) {

        if (ageAssuranceUXEnabled) {

            view.showAgeAssuranceUI()
        } else {

            view.showTutorialUI()
        }
    }

    override fun onDestroy() {
    }

}
