/*
 * One alert button, holding its label, its click handler and a destructive flag.
 */
package com.cylanix.core.libs.modalpresenter.contract

data class ModalPresenterAlertCta(
    val text: String,
    val action: () -> Unit,
    val destructive: Boolean = false
)
