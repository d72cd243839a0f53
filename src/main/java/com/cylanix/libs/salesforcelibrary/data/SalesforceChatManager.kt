/*
 * Opens a Salesforce chat for the current user and offers a satisfaction survey once a chat ends
 * properly. launchChat resolves the app domain, modal presenter and account through the IoC
 * container. On lifecycleScope it awaits the authentication status and, if authenticated, the
 * user, then hands a ChatConfig to chatService. A per-launch callback keeps the reported session
 * id for showSurveyDialog, whose positive button presents the survey in a modal web view on
 * defaultScope.
 */
package com.cylanix.libs.salesforcelibrary.data

import android.app.Activity
import android.content.Context
import com.cylanix.core.libs.account.contract.AuthenticationStatus
import com.cylanix.core.libs.account.contract.IAccount
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModal
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertConfig
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterAlertCta
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.CoreWebView
import com.cylanix.coremodules.webview.config.CoreWebViewConfig
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.libs.salesforcelibrary.R
import com.cylanix.libs.salesforcelibrary.domain.IGetProductNameUseCase
import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig
import com.cylanix.libs.salesforcelibrary.domain.toUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

/**
 * Salesforce Chat Manager responsible for handling and coordinating our salesforce sessions
 */
class SalesforceChatManager @Inject constructor(
    @param:Named("LIFECYCLE_COROUTINE_SCOPE") private val lifecycleScope: CoroutineScope,
    @param:Named("DEFAULT_COROUTINE_SCOPE") private val defaultScope: CoroutineScope,
    private val ioc: ICoreIoC,
    private val chatService: ISalesforceCharService,
    private val context: Context,
    private val config: SalesforceConfig,
    private val getProductNameUseCase: IGetProductNameUseCase
) : ISalesforceChatManager {
    /**
     * Resolved anew on each read; throws IllegalArgumentException when ICoreConfig or its context
     * is missing, so the survey alert and the modal both need it.
     */
    private val coreConfigContext: Context
        get() = ioc.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("CoreConfig context is not set")

    /**
     * Launches the chat UI for the user.
     */
    override fun launchChat() {
        // Checked first and synchronously: with no app domain, launchChat throws before any
        // presenter or account lookup and before any coroutine starts.
        val appDomain = ioc.resolve(ICoreConfig::class.java)?.config?.appDomain
            ?: throw IllegalArgumentException("AppDomain is not set")

        // Each elvis throws only when its resolve returns null; launch always returns a Job, so a
        // found presenter and account never reach the throws.
        ioc.resolve(IModalPresenter::class.java)?.run {
            ioc.resolve(IAccount::class.java)?.run {
                lifecycleScope.launch {
                    // Both calls go to the resolved IAccount, and the user is fetched only when
                    // the status is AUTHENTICATED.
                    val accountUser: User? = when (getAuthenticationStatus(appDomain).await()) {
                        AuthenticationStatus.UNAUTHENTICATED -> null
                        AuthenticationStatus.AUTHENTICATED -> getUserAsync(appDomain = appDomain).await()
                    }
                    // The product name is computed inside lifecycleScope, so nothing runs once
                    // that scope is no longer active. A null user is passed through, so chat is
                    // configured and launched in both cases.
                    launchSalesforce(
                        ChatConfig(
                            config = config,
                            user = accountUser?.toUser(),
                            product = getProductNameUseCase(appDomain),
                        )
                    )
                }
            } ?: throw IllegalArgumentException("Account is not initialized")
        } ?: throw IllegalArgumentException("ModalPresenter is not initialized")
    }

    /**
     * context must be an Activity here, or the cast throws ClassCastException; each launch gets
     * its own callback and therefore its own session id.
     */
    private fun launchSalesforce(chatConfig: ChatConfig) {
        chatService.launch(
            context as Activity,
            object : SalesforceChatServiceCallback {
                // Stays empty until onSessionIdReceived runs; the latest id received is the one
                // the survey link is built from.
                private var sessionId = ""

                override fun onSessionIdReceived(sessionId: String) {
                    this.sessionId = sessionId
                }

                override fun onSessionEndedProperly() {
                    showSurveyDialog(sessionId)
                }

                override fun onSessionEndedAbnormally() {
                }
            },
            chatConfig
        )
    }

    private fun showSurveyDialog(sessionId: String) {
        // The survey URL resource is a format string, and its placeholder is filled with the
        // session id.
        val surveyLink = String.format(
            coreConfigContext.getString(R.string.salesforce_chat_survey_url),
            sessionId
        )

        // With no modal presenter registered, no survey alert is shown and nothing is thrown.
        ioc.resolve(IModalPresenter::class.java)?.run {
            val alert = ModalPresenterAlertConfig(
                coreConfigContext.getString(R.string.csat_alert_title),
                coreConfigContext.getString(R.string.csat_alert_message),
                ModalPresenterAlertCta(
                    coreConfigContext.getString(R.string.csat_alert_action_positive),
                    {
                        // surveyLink is captured when the alert is built, so tapping the positive
                        // button opens the survey for this session.
                        launchCoreWebViewWithCsatSurvey(surveyLink)
                    }
                ),
                ModalPresenterAlertCta(
                    coreConfigContext.getString(R.string.csat_alert_action_negative),
                    {
                        // Unimplemented
                    }
                )
            )
            this.presentAlert(alert)
        }
    }

    private fun launchCoreWebViewWithCsatSurvey(surveyLink: String) {
        val modalPresenter = ioc.resolve(IModalPresenter::class.java)
        // Declared outside the coroutine so the dismiss lambda can capture it; it is set only once
        // presentModal's result has been awaited.
        var modal: IModal? = null
        defaultScope.launch {
            // The dismiss action reads modal when tapped, not when built.
            modal = modalPresenter?.presentModal(
                ModalPresenterConfig(
                    titleText = coreConfigContext.getString(R.string.csat_survey_modal_title),
                    leadingActionItem = ActionItem.Text(coreConfigContext.getString(R.string.csat_survey_modal_action)) {
                        // A tap that comes before that assignment finds modal null and dismisses
                        // nothing.
                        modal?.dismiss()
                    },
                )
            ) { context ->
                CoreWebView(context).apply {
                    config = CoreWebViewConfig(authMode = AuthMode.Current)
                    source = surveyLink
                }
            }?.await()
        }
    }
}
