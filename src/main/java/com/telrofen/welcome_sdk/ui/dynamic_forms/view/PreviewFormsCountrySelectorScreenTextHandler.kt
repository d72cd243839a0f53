/*
 * A single-string handler whose empty body ignores the text it receives.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private class PreviewFormsCountrySelectorScreenTextHandler : (String) -> Unit {
    override fun invoke(text: String) {}
}
