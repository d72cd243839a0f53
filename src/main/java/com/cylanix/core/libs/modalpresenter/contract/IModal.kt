/*
 * Handle to a shown modal: title, dismiss callback and dismissal.
 */
package com.cylanix.core.libs.modalpresenter.contract

interface IModal {
    var titleText: String

    fun setOnDismiss(onDismiss: () -> Unit)
    fun dismiss()
}
