/*
 * Shows a modal of a web path, titled from string resources, reporting completion through the
 * given callback.
 */
package com.cylanix.core.libs.accountmfa

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode

interface IMFAModalPresenter {
    fun present(
        source: String,
        authMode: AuthMode,
        titleResId: Int,
        actionButtonResId: Int,
        onSetupMFACompleted: () -> Unit,
        domain: AppDomain?
    )
}
