/*
 * Takes a text string and a country state, ignores both, and returns Unit with no side effect.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class PreviewFormsCountrySelectorOldScreenCountryAction : (String, FormsCountrySelectorUiState.CountryUiState) -> Unit {
    override fun invoke(text: String, state: FormsCountrySelectorUiState.CountryUiState) = Unit
}
