/*
 * Adapts a two-argument callback to a one-argument function: each call passes the selector state's
 * id along with the given country id.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class CountrySelectedLambda(
    private val onCountrySelected: (id: String, countryId: String) -> Unit,
    private val state: FormsCountrySelectorUiState,
) : (String) -> Unit {
    override fun invoke(countryId: String) = selectCountry(countryId)

    private fun selectCountry(countryId: String) = onCountrySelected(state.id, countryId)
}
