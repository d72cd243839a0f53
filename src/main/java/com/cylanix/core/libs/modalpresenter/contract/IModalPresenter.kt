/*
 * Entry points for showing modals built from a view factory, showing alerts and dismissing every
 * modal.
 */
package com.cylanix.core.libs.modalpresenter.contract

import android.content.Context
import android.view.View

import kotlinx.coroutines.Deferred

interface IModalPresenter {
    fun presentModal(config: ModalPresenterConfig, content: (Context) -> View): Deferred<IModal>
    fun presentAlert(config: ModalPresenterAlertConfig)
    fun dismissAllModals()
}
