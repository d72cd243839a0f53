/*
 * Declares four top-level Compose font families built from bundled font resources. proximaNova and
 * inter map a regular file to Normal weight and a bold file to Bold. The two condensed families
 * register only a Normal face.
 */
package com.cylanix.formation.compose.theme.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.cylanix.formation.compose.R

val proximaNova = FontFamily(
    Font(R.font.proxima_nova_regular, FontWeight.Normal),
    Font(R.font.proxima_nova_bold, FontWeight.Bold)
)
val proximaNovaCondensed = FontFamily(
    Font(R.font.proxima_nova_condensed_regular, FontWeight.Normal)
)
val inter = FontFamily(
    Font(R.font.inter_regular, FontWeight.Normal),
    Font(R.font.inter_bold, FontWeight.Bold)
)
val robotoCondensed = FontFamily(
    Font(R.font.roboto_condensed_regular, FontWeight.Normal)
)
