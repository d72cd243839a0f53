package com.cylanix.core.libs.wallet.presenter

import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain

/**
 * present suspends until the modal is shown; onDismissValue runs later, from the modal's dismiss
 * callback.
 */
interface IWalletPresenter {
    /**
     * Present a wallet page in a modal.
     *
     * @param appDomain The AppDomain passed on to the modal and to the page content.
     * @param title The string resource ID to be used for the wallet title.
     * @param page The [WalletPage] to show.
     * @param onDismissValue Callback invoked with the dismiss value when the modal is dismissed.
     */

    suspend fun <T> present(
        appDomain: AppDomain?,
        title: Int,
        page: WalletPage<T>,
        onDismissValue: (param: T?) -> Unit
    )
}
