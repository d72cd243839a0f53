/*
 * Renders one date question of a dynamic form as a stateless composable: a question label, a
 * bordered tappable answer field and, when the state asks for it, a date picker dialog. Every user
 * action leaves through a callback tagged with the question's id, so the caller owns the state and
 * must update it.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.h_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsDateInputUiState
import com.telrofen.welcome_sdk.ui.theme.IncodeDialogDatePicker

/**
 * Shows state.answerFormatted exactly as given and does no date formatting itself; because each
 * callback receives state.id, one handler can serve several questions.
 */
@Composable
fun FormsDateInputScreen(
    state: FormsDateInputUiState,
    onOpenDatePicker: (id: String) -> Unit,
    onDatePickerDismiss: (id: String) -> Unit,
    onDateSelected: (id: String, utcMillis: Long?) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    ) {
        Text(
            text = state.questionText,
            style = IncodeLegacyTheme.Typography.questionStyle.copy(
                color = IncodeLegacyTheme.Color.textColor()
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Tapping the answer field opens the date picker
        Text(
            text = state.answerFormatted,
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    2.dp,
                    IncodeLegacyTheme.Color.borderColor(),
                    h_2.c(8.dp)
                )
                .clickable { onOpenDatePicker(state.id) }
                .padding(16.dp, 16.dp),
            style = IncodeLegacyTheme.Typography.answerStyle.copy(
                fontWeight = v_2.b.f()
            )
        )

        // Nothing here resets showDatePicker, so closing the dialog depends on the caller updating
        // the state from the dismiss or select handlers.
        if (state.showDatePicker) {
            // The picked value is forwarded to onDateSelected unchanged as nullable UTC
            // milliseconds.
            IncodeDialogDatePicker(
                { onDatePickerDismiss(state.id) },
                { utc -> onDateSelected(state.id, utc) }
            )
        }
    }
}

@Preview
@Composable
private fun Preview_FormsDateInputScreen() {
    // The callbacks are empty, so tapping the answer in the preview never opens the picker.
    FormsDateInputScreen(
        FormsDateInputUiState.previewData(),
        {},
        {},
        { _, _ -> }
    )
}
