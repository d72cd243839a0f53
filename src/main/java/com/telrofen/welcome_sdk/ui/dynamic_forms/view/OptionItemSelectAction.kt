/*
 * Binds one country state to a select callback, giving a no-argument action that reports that
 * country whenever it is invoked.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

private class OptionItemSelectAction(
    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState.CountryUiState
) : () -> Unit {
    override fun invoke() {
        onSelect(state)
    }
}
