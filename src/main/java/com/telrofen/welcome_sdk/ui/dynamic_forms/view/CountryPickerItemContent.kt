/*
 * Builds pieces of a country selector list: a composable close button that reports the selector's
 * id and clears focus, and a function object that draws one row per index. Each row takes its
 * option by position and gets a click handler built from the shared callback, state and focus
 * object.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.g_2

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

/**
 * Serves as lazy item content. Options must hold an entry for every index passed in, or the lookup
 * throws.
 */
class CountryPickerItemContent(
    private val options: List<FormsCountrySelectorUiState.CountryUiState>,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val state: FormsCountrySelectorUiState,
    private val focusManager: g_2,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Bits 0x0E are filled from the scope check only when the caller left them unset: 0x04 if
        // it changed, 0x02 if not.
        if ((changed and 0x0E) == 0) {
            dirty = dirty or if (composer.changed(scope)) 0x04 else 0x02
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        // With changed 0 and neither input changed, dirty becomes 0x12. Masked by 0x2DB it stays
        // 0x12, not 0x92, so the row is drawn rather than skipped.
        if ((dirty and 0x2DB) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            OptionItem(
                options[index],
                CountryOptionClick(onSelect, state, focusManager),
                composer,
                0,
            )
        }
    }
}
