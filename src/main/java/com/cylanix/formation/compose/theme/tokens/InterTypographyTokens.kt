/*
 * Builds one immutable `FormationTypography` value from 44 `FDTextStyle` entries, each pairing a
 * Compose `TextStyle` with a case rule. The `run` block keeps the shared `textCase` local to this
 * initializer. As a top-level property, `interTypography` is built once, when its file class is
 * first loaded, and every reader then gets that same instance. The entries fall into four runs.
 * The first has 11 bold Inter sizes from 48sp down to 12sp. Next come 20 Inter variants at 18, 16,
 * 14, 12 and 10sp. Then 8 more Inter variants at 16 to 10sp, and last 5 Roboto Condensed uppercase
 * styles with 1sp letter spacing.
 */
package com.cylanix.formation.compose.theme.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import com.cylanix.formation.compose.theme.typography.FDTextCase
import com.cylanix.formation.compose.theme.typography.FDTextStyle
import com.cylanix.formation.compose.theme.typography.FormationTypography
import com.cylanix.formation.compose.theme.typography.inter
import com.cylanix.formation.compose.theme.typography.robotoCondensed

/**
 * Typography token catalog built on the Inter font family, with Roboto Condensed for the uppercase styles.
 */
val interTypography: FormationTypography =
    run {
        // Every Inter entry below passes this single `NONE` value, so changing it alters all 39
        // Inter styles at once. The 5 Roboto Condensed entries pass `FDTextCase.UPPERCASE`
        // directly and are unaffected by this value.
        val textCase = FDTextCase.NONE

        // The arguments are positional, so each entry's role comes only from its place in the
        // `FormationTypography` constructor. Inserting, removing or reordering an entry shifts
        // every later role without a compile error, since all arguments share one type. Line
        // height follows the font size: the two largest styles use 1.1 times the size (48sp gives
        // 52.8sp, 40sp gives 44sp), and all others use 1.25 times (22sp gives 27.5sp, 10sp gives
        // 12.5sp, 8sp gives 10sp). In the second run, each size repeats four times in the order
        // normal, bold, normal struck through, bold struck through. Some entries hold identical
        // values, such as the third run against the second, or the Roboto 12sp and 10sp pairs, so
        // editing one copy leaves its twin unchanged.
        FormationTypography(
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 48.sp, lineHeight = 52.8.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 40.sp, lineHeight = 44.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 32.sp, lineHeight = 40.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 28.sp, lineHeight = 35.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 24.sp, lineHeight = 30.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 22.sp, lineHeight = 27.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 20.sp, lineHeight = 25.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 22.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 20.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 17.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 15.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),

            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 18.sp, lineHeight = 22.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 18.sp, lineHeight = 22.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 18.sp,
                    lineHeight = 22.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.sp,
                    lineHeight = 22.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 17.5.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    lineHeight = 17.5.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 14.sp,
                    lineHeight = 17.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                    lineHeight = 17.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                    lineHeight = 15.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 10.sp,
                    lineHeight = 12.5.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp,
                    lineHeight = 12.5.sp,
                    textDecoration = TextDecoration.None,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Normal,
                    fontSize = 10.sp,
                    lineHeight = 12.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(
                    fontFamily = inter,
                    fontWeight = FontWeight.Bold,
                    fontSize = 10.sp,
                    lineHeight = 12.5.sp,
                    textDecoration = TextDecoration.LineThrough,
                    letterSpacing = 0.sp,
                ),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 16.sp, lineHeight = 20.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 16.sp, lineHeight = 20.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 17.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 14.sp, lineHeight = 17.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 12.sp, lineHeight = 15.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 12.sp, lineHeight = 15.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Normal, fontSize = 10.sp, lineHeight = 12.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),
            FDTextStyle(
                TextStyle(fontFamily = inter, fontWeight = FontWeight.Bold, fontSize = 10.sp, lineHeight = 12.5.sp, textDecoration = TextDecoration.None, letterSpacing = 0.sp),
                textCase,
            ),

            FDTextStyle(
                TextStyle(
                    fontFamily = robotoCondensed,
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
                    fontFamily = robotoCondensed,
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
                    fontFamily = robotoCondensed,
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
                    fontFamily = robotoCondensed,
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
                    fontFamily = robotoCondensed,
                    fontWeight = FontWeight.Normal,
                    fontSize = 8.sp,
                    lineHeight = 10.sp,
                    letterSpacing = 1.sp,
                    textDecoration = TextDecoration.None,
                ),
                FDTextCase.UPPERCASE,
            ),
        )
    }
