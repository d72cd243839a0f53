/*
 * Fills a lazy list with one row per country in the selector state's filtered options, and hands
 * each row's content type and UI to helper objects.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.g_2
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

internal class CountryPickerListContent(
    private val state: FormsCountrySelectorUiState,
    private val onSelect: (String, FormsCountrySelectorUiState.CountryUiState) -> Unit,
    private val focusManager: g_2,
) : Function1<LazyListScope, Unit> {
    override operator fun invoke(LazyColumn: LazyListScope) {
        // Read once, so the row count and both per-index helpers share the same list.
        val options = state.filteredOptions
        // A null key makes Compose key each row by its index.
        LazyColumn.items(
            options.size,
            null,
            CountryListItemFactory(CountryListDefaultContentType, options),
            composableLambdaInstance(
                -632812321,
                true,
                CountryPickerItemContent(
                    options = options,
                    onSelect = onSelect,
                    state = state,
                    focusManager = focusManager,
                )
            ),
        )
    }
}
