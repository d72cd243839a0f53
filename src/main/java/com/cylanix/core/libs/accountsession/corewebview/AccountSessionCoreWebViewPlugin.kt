package com.cylanix.core.libs.accountsession.corewebview

import android.net.Uri
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.accountsession.SessionManager
import com.cylanix.core.libs.accountsession.productKey
import com.cylanix.core.libs.accountsession.model.SessionResult
import com.cylanix.core.libs.accountsession.requestcache.IRequestCache
import com.cylanix.core.libs.accountsession.usecase.LogSessionEventUseCase
import com.cylanix.core.libs.accountsession.utils.IExternalURLHandler
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.AuthMode
import com.cylanix.coremodules.webview.ICoreWebView
import com.cylanix.coremodules.webview.plugins.ICoreWebViewPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CompletableDeferred

/**
 * `AccountSessionCoreWebViewPlugin` is a plugin for CoreWebView that makes account session related
 * checks and creates sessions when necessary. It covers following logic:
 *
 * 1- If a join or login url in the blocklist is called, it authenticates the user and loads the
 *    referrer url, if there is one.
 * 2- If a gambling helpline url in the blocklist is called, it is opened in the external browser.
 * 3- Listens to InternalNavigations, creates a session if there is no active session, and clears
 *    the session on logout.
 **/
public class AccountSessionCoreWebViewPlugin internal constructor(
    private val coroutineScope: CoroutineScope,
    private val coreIoC: ICoreIoC,
    private val externalURLHandler: IExternalURLHandler,
    private val getQueryParameter: (String) -> String? = { url ->
        Uri.parse(url).getQueryParameter("referrer")
    },
    private val logSessionEventUseCase: LogSessionEventUseCase,
    private val remoteSessionCache: IRequestCache<SessionResult>
) : ICoreWebViewPlugin {

    // Toggled only through disableBlocklist and enableBlocklist; it gates the join and login
    // patterns.
    private var isJoinAndLoginBlocklistEnabled: Boolean = true

    override val id: String = "cylanix/account-session/session"

    override val onUrlBlocked: (ICoreWebView, String) -> Unit = { cwv, url ->
        coroutineScope.launch {
            // Branches are tried in order and only the first match runs, so a url matching both
            // the join and login patterns is handled as join.
            when {
                Regex("""(https|http):\/\/account.*(siteone\.example|sitetwo\.example|sitethree\.example|sitefour\.example|sitefive\.example)/join.*""")
                    .containsMatchIn(input = url) -> {
                    createSessionForBlocklist(cwv, url, SessionHint.NewUser)
                }
                Regex("""(https|http):\/\/account.*(siteone\.example|sitetwo\.example|sitethree\.example|sitefour\.example|sitefive\.example)/login.*""")
                    .containsMatchIn(input = url) -> {
                    createSessionForBlocklist(cwv, url, SessionHint.Normal)
                }
                Regex(""".*.1800gambler.*""").containsMatchIn(input = url) -> {
                    externalURLHandler.openUrlInBrowser(url)
                }
            }
        }
    }

    override val subscribedTopics: Set<String> = setOf("internal-navigation")

    override val onMessage: (
        ICoreWebView,
        String,
        String,
        String?,
        CompletableDeferred<String>?
    ) -> Unit = { cwv, topic, method, payload, _ ->

        if (InternalNavigationHelper.isInternalNavigation(topic, method)) {

            coroutineScope.launch {

                // Join and login only create a session when none of the listed hints is active for
                // the product key; logout clears the session whether or not one is active.
                if (
                    InternalNavigationHelper.isJoin(payload) && !remoteSessionCache.isActive(
                            productKey,
                            SessionHint.Normal,
                            SessionHint.NewUser,
                            SessionHint.ForceNew,
                            SessionHint.BiometricsOrNormal,
                            SessionHint.BiometricsOnly
                        )
                ) {
                    createSessionForInternalNavigation(cwv, SessionHint.NewUser)
                    // The event is logged only after the session call returns, because the call
                    // above suspends until authentication finishes.
                    logSessionEventUseCase.logEvent(
                        "info",
                        "Internal Navigation to join found, getSessionAsync(NewUser) is called"
                    )
                } else if (
                    InternalNavigationHelper.isLogin(payload) && !remoteSessionCache.isActive(
                            productKey,
                            SessionHint.Normal,
                            SessionHint.NewUser,
                            SessionHint.ForceNew,
                            SessionHint.BiometricsOrNormal,
                            SessionHint.BiometricsOnly
                        )
                ) {
                    createSessionForInternalNavigation(cwv, SessionHint.ForceNew)
                    logSessionEventUseCase.logEvent(
                        "info",
                        "Internal Navigation to login found, getSessionAsync(ForceNew) is called"
                    )
                } else if (InternalNavigationHelper.isLogout(payload)) {
                    sessionManager.clearSession(cwv.config?.appDomain)
                    coreModalPresenter?.dismissAllModals()
                    logSessionEventUseCase.logEvent(
                        "info",
                        "Internal Navigation to logout found, clearSession() is called"
                    )
                }
            }
        }
    }

    // The getter rebuilds the list on each read, so toggling the flag applies on the next read;
    // the third pattern is always present.
    override val urlBlockList: List<String>
        get() = listOfNotNull(
            """(https|http):\/\/account.*(siteone\.example|sitetwo\.example|sitethree\.example|sitefour\.example|sitefive\.example)/login.*"""
                .takeIf { isJoinAndLoginBlocklistEnabled },
            """(https|http):\/\/account.*(siteone\.example|sitetwo\.example|sitethree\.example|sitefour\.example|sitefive\.example)/join.*"""
                .takeIf { isJoinAndLoginBlocklistEnabled },
            """.*.1800gambler.*"""
        )

    private val coreConfigAppDomain: AppDomain?
        get() = coreIoC.resolve(ICoreConfig::class.java)?.config?.appDomain

    private val coreModalPresenter: IModalPresenter?
        get() = coreIoC.resolve(IModalPresenter::class.java)

    private val productKey: String?
        get() = coreIoC.resolve(ICoreConfig::class.java)?.config?.appDomain?.productKey

    // Throws IllegalArgumentException when SessionManager is not registered, including during
    // logout handling.
    private val sessionManager: SessionManager
        get() = coreIoC.resolve(SessionManager::class.java)
            ?: throw IllegalArgumentException("Please make sure to register SessionManager on CoreIoC")

    private suspend fun authenticate(hint: SessionHint): Boolean {
        // True only when the session call completes with a non-null result.
        return sessionManager.getSessionAsync(hint).await() != null
    }

    /**
     * Creates session for URLs that are in blocklist, such as join & login.
     * Within the host app and without a referrer query param, the url is loaded as is.
     * Otherwise it waits for the session to be created and loads the referrer url, if there is one.
     * If no session is created, it dismisses the modals when the CWV is in normal auth mode.
     **/
    private suspend fun createSessionForBlocklist(
        cwv: ICoreWebView,
        url: String,
        hint: SessionHint
    ) {
        val referrerQueryParam = runCatching {
            getQueryParameter(url)
        }.getOrNull()?.takeUnless {
            it.isNullOrBlank()
        }?.takeIf {
            isWebUrl(it)
        }

        val isSameAppDomain = isHostApp(cwv)
        // Inside the host app with no usable referrer, the blocked url is loaded directly and no
        // session is requested.
        if (isSameAppDomain && referrerQueryParam == null) {
            cwv.source = url
            return
        }

        if (authenticate(hint = hint)) {
            // A successful session forces Normal auth mode; a null config stays null.
            if (cwv.config?.authMode != AuthMode.Normal) {
                cwv.config = cwv.config?.copy(authMode = AuthMode.Normal)
            }

            // Without a referrer the blocked url is not loaded after authentication.
            if (!referrerQueryParam.isNullOrBlank()) {
                cwv.source = referrerQueryParam
            }
        } else if (cwv.config?.authMode == AuthMode.Normal) {
            coreModalPresenter?.dismissAllModals()
        }
    }

    /**
     * Outside the host app, creates a session and modifies the CWV authMode accordingly.
     * If no session is created and the CWV is in normal auth mode, it dismisses the modals.
     * Otherwise waits for 0.1 sec and loads the previous URL again.
     **/
    private suspend fun createSessionForInternalNavigation(
        cwv: ICoreWebView,
        hint: SessionHint
    ) {
        // Inside the host app no session is requested and the source is left untouched.
        if (isHostApp(cwv)) return

        val source = cwv.source
        // The current source is saved before blanking so it can be reloaded after the session
        // call; on failure in Normal auth mode it returns early and the view stays on about:blank.
        cwv.source = "about:blank"
        if (authenticate(hint = hint)) {
            if (cwv.config?.authMode != AuthMode.Normal) {
                cwv.config = cwv.config?.copy(authMode = AuthMode.Normal)
            }
        } else {
            if (cwv.config?.authMode == AuthMode.Normal) {
                coreModalPresenter?.dismissAllModals()
                return
            }
        }
        // Wait briefly before restoring the previous source.
        delay(100)
        cwv.source = source
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = runCatching { Uri.parse(url).scheme }.getOrNull()
        // A null or unparseable scheme makes both comparisons false.
        return scheme.equals("https", ignoreCase = true) || scheme.equals("http", ignoreCase = true)
    }

    private fun isHostApp(cwv: ICoreWebView): Boolean {
        // A config or appDomain of null counts as the host app.
        return cwv.config?.appDomain == coreConfigAppDomain || cwv.config?.appDomain == null
    }

    public fun disableBlocklist() {
        isJoinAndLoginBlocklistEnabled = false
    }

    public fun enableBlocklist() {
        isJoinAndLoginBlocklistEnabled = true
    }
}
