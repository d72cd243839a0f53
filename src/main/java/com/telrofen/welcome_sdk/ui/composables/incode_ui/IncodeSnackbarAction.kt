/*
 * Wraps a supplied no-argument lambda so that invoking the wrapper runs it.
 */
package com.telrofen.welcome_sdk.ui.composables.incode_ui

internal class IncodeSnackbarAction(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }

}
