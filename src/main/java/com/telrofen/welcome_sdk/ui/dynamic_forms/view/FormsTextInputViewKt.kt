/*
 * Renders one text question of a dynamic form as a label, an input field and an error line that
 * animates in when the state reports itself invalid. The keyboard type, capitalization,
 * single-line mode, field height, placeholder and error message all come from state.textInputType.
 * Each edit is passed up with the question id through onAnswerChanged, while the field always
 * displays state.answer. A remembered focus flag makes onFocusChanged fire when the field loses
 * focus after having held it. Four previews render the view with preview states and no-op
 * callbacks.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.conditional
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsTextInputUiState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.TextInputType
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.IncodeTextField

@Composable
fun FormsTextInputView(
    state: FormsTextInputUiState,
    onAnswerChanged: (questionId: String, answer: String) -> Unit,
    onFocusChanged: (questionId: String) -> Unit
) {

    // Holds the previous focus value across recompositions; starting at false means a first event
    // that reports the field as unfocused is ignored.
    val isFocused = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {

        Text(
            state.questionText,
            style = IncodeLegacyTheme.Typography.body.copy(color = IncodeLegacyTheme.Color.textPrimary)
        )

        Spacer(modifier = Modifier.height(8.dp))

        // NUMBER and CPF share the numeric keyboard; EMAIL gets the email keyboard, and every
        // other type, including the TEXT_ variants, falls back to plain Text.
        val keyboardType: KeyboardType = when (state.textInputType) {
            TextInputType.NUMBER, TextInputType.CPF -> KeyboardType.Number
            TextInputType.EMAIL -> KeyboardType.Email
            else -> KeyboardType.Text
        }
        // Only the two TEXT_ variants enable capitalization, so NUMBER, CPF and EMAIL use None.
        val capitalization: KeyboardCapitalization = when (state.textInputType) {
            TextInputType.TEXT_SENTENCES -> KeyboardCapitalization.Sentences
            TextInputType.TEXT_WORDS -> KeyboardCapitalization.Words
            else -> KeyboardCapitalization.None
        }

        // Reports the question once the field loses focus after having had it
        val handleFocusChanged = remember(isFocused, onFocusChanged, state) {
            { focusState: FocusState ->
                if (!focusState.isFocused && isFocused.value) {
                    // The id is read from the captured state, which is why state is a key of the
                    // remember above: a new state rebuilds the lambda with the current id.
                    onFocusChanged(state.id)
                }
                // Stored after the check, so the next event is compared against this one; storing
                // it first would hide the true-to-false transition.
                isFocused.value = focusState.isFocused
            }
        }
        // One flag drives two settings: single-line types wrap their height, and any other type
        // gets a fixed 120.dp multi-line box.
        val singleLine = state.textInputType.isSingleLine()

        IncodeTextField(
            value = state.answer,
            onValueChange = remember(onAnswerChanged, state) {
                { answer: String -> onAnswerChanged(state.id, answer) }
            },
            modifier = Modifier
                .onFocusChanged(handleFocusChanged)
                .conditional(!singleLine) { height(120.dp) },
            singleLine = singleLine,
            keyboardOptions = KeyboardOptions(capitalization = capitalization, keyboardType = keyboardType),
            placeholder = {
                Text(
                    text = if (state.textInputType == TextInputType.CPF) {
                        // CPF gets its own hint, and all other types share the generic text hint.
                        stringResource(R.string.onboard_sdk_dynamic_forms_input_cpf_hint)
                    } else {
                        stringResource(R.string.onboard_sdk_dynamic_forms_input_text_hint)
                    },
                    style = IncodeLegacyTheme.Typography.input.copy(color = IncodeLegacyTheme.Color.placeholder)
                )
            }
        )

        // Visibility depends only on state.isValid(), so the type mapping below decides only which
        // message is shown.
        AnimatedVisibility(visible = !state.isValid()) {
            val errorMessage = when (state.textInputType) {
                // CPF answers use the tax-id format message and EMAIL answers use the email format
                // message; other types get an empty string, which still takes up the padded line
                // when invalid.
                TextInputType.CPF -> stringResource(R.string.onboard_sdk_dynamic_forms_tax_id_format_not_valid_message_us)
                TextInputType.EMAIL -> stringResource(R.string.onboard_sdk_dynamic_forms_email_format_not_valid_message)
                else -> ""
            }
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .padding(top = 6.dp),
                style = IncodeLegacyTheme.Typography.body.copy(color = IncodeLegacyTheme.Color.danger)
            )
        }
    }
}

/**
 * Shows the plain text state from previewTextData.
 */
@Preview
@Composable
private fun Preview_FormTextInputScreen_InputText() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewTextData(),
        onAnswerChanged = { _, _ -> },
        onFocusChanged = { _ -> }
    )
}

/**
 * Shows the CPF state, with the number keyboard and the CPF hint.
 */
@Preview
@Composable
private fun Preview_FormTextInputScreen_InputCpf() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewCpfData(),
        onAnswerChanged = { _, _ -> },
        onFocusChanged = { _ -> }
    )
}

/**
 * Shows the EMAIL state, with the email keyboard and the email error message.
 */
@Preview
@Composable
private fun Preview_FormTextInputScreen_InputEmail() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewEmailData(),
        onAnswerChanged = { _, _ -> },
        onFocusChanged = { _ -> }
    )
}

/**
 * Shows the state from previewIdNumberData.
 */
@Preview
@Composable
private fun Preview_FormTextInputScreen_InputNumber() {
    FormsTextInputView(
        state = FormsTextInputUiState.previewIdNumberData(),
        onAnswerChanged = { _, _ -> },
        onFocusChanged = { _ -> }
    )
}
