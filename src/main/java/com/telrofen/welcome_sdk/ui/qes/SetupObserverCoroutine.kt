package com.telrofen.welcome_sdk.ui.qes

/**
 * Forwards every UI state of the view model to the activity; never returns.
 */
internal suspend fun observeUiState(activity: QESActivity) {
    val model = activity.viewModel
    model.uiState.collect(SetupObserverCollector(activity))
}
