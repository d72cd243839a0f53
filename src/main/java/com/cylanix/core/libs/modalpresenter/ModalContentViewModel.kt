/*
 * Holds the state of one modal's content screen, filled from the ModalPresenter's shared maps
 * under a uuid. onModalCreated has to run first: it reads that uuid's config and content factory,
 * fills the title and action-item state flows, and completes the deferred stored under the uuid
 * with this instance. After that, setting the title or calling dismiss or navigateBack updates the
 * flows the UI observes. The theme comes from the config's app domain or, failing that, from the
 * app-wide core config.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.core.libs.modalpresenter.utils.toTheme
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.coremodules.ioc.ICoreIoC
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

class ModalContentViewModel internal constructor(
    private val modalPresenter: ModalPresenter = ModalPresenter.instance,
    private val coreIoC: ICoreIoC = CoreIoC.instance,
) : ViewModel(), IModal {
    private var config: ModalPresenterConfig? = null
    private var uuid: String? = null
    private var overrideAppDomain: AppDomain? = null

    var contentFactory: ((Context) -> View)? = null
        private set

    val titleTextFlow: MutableStateFlow<String> = MutableStateFlow("")

    val leadingActionItemFlow: MutableStateFlow<ActionItem?> =
        MutableStateFlow(null)

    val trailingActionItemFlow: MutableStateFlow<ActionItem?> =
        MutableStateFlow(null)

    private val _onDismissModal: MutableStateFlow<Unit?> = MutableStateFlow(null)
    /**
     * The null start value is filtered out, so collectors get nothing until dismiss sets Unit.
     * Because this is a StateFlow and Unit always equals Unit, a repeated dismiss emits nothing
     * new.
     */
    val onDismissModal: Flow<Unit> = _onDismissModal.mapNotNull { it }

    private val _onNavigateBack: MutableStateFlow<Unit?> = MutableStateFlow(null)
    /**
     * Works like onDismissModal: one Unit emission after the first navigateBack, and later calls
     * add nothing.
     */
    val onNavigateBack: Flow<Unit> = _onNavigateBack.mapNotNull { it }

    private fun getConfigAppDomain(): AppDomain? {
        return coreIoC.resolve(ICoreConfig::class.java)?.config?.appDomain
    }

    // Without any app domain the modal cannot be themed, so it is dismissed.
    val theme: Int
        get() {
            // The app domain from the per-modal config, set in onModalCreated, wins over the one
            // resolved from ICoreConfig. If neither exists, dismiss is signalled and 0 is returned
            // as the theme.
            val appDomain = overrideAppDomain ?: getConfigAppDomain() ?: run {
                dismiss()
                return 0
            }
            return appDomain.toTheme()
        }

    override var titleText: String
        get() = titleTextFlow.value
        set(value) {
            titleTextFlow.value = value
        }

    val leadingActionItem: ActionItem?
        get() = leadingActionItemFlow.value

    val trailingActionItem: ActionItem?
        get() = trailingActionItemFlow.value

    internal var onDismiss: () -> Unit = {}
        private set

    override fun setOnDismiss(onDismiss: () -> Unit) {
        this.onDismiss = onDismiss
    }

    internal fun isNested(): Boolean {
        // Before onModalCreated runs, or when no config is stored for the uuid, the modal counts
        // as not nested.
        return config?.nested ?: false
    }

    internal fun navigateBack() {
        _onNavigateBack.value = Unit
    }

    override fun dismiss() {
        _onDismissModal.value = Unit
    }

    internal fun onActionItemClicked(actionItem: ActionItem?) {
        // A null item or any other ActionItem kind is ignored.
        when (actionItem) {
            is ActionItem.Text -> actionItem.onClick()
            is ActionItem.CloseIcon -> actionItem.onClick()
            else -> {}
        }
    }

    fun onModalCreated(uuid: String) {
        this.uuid = uuid
        // A uuid with no map entries leaves the config and factory null, so the title is empty and
        // there are no action items.
        config = modalPresenter.configMap[uuid] as ModalPresenterConfig?
        contentFactory = modalPresenter.contentMap[uuid] as ((Context) -> View)?
        titleTextFlow.value = config?.titleText ?: ""
        leadingActionItemFlow.value = config?.leadingActionItem
        trailingActionItemFlow.value = config?.trailingActionItem
        overrideAppDomain = config?.appDomain
        // This runs last so that anything waiting on the deferred sees the state already filled.
        // Nothing is completed if no deferred is stored for the uuid.
        modalPresenter.completableDeferredMap[uuid]?.complete(this)
    }
}
