/*
 * Click callback that passes the selector state's id to onValueChange, reading the id on each
 * click rather than at construction.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryTextFieldOnClick(
    private val onValueChange: (String) -> Unit,
    private val state: FormsCountrySelectorUiState
) : () -> Unit {

    override operator fun invoke() {
        onValueChange(state.id)
    }
}
