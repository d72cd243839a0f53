/*
 * A single-string handler that ignores its text and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private class PreviewFormsCountrySelectorOldScreenTextHandler : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
