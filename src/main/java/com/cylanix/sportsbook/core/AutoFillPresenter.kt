/*
 * Presenter contract that takes a view and launches autofill for a request code.
 */
package com.cylanix.sportsbook.core

interface AutoFillPresenter {
    fun setView(view: AutoFillPresenterView)

    fun launchAutoFill(requestCode: Int)
}
