package com.telrofen.welcome_sdk.ui.qes

/**
 * Retries the view model's last network call
 */
internal class UpdateViewStateAction(private val activity: QESActivity) : () -> Unit {
    override fun invoke() {
        retryModelCall()
    }

    private fun retryModelCall() {
        activity.viewModel.retryLastNetworkCall()
    }
}
