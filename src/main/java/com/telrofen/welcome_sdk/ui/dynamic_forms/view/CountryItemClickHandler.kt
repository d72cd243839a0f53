/*
 * Turns a click on a country row into a call to the selector callback, which receives the selector
 * state's id together with the clicked country, and afterwards calls o(true) on the focus manager.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.ui.focus.g_2

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryItemClickHandler(
    private val onCountrySelected: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: g_2,
) : (FormsCountrySelectorUiState.CountryUiState) -> Unit {

    override fun invoke(country: FormsCountrySelectorUiState.CountryUiState) {
        // The id comes from the state captured at construction, not from the clicked country.
        onCountrySelected(state.id, country)
        focusManager.o(true)
    }
}
