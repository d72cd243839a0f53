/*
 * Settings for one modal. @JvmOverloads lets Java callers omit the trailing arguments that have
 * defaults. nested decides which launch flags are used.
 */
package com.cylanix.core.libs.modalpresenter.contract

import com.cylanix.coremodules.config.contract.AppDomain

data class ModalPresenterConfig @JvmOverloads constructor(
    val titleText: String?,
    val leadingActionItem: ActionItem? = null,
    val trailingActionItem: ActionItem? = null,
    val appDomain: AppDomain? = null,
    val nested: Boolean = false
)
