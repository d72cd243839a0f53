/*
 * Contract for showing a terms modal; the callback receives the acceptance result, and domain
 * defaults to null.
 */
package com.cylanix.core.libs.accountterms

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.AuthMode

public interface ITermsModalPresenter {

    public fun present(
        source: String,
        authMode: AuthMode,
        titleResId: Int,
        actionButtonResId: Int,
        domain: AppDomain? = null,
        onTermsAccepted: (Boolean) -> Unit = {}
    )

}
