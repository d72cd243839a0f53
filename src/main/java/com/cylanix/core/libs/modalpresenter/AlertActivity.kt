/*
 * Shows a non-cancelable Material alert built from the config that ModalPresenter keeps in
 * alertsMap under the UUID from the launching intent. The dialog's dismiss listener finishes the
 * activity with a fade, so either button runs its action and then ends the activity. With no
 * config for the UUID, the activity finishes at once. The config entry is dropped on destroy
 * unless the activity is being recreated for a configuration change.
 */
package com.cylanix.core.libs.modalpresenter

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.google.android.material.dialog.MaterialAlertDialogBuilder

internal class AlertActivity : Activity() {
    private var dialog: Dialog? = null

    private val config: ModalPresenterAlertConfig?
        get() = ModalPresenter.instance.alertsMap[uuid]

    private val uuid: String
        get() = intent.getStringExtra("UUID_KEY") ?: ""

    private fun showAlert() {
        val config = config
        if (config == null) {
            finish()
        } else {
            val alert = MaterialAlertDialogBuilder(this)
                .setCancelable(false)
                .setOnDismissListener {
                    finish()
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                }.setTitle(config.titleText)
                .setMessage(config.messageText)
                .setPositiveButton(config.defaultAction.text) { dialog, _ ->
                    config.defaultAction.action()
                    dialog.dismiss()
                }

            val secondaryAction = config.secondaryAction
            if (secondaryAction != null) {
                alert.setNegativeButton(secondaryAction.text) { dialog, _ ->
                    secondaryAction.action()
                    dialog.dismiss()
                }
            }

            val dialog = alert.show()
            dialog.applyToDestructiveActions(config)
            this.dialog = dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showAlert()
    }

    override fun onDestroy() {
        // The listener is detached first so that dismissing here does not call finish again.
        dialog?.setOnDismissListener(null)
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
        if (!isChangingConfigurations) {
            ModalPresenter.instance.alertsMap.remove(uuid)
        }
    }
}
