/*
 * Pairs a Compose TextStyle with an FDTextCase as one value-compared data class.
 */
package com.cylanix.formation.compose.theme.typography

import androidx.compose.ui.text.TextStyle

data class FDTextStyle(
    val textStyle: TextStyle,
    val textCase: FDTextCase,
)
