/*
 * Implements IProveUseCase on top of ProveManager. Each call resolves ICoreConfig from the IoC
 * container and builds request headers from the config's client token and the web view's cookie.
 * It then initialises the manager with a weak context reference and an environment mapped from
 * config, and authenticates. prefill passes the mobileNumber from authentication into
 * proveManager.prefill, while prefillAuth hands that number straight to onSuccess. init must run
 * before authenticate in both paths.
 */
package com.cylanix.core.libs.accountprove.usecase

import android.content.Context
import com.cylanix.android.awprove.ProveManager
import com.cylanix.android.awprove.model.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.cylanix.coremodules.webview.ICoreWebView
import okhttp3.Credentials
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.net.URISyntaxException
import com.cylanix.coremodules.config.contract.Environment as CoreConfigEnvironment

class ProveUseCase(private val coreIoC: ICoreIoC, private val proveManager: ProveManager): IProveUseCase {


    /**
     * Resolved from the IoC container on every read rather than cached. Each access throws
     * IllegalArgumentException when ICoreConfig is not registered.
     */
    private val coreConfig: ICoreConfig
        get() = coreIoC.resolve(ICoreConfig::class.java)
            ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

    @Throws(URISyntaxException::class)
    private fun getEnvironment(): Environment {
        // A null config, a null environment or any other subtype falls back to Prod. DevStack
        // keeps its name, and Custom keeps its api and web values.
        val environment = when (val configEnvironment = coreConfig.config?.environment) {
            is CoreConfigEnvironment.QA -> Environment.QA
            is CoreConfigEnvironment.Cert -> Environment.Cert
            is CoreConfigEnvironment.DevStack -> Environment.DevStack(configEnvironment.name)
            is CoreConfigEnvironment.Custom -> Environment.Custom(configEnvironment.api,
                configEnvironment.web)
            else -> Environment.Prod // Default environment
        }
        return environment
    }

    private fun getAuthorizationToken(webView: ICoreWebView): String {
        // A missing X-Auth-Token cookie yields an empty string rather than null, so the header is
        // still built.
        val authTokenCookie = webView.cookies["X-Auth-Token"] ?: ""
        return authTokenCookie
    }

    /**
     * Returns null when config is absent. Otherwise it returns a Basic credential from
     * clientAuthToken with an empty password, plus the cookie token.
     */
    private fun getUserSessionData(webView: ICoreWebView): Map<String, String>? {
        return coreConfig.config?.let {
             mapOf(
                "Authorization" to Credentials.basic(it.clientAuthToken, ""),
                "X-Auth-Token" to getAuthorizationToken(webView)
            )
        }
    }

    @Throws(URISyntaxException::class, JSONException::class)
    override fun prefill(
        coreWebView: ICoreWebView,
        ssn: String,
        onSuccess: (JSONObject) -> (Unit),
        onError: (String) -> (Unit))
    {
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        // Only a weak reference is passed on, so this reference itself does not keep the context
        // alive.
        val contextReference = WeakReference<Context>(context)
        val userSessionData = getUserSessionData(coreWebView)

        // Must come before authenticate. It gets the same header map that prefill later reuses.
        proveManager.init(contextReference, userSessionData, getEnvironment())
        proveManager.authenticate({
            onError(it)
        }) { response ->
            val mobileNumber = try {
                // If mobileNumber is absent, the error goes to onError and the lambda returns, so
                // prefill is never called.
                response.getString("mobileNumber")
            } catch (e: JSONException) {
                onError(e.message ?: "")
                return@authenticate
            }
            // The same userSessionData is passed again, so both requests carry identical headers.
            proveManager.prefill(ssn,
                mobileNumber,userSessionData,
                onError = {
                    onError(it)
                }) {
                onSuccess(it)
            }
        }
    }

    @Throws(URISyntaxException::class, JSONException::class)
    override fun prefillAuth(
        coreWebView: ICoreWebView,
        onSuccess: (String) -> (Unit),
        onError: (String) -> (Unit)
    ) {
        // Same setup as prefill; only the handling after authenticate differs.
        val context = coreConfig.context
            ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")
        val contextReference = WeakReference<Context>(context)
        val userSessionData = getUserSessionData(coreWebView)

        proveManager.init(contextReference, userSessionData, getEnvironment())
        proveManager.authenticate({
            onError(it)
        }) { response ->
            kotlin.runCatching {  response.getString("mobileNumber") }.onSuccess {
                onSuccess(it)
            }.onFailure {
                onError(it.message ?: "")
            }
        }
    }

    companion object
}
