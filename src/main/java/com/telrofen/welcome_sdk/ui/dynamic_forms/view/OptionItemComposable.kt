/*
 * Packages one OptionItem call as a (Composer, Int) function, so Compose can run it again later
 * with the same state and callback. The suppressions let this file reach runtime members that are
 * not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// Re-runs OptionItem on recomposition with the caller's changed flags.
private class OptionItemComposable(
    private val state: FormsCountrySelectorUiState.CountryUiState,
    private val onSelect: (FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Passes the captured changed value with bit 0 set, not the flags argument.
        OptionItem(state, onSelect, composer, updateChangedFlags(changed or 0x1))
    }
}
