/*
 * Describes what a modal shows at one edge of its header: nothing, a text button or a close icon.
 */
package com.cylanix.core.libs.modalpresenter.contract

sealed class ActionItem {
    object None : ActionItem()
    data class Text(val text: String, val onClick: () -> Unit) : ActionItem()
    data class CloseIcon(val onClick: () -> Unit) : ActionItem()
}
