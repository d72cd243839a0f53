package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager

import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

// Icon button shown inside the animated block: reports the selector's id and clears the focus.
private fun countryPickerItemContent(
    onCountrySelected: (id: String) -> Unit,
    state: FormsCountrySelectorUiState,
    focusManager: FocusManager,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    IconButton(
        onClick = {
            onCountrySelected(state.id)
            focusManager.clearFocus(true)
        },
    ) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
}
