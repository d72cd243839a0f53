/*
 * Holds what a modal shows: title and action texts that start empty, a derived action-button flag
 * and a dismiss event. onModalCreated fills the texts from the config, then passes this model to
 * whatever the presenter stores under the uuid.
 */
package com.cylanix.core.libs.modalpresenter

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.c0_2
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import kotlinx.coroutines.flow.a_2
import kotlinx.coroutines.flow.c_2
import kotlinx.coroutines.flow.h_2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.p_2
import kotlinx.coroutines.flow.r_2
import kotlinx.coroutines.flow.s_2

public class ModalViewModel(
    private val modalPresenter: ModalPresenter = ModalPresenter.getInstance()
) : ViewModel(), IModal {
    var contentFactory: ((context: Context) -> View?)? = null

    val titleTextFlow: h_2<String> = s_2.a("")
    val actionTextFlow: h_2<String> = s_2.a("")

    // The action button is shown only while the action text is not blank.
    val isActionButtonVisibleFlow: r_2<Boolean> = c_2.r(
        actionTextFlow.map { !it.isBlank() },
        c0_2.a(this),
        p_2.a.a(),
        false
    )

    /**
     * mapNotNull drops the starting null, so onDismissModal emits nothing until dismiss sets Unit.
     */
    private val _onDismissModal: h_2<Unit?> = s_2.a(null)
    public val onDismissModal: a_2<Unit> = c_2.g(_onDismissModal.mapNotNull { it })

    /**
     * Stays a no-op until set through IModal.
     */
    override var onActionButtonClicked: () -> Unit = {}

    override var onDismiss: () -> Unit = {}

    public override fun dismiss() {
        _onDismissModal.value = Unit
    }

    /**
     * A null config or null texts leave both texts empty. A missing uuid entry or a null get()
     * result skips the hand-off.
     */
    fun onModalCreated(uuid: String, modalPresenterConfig: ModalPresenterConfig?) {
        titleTextFlow.value = modalPresenterConfig?.titleText.orEmpty()
        actionTextFlow.value = modalPresenterConfig?.actionText.orEmpty()

        modalPresenter.completableDeferredMap[uuid]?.get()?.L(this)
    }
}
