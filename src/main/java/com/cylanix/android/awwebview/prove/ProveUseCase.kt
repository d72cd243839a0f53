/*
 * Runs a Prove prefill by choosing the Prove environment from the app config, initialising the
 * ProveManager with session headers, authenticating, and then prefilling with the SSN and the
 * mobile number that authentication returned. Session headers combine a basic-auth client token
 * with the X-Auth-Token cookie read from the WebView cookie store for the configured domain.
 * Results and failures reach the caller through the onSuccess and onError callbacks.
 */
package com.cylanix.android.awwebview.prove

import android.content.Context
import android.webkit.CookieManager

import com.cylanix.android.awprove.ProveManager
import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awwebview.IConfigProvider
import com.cylanix.android.awwebview.tools.CookiesObject
import com.cylanix.android.awwebview.types.AWEnvironment

import java.lang.ref.WeakReference
import java.net.URISyntaxException

import okhttp3.Credentials

import org.json.JSONException
import org.json.JSONObject

class ProveUseCase(
    private val context: WeakReference<Context>,
    private val proveManager: ProveManager,
    private val configProvider: IConfigProvider,
    private val cookieManager: CookieManager
) : IProveUseCase {
    @Throws(URISyntaxException::class, JSONException::class)
    override fun prefill(ssn: String, onSuccess: (JSONObject) -> Unit, onError: (String) -> Unit) {
        val config = configProvider.config
        // A missing config falls back to Prod, and an absent DevStack name or custom URL becomes
        // an empty string.
        val environment = when (config?.environment) {
            null, AWEnvironment.Prod -> Environment.Prod
            AWEnvironment.QA -> Environment.QA
            AWEnvironment.Dev -> Environment.Dev
            AWEnvironment.Cert -> Environment.Cert
            AWEnvironment.DevStack -> Environment.DevStack(configProvider.config?.devStackName ?: "")
            // This branch is reached only when config is non-null, so the !! cannot throw.
            AWEnvironment.Custom -> Environment.Custom(
                config!!.customEnvApi ?: "",
                config.customEnvWeb ?: ""
            )
        }
        proveManager.init(
            context = context,
            authHeaders = getUserSessionData(),
            environment = environment
        )
        proveManager.authenticate(
            { error -> onError(error) },
            { response ->
                val mobileNumber = try {
                    // A response without mobileNumber reports the JSON error and returns without
                    // calling prefill.
                    response.getString("mobileNumber")
                } catch (e: JSONException) {
                    onError(e.message ?: "")
                    return@authenticate
                }
                // Headers are built again here, so the cookie store is read as it stands after
                // authentication.
                proveManager.prefill(
                    ssn,
                    mobileNumber,
                    headers = getUserSessionData(),
                    { error -> onError(error) },
                    { response -> onSuccess(response) }
                )
            }
        )
    }

    /**
     * Returns null when no config is set, in which case init and prefill receive no auth headers.
     */
    private fun getUserSessionData(): Map<String, String>? {
        return configProvider.config?.let { config ->
            val cookieDomain = config.domain.getCookieDomain(
                config.environment,
                config.country,
                config.devStackName
            )
            cookieManager.flush()
            val additionalHeaders = cookieManager.getCookie(cookieDomain)?.let {
                CookiesObject.parse(it)["X-Auth-Token"]
            }
            // The client token is the basic-auth user name with an empty password, and a missing
            // token becomes an empty string.
            val basicAuth = Credentials.basic(config.clientAuthToken ?: "", "")
            mapOf(
                "Authorization" to basicAuth,
                "X-Auth-Token" to (additionalHeaders ?: "")
            )
        }
    }

    companion object
}
