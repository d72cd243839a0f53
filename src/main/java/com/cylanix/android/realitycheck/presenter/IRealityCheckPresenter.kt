/*
 * Lifecycle hooks through which a caller creates, shows and hides the presenter.
 */
package com.cylanix.android.realitycheck.presenter

interface IRealityCheckPresenter {
    fun becomeFullyVisible()
    fun noLongerVisible()
    fun onCreate()
}
