/*
 * Shows a full-screen fit-for-play prompt built from a BiometricsConfiguration.FitForPlay.Enabled
 * value: an icon, title, description, two response buttons and a footnote, stacked in one centered
 * column over the brand gradient. Neither button keeps any state here. Each one calls
 * onResponseTapped once per tap with a FitForPlayResult that carries the label that button showed,
 * so the caller learns both the choice and its wording.
 */
package com.cylanix.core.libs.accountfitforplay.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.cylanix.core.libs.accountcommon.configuration.BiometricsConfiguration
import com.cylanix.core.libs.accountfitforplay.FitForPlayResult
import com.cylanix.core.libs.accountfitforplay.R
import com.cylanix.formation.compose.components.button.FDButton
import com.cylanix.formation.compose.components.button.FDButtonStyle
import com.cylanix.formation.compose.components.text.FDText
import com.cylanix.formation.compose.theme.Brand
import com.cylanix.formation.compose.theme.FormationTheme

/**
 * The fit-for-play screen is a full-screen summary of the [BiometricsConfiguration.FitForPlay.Enabled] module and should provide two CTAs for the user to respond. Each CTA should produce a [FitForPlayResult] which identifies to the call emitter the choice made alongside the text content shown from the [BiometricsConfiguration.FitForPlay.Enabled] object used to construct this screen.
 */
@Composable
fun FitForPlayScreen(
    brand: Brand,
    content: BiometricsConfiguration.FitForPlay.Enabled,
    onResponseTapped: (FitForPlayResult) -> Unit,
) {
    // The colors, dimens and typography read below are all read inside this block, so they are
    // scoped to the brand passed in.
    FormationTheme(brand = brand) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FormationTheme.colors.brandGradientDefault)
                .padding(FormationTheme.dimens.space4),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Children that read LocalContentColor get contentOnDark, the color meant for the dark
            // gradient background.
            CompositionLocalProvider(
                LocalContentColor provides FormationTheme.colors.contentOnDark
            ) {
                // This spacer and the one after the description both have weight 1, so they split
                // the spare height equally. For example, 200dp left over gives 100dp above the
                // icon and 100dp below the description. This keeps the buttons and footnote at the
                // bottom.
                Spacer(modifier = Modifier.weight(1.0f))

                // A null contentDescription treats the image as decorative. Color.Unspecified
                // keeps the drawable's own colors instead of tinting it with the provided content
                // color. Because padding comes after size, the bottom gap is taken out of the
                // 120dp box, so the image is drawn smaller than 120dp.
                Icon(
                    painter = painterResource(id = R.drawable.account_fit_for_play_responsible_gaming),
                    contentDescription = null,
                    modifier = Modifier
                        .size(size = 120.dp)
                        .padding(bottom = FormationTheme.dimens.space4),
                    tint = Color.Unspecified
                )

                FDText(
                    text = content.title,
                    modifier = Modifier
                        .padding(bottom = FormationTheme.dimens.space2),
                    textAlign = TextAlign.Center,
                    style = FormationTheme.typography.jumboLarge
                )

                FDText(
                    text = content.description,
                    textAlign = TextAlign.Center,
                    style = FormationTheme.typography.bodyLargeRegular
                )

                Spacer(modifier = Modifier.weight(1.0f))

                // The positive choice reports Yes with positiveCta, which is the same text shown
                // on the button.
                FDButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = FormationTheme.dimens.space1),
                    onClick = {
                        onResponseTapped(FitForPlayResult.Yes(content.positiveCta))
                    },
                    text = content.positiveCta
                )

                // The tertiary style is copied so that its text and border use contentOnDark for
                // contrast on the gradient. If tertiary has no border states, the safe call leaves
                // borderColorStates null.
                FDButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = FormationTheme.dimens.space3),
                    style = FDButtonStyle.tertiary.copy(
                        textColors = FDButtonStyle.tertiary.textColors.copy(
                            base = FormationTheme.colors.contentOnDark,
                        ),
                        borderColorStates = FDButtonStyle.tertiary.borderColorStates?.copy(
                            base = FormationTheme.colors.contentOnDark,
                        )
                    ),
                    onClick = {
                        onResponseTapped(FitForPlayResult.No(content.negativeCta))
                    },
                    text = content.negativeCta
                )

                // The footnote sits below both buttons. It is separated from them by the space3
                // bottom padding of the negative button.
                FDText(
                    text = content.footnote,
                    textAlign = TextAlign.Center,
                    style = FormationTheme.typography.bodySmallRegular
                )
            }
        }
    }
}
