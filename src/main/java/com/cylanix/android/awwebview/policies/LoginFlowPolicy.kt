package com.cylanix.android.awwebview.policies

import android.webkit.WebResourceRequest
import com.cylanix.android.awwebview.login.ILoginFlowUseCase

/**
 * Notifies the login flow use case of the host of each navigation request
 */
internal class LoginFlowPolicy(
    private val usecase: ILoginFlowUseCase
) : IWebViewPolicy {

    override fun shouldOverrideUrlLoading(request: WebResourceRequest?): Boolean {
        request?.url?.host?.let { host ->
            usecase.externalNavigation(host)
        }
        // Never overrides; requests without a host are not reported.
        return false
    }

}
