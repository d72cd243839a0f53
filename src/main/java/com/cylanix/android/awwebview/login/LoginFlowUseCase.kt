/*
 * Tracks entry into and exit from a login flow, based on page ids and hosts. The state is kept in
 * one field. Start pages enter the flow and record the configured host. End pages or navigation to
 * a foreign host leave the flow and pass completion to the lock, which may defer it.
 */
package com.cylanix.android.awwebview.login

import com.cylanix.android.awwebview.IConfigProvider

internal class LoginFlowUseCase(
    private val loginFlowCompleteLock: ILoginFlowCompleteLock,
    private val configProvider: IConfigProvider,
) : ILoginFlowUseCase {

    private val loginFlowStartPageIds = listOf(
        "login",
        "join",
        "account.setUpMfa",
        "accept-terms",
        "verification",
    )

    private val loginFlowEndPageIds = listOf(
        "account",
        "externalReferrerOrHome",
        "close",
        "contests.discover",
    )

    private var loginFlowState: LoginFlowPageState = LoginFlowPageState.NotInLoginFlow

    /**
     * Substring check: with a stored domain of "example.com", the host "auth.example.com" keeps
     * the flow open, while "other.org" ends it. Nothing happens outside a flow.
     */
    override fun externalNavigation(host: String) {
        (loginFlowState as? LoginFlowPageState.InLoginFlow)?.let { inLoginFlow ->
            if (!host.contains(inLoginFlow.topLevelDomain)) {
                loginFlowState = LoginFlowPageState.NotInLoginFlow
                loginFlowCompleteLock.loginFlowCompleted()
            }
        }
    }

    override fun internalNavigation(pageId: String) {
        when {
            // Checked first, so hitting a start page again while in the flow re-records the host.
            loginFlowStartPageIds.contains(pageId) ->
                loginFlowState = configProvider.config?.run {
                    LoginFlowPageState.InLoginFlow(
                        domain.getHost(
                            environment,
                            region,
                            country,
                            devStackName,
                            customEnvWeb
                        )
                    )
                } ?: loginFlowState

            // End pages count only while in a flow, so completion is never signalled without a
            // prior start page.
            loginFlowState is LoginFlowPageState.InLoginFlow && loginFlowEndPageIds.contains(pageId) -> {
                loginFlowState = LoginFlowPageState.NotInLoginFlow
                loginFlowCompleteLock.loginFlowCompleted()
            }
        }
    }
}
