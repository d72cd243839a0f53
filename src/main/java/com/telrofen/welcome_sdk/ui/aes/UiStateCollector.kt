package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.CoroutineScope

/** Collects the view model's UI state and renders every emission on the activity. */
internal class UiStateCollector(private val activity: AESActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel
            .uiState.collect(UiStateRenderer(activity))
    }
}
