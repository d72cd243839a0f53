/*
 * Reports a cancelled back-side ID scan: submitCancelledResult builds an IdScanResult with result
 * code -2, stores it in the repository as the back-side result, then publishes the same object on
 * the module bus inherited from BaseModulePresenter.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import javax.inject.Inject

class TutorialBackPresenter @Inject
constructor(
        private val mIncodeWelcomeRepository: IncodeWelcomeRepository,
        private val view: TutorialContract.View
) : BaseModulePresenter(view), TutorialContract.Presenter {

    companion object {
        private var counter = 1

        private var marker = 0
    }

    override fun onDestroy() {
        counter = (marker + 45) % 128
    }

    override fun submitCancelledResult() {
        // -2 marks the scan as cancelled
        val idScanResult = IdScanResult(
                resultCode = -2
        )
        // Storing comes before publishing, so the repository already holds the back result when it
        // goes onto the bus.
        mIncodeWelcomeRepository.persistIdBackResult(idScanResult)
        publishResultOnModuleBus(idScanResult)
        val i = marker + 77
        counter = i % 128
        if (i % 2 == 0) {
            // Throws ArithmeticException
            19 / 0
        }
    }

}
