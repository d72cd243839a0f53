/*
 * Contract for passing the wrapper app's header, footer and deposit flags to the web app. Both
 * redirect strings may be null.
 */
package com.cylanix.coremodules.webview.iwaproperties

interface IIWAPropertiesUseCase {
    fun handleProperties(
        showHeader: Boolean,
        showFooter: Boolean,
        showDepositFooter: Boolean,
        preventNavigationToAccount: Boolean,
        depositHardRedirectEnabled: Boolean,
        postLoginRedirect: String?,
        onDepositSuccessRedirect: String?,
    )
}
