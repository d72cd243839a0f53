package com.cylanix.core.libs.wallet.presenter

import android.content.Context
import com.cylanix.core.libs.wallet.WalletPage
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.webview.CoreWebView

/**
 * onCompletion receives the value the page finishes with; WalletPresenter uses it as the dismiss
 * value.
 */
interface IContentFactory {
    /** Create a [CoreWebView] that contains the content represented by the given [WalletPage]. */
    fun <T> create(context: Context, page: WalletPage<T>, appDomain: AppDomain?, onCompletion: (param: T?) -> Unit): CoreWebView
}
