/*
 * Shows a Material 3 date picker in a dialog. The confirm button reports the chosen date, while
 * the cancel button or a dismiss request calls onDismiss. One remembered picker state is shared by
 * the picker, the enabled flag and the confirm action, so confirming reads the day that is
 * selected at click time. The highlight colours for the selected day and year come from the legacy
 * theme and are turned into Compose colours.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.material3.Button
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("CyclomaticComplexMethod")
fun IncodeDialogDatePicker(
    onDismiss: () -> Unit,
    onDateChange: (Long?) -> Unit,
) {
    val datePickerState = rememberDatePickerState()
    // Derived state keeps confirm disabled until a day is picked, and recomposes readers only when
    // that null check changes.
    val confirmEnabled = remember { derivedStateOf { datePickerState.selectedDateMillis != null } }
    DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            IncodeDialogButtonPrimary(
                text = stringResource(R.string.onboard_sdk_ok),
                enabled = confirmEnabled.value,
                onClick = remember(onDateChange, datePickerState) {
                    // Keyed on the callback and the state, so the same action object is reused
                    // across recompositions until either of them changes.
                    ConfirmDateAction(onDateChange, datePickerState)
                }
            )
        },
        dismissButton = {
            Button(onClick = onDismiss) { Text("Cancel") }
        }
    ) {
        // Each lookup result must be a Long, or the cast throws; its bits are read as the packed
        // ULong value that Compose Color takes.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            // Both selection container colours come from the legacy theme's colour lookup.
            colors = DatePickerDefaults.colors(
                selectedDayContainerColor = Color(
                    (IncodeLegacyTheme.Color.resolveColor(
                        arrayOf<Any?>(),
                        1708767350,
                        -1708767349,
                        System.currentTimeMillis().toInt()
                    ) as Long).toULong()
                ),
                selectedYearContainerColor = Color(
                    (IncodeLegacyTheme.Color.resolveColor(
                        arrayOf<Any?>(),
                        1708767350,
                        -1708767349,
                        System.currentTimeMillis().toInt()
                    ) as Long).toULong()
                ),
            ),
        )
    }
}

@Preview
@Composable
private fun Preview_IncodeDialogDatePicker() {
    IncodeDialogDatePicker(PreviewOnDismiss, PreviewOnDateChange)
}
