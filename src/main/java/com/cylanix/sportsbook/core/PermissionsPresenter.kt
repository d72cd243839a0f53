/*
 * Presenter contract for permission handling, driven by the screen lifecycle. It is created with a
 * view and an optional deep-link URI, told when the screen becomes fully visible or hidden, given
 * permission results as Boolean arrays, and then destroyed.
 */
package com.cylanix.sportsbook.core

import android.net.Uri

interface PermissionsPresenter {
    fun onCreate(view: PermissionsPresenterView, deeplinkUri: Uri?)

    fun noLongerVisible(view: PermissionsPresenterView)

    fun becomeFullyVisible(view: PermissionsPresenterView)

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        wereGranted: Array<Boolean>,
        eligibleForRationale: Array<Boolean>
    )

    fun onDestroy()
}
