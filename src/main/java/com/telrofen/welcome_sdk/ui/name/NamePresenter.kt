/*
 * Handles a name submitted from the name screen. It disables the continue button, then either
 * reports success at once in capture-only mode or uploads the name through the repository. Two
 * function objects carry the upload outcome to an AddDataListener, whose methods publish a
 * NameResult on the SDK's name bus. All subscriptions share one CompositeDisposable, which
 * onDestroy clears.
 */
package com.telrofen.welcome_sdk.ui.name

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class NamePresenter @Inject constructor(private val repository: IncodeWelcomeRepository, private val view: NameContract.View) : BaseModulePresenter(view),
    NameContract.Presenter {
    /**
     * Holds the upload subscription so that onDestroy can cancel it if the screen goes away
     * mid-request.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        disposables.clear()
    }

    private fun uploadName(name: String, listener: IncodeWelcome.AddDataListener?) {
        val onResponse = NamePresenterUploadName2(listener)
        val onFailure = NamePresenterUploadName3(listener)
        // The upload runs on the io scheduler and its callbacks arrive on the main thread, so the
        // view and listener are touched only on the UI thread. doFinally re-enables the button
        // after either outcome.
        disposables.add(
            repository.addName(name).subscribeOn(
                Schedulers.io()
            ).observeOn(AndroidSchedulers.mainThread()).doFinally { view.enableContinueButton(true) }.subscribe(
                { response -> onResponse(response) }
            ) { throwable -> onFailure(throwable) }
        )
    }

    override fun publishResult(result: NameResult) {
        publishResult(IncodeWelcome.getInstance().nameBus, result)
    }

    override fun submitName(name: String) {
        view.enableContinueButton(false)
        if (IncodeWelcome.getInstance().isCaptureOnlyMode) {
            // Capture-only mode skips the repository, and the button is re-enabled only through
            // the upload path's doFinally.
            publishResult(NameResult(ResultCode.SUCCESS, null, name))
        } else {
            uploadName(name, object : IncodeWelcome.AddDataListener {
                override fun onSuccess() {
                    publishResult(NameResult(ResultCode.SUCCESS, null, name))
                }

                override fun onError(error: Throwable) {
                    // The error result carries the throwable but not the name.
                    publishResult(NameResult(ResultCode.ERROR, error))
                }
            })
        }
    }
}
