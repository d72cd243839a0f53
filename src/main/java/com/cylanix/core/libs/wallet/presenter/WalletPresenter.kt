/*
 * Shows a WalletPage in a modal from the IModalPresenter resolved through ICoreIoC, with content
 * built by the IContentFactory, and hands the page's final value to the caller on dismissal. The
 * reported value starts as the page's dismissed value and is replaced only when the content
 * completes. closeModal may run before presentModal finishes, so it records a pending request that
 * present honours once the modal is stored.
 */
package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.core.libs.wallet.R
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import java.lang.ref.WeakReference

/**
 * Renders WalletPages inside a modal.
 *
 * @param coreIoC The instance of Core IoC that will be used to resolve `IModalPresenter` and `ICoreConfig` instances.
 * @param contentFactory The instance used to create `CoreWebView` instances that contain the loaded wallet page.
 */

internal class WalletPresenter(
    private val coreIoC: ICoreIoC,
    private val contentFactory: IContentFactory
) : IWalletPresenter {
    override suspend fun <T> present(
        appDomain: AppDomain?,
        title: Int,
        page: WalletPage<T>,
        onDismissValue: (param: T?) -> Unit
    ) {
        // This default is what gets reported when the modal closes through the Done button or any
        // path other than content completion.
        var dismissValue = page.dismissed
        val modalView = modalPresenter.presentModal(
            ModalPresenterConfig(
                titleText = context.getString(title),
                trailingActionItem = context.getString(R.string.wallet_done_button).let {
                    ActionItem.Text(it) {
                        closeModal()
                    }
                },
                appDomain = appDomain
            )
        ) { modalContext ->
            contentFactory.create(modalContext, page, appDomain) {
                // Assigned before closeModal so the dismiss callback below reads the completed
                // value.
                dismissValue = it
                closeModal()
            }
        }.await()

        // The lambda reads dismissValue when dismissal happens, not when it is registered.
        modalView.setOnDismiss {
            onDismissValue.invoke(dismissValue)
        }

        modal = WeakReference(modalView)
        // A close requested while presentModal was still being awaited is applied here, after the
        // reference exists.
        if (closeRequested) {
            closeRequested = false
            modalView.dismiss()
        }
    }

    /**
     * Resolved on every access; throws if ICoreConfig or its context is missing.
     */
    private val context: Context
        get() = coreConfig.context ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    private val modalPresenter: IModalPresenter
        get() = coreIoC.resolve(IModalPresenter::class.java) ?: throw IllegalArgumentException("Please ensure that IModalPresenter is registered on CoreIoC")

    /**
     * If the modal is not stored yet, the request is deferred; if the weak reference was cleared,
     * nothing is dismissed.
     */
    fun closeModal() {
        if (::modal.isInitialized) modal.get()?.dismiss() else closeRequested = true
    }

    /**
     * Held weakly, so it does not keep the modal from being collected; each later present call
     * replaces it.
     */
    private lateinit var modal: WeakReference<IModal>

    private var closeRequested = false
}
