package com.telrofen.welcome_sdk.ui

/**
 * @suppress
 * What every screen's presenter does: its screen calls [onDestroy] when it goes away.
 */
interface BasePresenter {
    fun onDestroy()
}
