/*
 * Screen actions the permissions presenter drives: requesting permissions, showing or dismissing
 * the permissions dialog, and opening the file chooser, app settings or location settings, each
 * tagged with a request code.
 */
package com.cylanix.sportsbook.core

import android.content.Intent

interface PermissionsPresenterView {
    fun requestPermissionsFor(permissions: Array<String>, requestCode: Int)

    fun dismissPermissionsDialog()

    fun showPermissionsDialog(requestCode: Int)

    fun launchFileChooser(intent: Intent, requestCode: Int)

    fun launchAppSettings(requestCode: Int)

    fun launchLocationServiceSettings(requestCode: Int)
}
