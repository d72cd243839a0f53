/*
 * A single-string callback whose empty body ignores the text it receives.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private class PreviewFormsCountrySelectorScreenTextCallback : (String) -> Unit {
    override fun invoke(text: String) {}
}
