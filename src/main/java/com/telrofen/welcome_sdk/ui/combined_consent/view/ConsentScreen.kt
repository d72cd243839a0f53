/*
 * Shows a scrollable consent screen from the view model's state: a title, the terms rendered as
 * markdown in a web view, and, once that page reports it has loaded, one checkbox per consent and
 * a continue button. Page loads and checkbox changes go back to the model through its update
 * methods, and the button calls sendCombinedConsent; the new state the model emits then redraws
 * the screen.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownCheckbox
import com.telrofen.welcome_sdk.ui.combined_consent.view.components.MarkdownWebView
import com.telrofen.welcome_sdk.ui.id_capture.view.IncodeButton

@Composable
fun ConsentScreen(model: CombinedConsentViewModel) {
    // Reading the collected value makes each emitted state recompose the whole screen.
    val state = model.state.collectAsState().value
    val scrollState = rememberScrollState()
    // Continue is enabled only once every non-optional consent is checked
    val allMandatoryChecked by remember(state) {
        derivedStateOf {
            state.consents.filter { !it.isOptional }.all { it.isChecked }
        }
    }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        Text(
            text = state.title,
            modifier = Modifier.padding(start = 20.dp, top = 56.dp, end = 20.dp),
            style = IncodeTheme.typography.title
        )
        // The web view's load callback is the only source shown for isPageLoaded.
        MarkdownWebView(state.terms) { pageLoaded ->
            model.updatePageLoadedState(pageLoaded)
        }
        Spacer(modifier = Modifier.weight(1f))
        // Until the page reports a load, no checkboxes or continue button are shown, so nothing
        // can be sent.
        if (state.isPageLoaded) {
            Column {
                for (consent in state.consents) {
                    // Changes are reported by checkboxId, not by the consent's position in the
                    // list.
                    MarkdownCheckbox(consent) { checked ->
                        model.updateCheckboxState(consent.checkboxId, checked)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
            IncodeButton(
                Modifier.fillMaxWidth().padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 20.dp),
                { model.sendCombinedConsent() },
                stringResource(R.string.onboard_sdk_btn_continue),
                allMandatoryChecked
            )
        }
    }
}
