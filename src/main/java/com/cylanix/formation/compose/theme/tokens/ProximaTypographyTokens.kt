/*
 * Defines one fixed Proxima Nova type scale as a single top-level FormationTypography value, built
 * once when the file's declarations are first loaded. Each FDTextStyle pairs a Compose TextStyle
 * with an FDTextCase. Every style sets its family, weight, size, line height, letter spacing and
 * decoration explicitly rather than inheriting them. There is no shared mutable state and no call
 * order to respect; other code only reads this value.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.cylanix.formation.compose.theme.typography.FDTextCase
import com.cylanix.formation.compose.theme.typography.FDTextStyle
import com.cylanix.formation.compose.theme.typography.FormationTypography
import com.cylanix.formation.compose.theme.typography.proximaNova
import com.cylanix.formation.compose.theme.typography.proximaNovaCondensed

/**
 * The 44 styles are passed positionally, so each one binds to the FormationTypography constructor
 * parameter at the same index; inserting, removing or reordering one shifts every later style onto
 * the wrong slot. The first eleven are bold headings from 48 down to 12 sp. The 48 and 40 sp
 * headings use a line height of 1.1 times the size (48 × 1.1 = 52.8); every other style uses 1.25
 * (22 × 1.25 = 27.5, 8 × 1.25 = 10). Next come four-style groups at 18, 16, 14, 12 and 10 sp, each
 * ordered Normal, Bold, Normal with line-through, Bold with line-through. Eight styles at 16 to 10
 * sp then repeat the plain Normal and Bold pairs with identical values; these are separate
 * instances, so editing one copy does not change the other. The last five use proximaNovaCondensed
 * with 1 sp letter spacing and FDTextCase.UPPERCASE, and the 12 and 10 sp pair appears twice.
 */
val proximaTypography: FormationTypography = FormationTypography(
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 48.sp,
            lineHeight = 52.8.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 40.sp,
            lineHeight = 44.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 32.sp,
            lineHeight = 40.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 28.sp,
            lineHeight = 35.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 24.sp,
            lineHeight = 30.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            lineHeight = 27.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 25.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 18.sp,
            lineHeight = 22.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.LineThrough,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            lineHeight = 17.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNova,
            fontWeight = FontWeight.Bold,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 0.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.NONE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNovaCondensed,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 1.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.UPPERCASE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNovaCondensed,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 1.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.UPPERCASE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNovaCondensed,
            fontWeight = FontWeight.Normal,
            fontSize = 12.sp,
            lineHeight = 15.sp,
            letterSpacing = 1.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.UPPERCASE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNovaCondensed,
            fontWeight = FontWeight.Normal,
            fontSize = 10.sp,
            lineHeight = 12.5.sp,
            letterSpacing = 1.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.UPPERCASE,
    ),
    FDTextStyle(
        TextStyle(
            fontFamily = proximaNovaCondensed,
            fontWeight = FontWeight.Normal,
            fontSize = 8.sp,
            lineHeight = 10.sp,
            letterSpacing = 1.sp,
            textDecoration = TextDecoration.None,
        ),
        FDTextCase.UPPERCASE,
    ),
)
