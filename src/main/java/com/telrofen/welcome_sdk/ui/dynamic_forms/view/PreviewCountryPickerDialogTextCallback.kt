/*
 * A single-string callback that ignores its text and does nothing.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private class PreviewCountryPickerDialogTextCallback : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
