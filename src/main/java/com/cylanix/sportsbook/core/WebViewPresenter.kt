/*
 * Presenter contract for the web view screen. It is created with its view and an optional deep
 * link, told about visibility changes, saves and restores state through Bundles, and answers back
 * presses.
 */
package com.cylanix.sportsbook.core

import android.net.Uri
import android.os.Bundle

interface WebViewPresenter {
    fun onCreate(view: WebViewPresenterView, deeplinkUri: Uri?)

    fun onRestoreInstanceState(savedState: Bundle)

    fun becomeFullyVisible(view: WebViewPresenterView)

    fun noLongerVisible(view: WebViewPresenterView)

    fun onSaveInstanceState(saveState: Bundle)

    fun onBackPressed(): Boolean
}
