/*
 * Colors the positive button, and the negative one if a secondary action exists, according to each
 * action's destructive flag. The theme color attribute is resolved against the button's own
 * context.
 */
@file:JvmName("AlertActivityKt")

package com.cylanix.core.libs.modalpresenter

import androidx.appcompat.app.AlertDialog
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertCta
import com.cylanix.formation.views.R
import com.google.android.material.color.MaterialColors

internal fun AlertDialog.applyToDestructiveActions(config: ModalPresenterAlertConfig) {
    val defaultAction = config.defaultAction
    val secondaryAction = config.secondaryAction

    fun AlertDialog.applyButtonStyle(action: ModalPresenterAlertCta, which: Int) {
        // getButton gives null before the dialog is shown, so this is called after show().
        getButton(which)?.apply {
            val colorAttr = if (action.destructive) {
                R.attr.link_destructive_base
            } else {
                R.attr.content_link
            }
            // MaterialColors.getColor throws if the current theme does not define the attribute.
            setTextColor(MaterialColors.getColor(this, colorAttr))
        }
    }

    applyButtonStyle(defaultAction, AlertDialog.BUTTON_POSITIVE)
    secondaryAction?.let { applyButtonStyle(it, AlertDialog.BUTTON_NEGATIVE) }
}
