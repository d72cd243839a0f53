package com.telrofen.welcome_sdk.ui

import com.telrofen.welcome_sdk.results.BaseResult
import io.reactivex.subjects.Subject

/**
 * @suppress
 * Base of the presenters of the onboarding modules: each one hands its module's result to the
 * module's result bus.
 */
abstract class BaseModulePresenter(private val baseView: BaseView) {

    fun <R : BaseResult> publishResult(resultSubject: Subject<R>, result: R) {
        resultSubject.onNext(result)
    }
}
