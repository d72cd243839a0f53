package com.cylanix.coremodules.webview.iwaproperties

import com.cylanix.coremodules.webview.IJSONCreator
import com.cylanix.coremodules.webview.cookies.ICookieUseCase

class IWAPropertiesUseCase(
    private val cookieUseCase: ICookieUseCase,
    private var jsonCreator: IJSONCreator
): IIWAPropertiesUseCase {

    /**
     * Name of the single cookie that carries all the properties as one JSON object.
     */
    private val wrapperAppConfigKey = "wrapperAppConfig"
    private val showHeaderKey = "showHeader"
    private val showFooterKey = "showFooter"
    /**
     * These strings are the JSON field names and differ from the parameter names, for example
     * showDepositFooter is written as "depositFooterShow".
     */
    private val showDepositFooterKey = "depositFooterShow"
    private val preventNavigationToAccountKey  = "depositPreventNavigationToAccount"
    private val depositHardRedirectEnabledKey  = "depositHardRedirectEnabled"
    private val postLoginRedirectKey  = "postLoginRedirect"
    private val onDepositSuccessRedirectKey  = "onDepositSuccessRedirect"

    /**
     * handleProperties:
     * implementation of IIWAPropertiesUseCase.handleProperties, stores the properties as JSON
     * in the wrapperAppConfig cookie
     * @param showHeader whether the header is displayed on IWA
     * @param showFooter whether the footer is displayed on IWA
     * @param showDepositFooter whether the deposit footer is displayed on IWA
     * @param preventNavigationToAccount whether navigation to the account is prevented on deposit
     * @param depositHardRedirectEnabled whether a hard redirect is performed on deposit success
     * @param postLoginRedirect redirect after login, left out when null
     * @param onDepositSuccessRedirect redirect after a successful deposit, left out when null
     */

    override fun handleProperties(
        showHeader: Boolean,
        showFooter: Boolean,
        showDepositFooter: Boolean,
        preventNavigationToAccount: Boolean,
        depositHardRedirectEnabled: Boolean,
        postLoginRedirect: String?,
        onDepositSuccessRedirect: String?
    ) {

        // Example: (true, false, true, false, true, null, "/done") gives the five boolean fields
        // plus onDepositSuccessRedirect = "/done", with no postLoginRedirect field. HashMap gives
        // no field order.
        val configHashMap = HashMap<String, Any>()
        configHashMap[showHeaderKey] = showHeader
        configHashMap[showFooterKey] = showFooter
        configHashMap[showDepositFooterKey] = showDepositFooter
        configHashMap[preventNavigationToAccountKey] = preventNavigationToAccount
        configHashMap[depositHardRedirectEnabledKey] = depositHardRedirectEnabled

        // A null redirect is left out of the JSON instead of being written as null.
        postLoginRedirect?.let { configHashMap[postLoginRedirectKey] = it }
        onDepositSuccessRedirect?.let { configHashMap[onDepositSuccessRedirectKey] = it }

        val cookiesToAdd = mutableMapOf(
           wrapperAppConfigKey to jsonCreator.createJSONString(configHashMap)
        )

        cookieUseCase.setCookies(cookiesToAdd)
    }
}
