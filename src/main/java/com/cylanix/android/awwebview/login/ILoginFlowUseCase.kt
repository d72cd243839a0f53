/*
 * Contract for feeding page navigation events into login-flow tracking.
 */
package com.cylanix.android.awwebview.login

internal interface ILoginFlowUseCase {
    fun externalNavigation(host: String)
    fun internalNavigation(pageId: String)
}
