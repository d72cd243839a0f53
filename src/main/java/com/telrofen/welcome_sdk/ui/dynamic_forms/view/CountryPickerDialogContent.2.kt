package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

internal class CountryPickerDialogContent(
    private val state: FormsCountrySelectorUiState,
    private val onQueryChanged: (String, newValue: String) -> Unit,
    private val onCountrySearch: (query: String) -> Unit,
    private val onCountryClick: (inputId: String, countryUiState: FormsCountrySelectorUiState.CountryUiState) -> Unit
) {

    @Composable
    fun Render() {
        Box(
            contentAlignment = Alignment.BottomCenter
        ) {
            Column(modifier = Modifier.fillMaxSize()) {
                val focusManager = LocalFocusManager.current
                val interactionSource = remember { MutableInteractionSource() }

                Column(modifier = Modifier.fillMaxWidth()) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Spacer(modifier = Modifier.width(8.dp))

                        // Selected country's flag, or a placeholder icon while nothing is selected
                        state.answer?.let {
                            EmojiView(it.flagEmoji, IncodeLegacyTheme.Typography.title)
                        } ?: run {
                            Icon(
                                imageVector = Icons.Default.Search,
                                contentDescription = "",
                                tint = IncodeLegacyTheme.Color.iconColor
                            )
                        }

                        Spacer(modifier = Modifier.width(8.dp))
                        BasicTextField(
                            value = state.searchedText,
                            onValueChange = { newText ->
                                onQueryChanged(state.inputId, newText)
                            },
                            modifier = Modifier
                                .background(color = IncodeLegacyTheme.Color.primaryBackgroundColor)
                                .fillMaxWidth(),
                            textStyle = IncodeLegacyTheme.Typography.title.copy(fontWeight = FontWeight.SemiBold),
                            singleLine = true,
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                val isFocused by interactionSource.collectIsFocusedAsState()
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Box(modifier = Modifier.weight(1f)) {
                                        innerTextField()
                                    }
                                    if (isFocused || state.searchedText.isNotEmpty()) {
                                        Icon(
                                            imageVector = Icons.Default.Close,
                                            contentDescription = null,
                                            modifier = Modifier.clickable {
                                                onCountrySearch("")
                                                focusManager.clearFocus()
                                            }
                                        )
                                    }
                                }
                            }
                        )
                    }
                }

                Divider(thickness = 2.dp, color = IncodeLegacyTheme.Color.dividerColor)

                LazyColumn {
                    items(state.countryList) { country ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    focusManager.clearFocus()
                                    onCountryClick(state.inputId, country)
                                }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            EmojiView(country.flagEmoji, IncodeLegacyTheme.Typography.title)
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(text = country.name, style = IncodeLegacyTheme.Typography.title)
                        }
                    }
                }
            }
        }
    }

}
