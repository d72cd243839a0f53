/*
 * A callback for a pair of strings that ignores both and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

private class PreviewFormsCountrySelectorOldScreenStringPairAction : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit
}
