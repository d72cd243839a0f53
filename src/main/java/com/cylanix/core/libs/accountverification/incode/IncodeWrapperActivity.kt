/*
 * Hosts the Incode onboarding workflow in its own activity. It receives the token and API URL as
 * intent extras, builds the SDK on creation, applies common UI settings, and starts the workflow
 * with the shared result listener as its callback. A self-removing observer on that listener
 * finishes the activity once any result arrives, so success, cancellation and error all close the
 * screen. If SDK setup fails, the error is broadcast to observers and the activity finishes at
 * once.
 */
package com.cylanix.core.libs.accountverification.incode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.CoreIoC
import com.telrofen.welcome_sdk.CommonConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig

internal class IncodeWrapperActivity : Activity() {
    companion object {
        private const val REQUEST_EXTERNAL_TOKEN_EXTRA_KEY = "Token"
        private const val REQUEST_API_URL_EXTRA_KEY = "ApiUrl"

        fun startActivity(
            context: Context,
            token: String,
            apiUrl: String,
        ) {
            val intent = Intent(context, IncodeWrapperActivity::class.java)
            intent.putExtra(REQUEST_EXTERNAL_TOKEN_EXTRA_KEY, token)
            intent.putExtra(REQUEST_API_URL_EXTRA_KEY, apiUrl)
            // NEW_TASK is required because the context passed in may not be an Activity, such as
            // the context taken from core config.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private fun getApiUrl(): String = requireNotNull(intent.getStringExtra(REQUEST_API_URL_EXTRA_KEY))

    private fun getEnvironment(): Environment =
        requireNotNull(
            CoreIoC.instance.resolve(ICoreConfig::class.java)?.config?.environment,
            lazyMessage = {
                "Please ensure Environment is registered on CoreConfig via CoreIoC"
            },
        )

    private fun getSessionConfig(token: String): SessionConfig =
        SessionConfig.Builder()
            .setExternalToken(token)
            .build()

    private fun getToken(): String = requireNotNull(intent.getStringExtra(REQUEST_EXTERNAL_TOKEN_EXTRA_KEY))

    /**
     * Any exception from reading the URL, resolving the environment or building the SDK is
     * reported to the listener as an error and yields false. Logging is on for every environment
     * except Prod.
     */
    private fun initializeIncodeSDK(): Boolean =
        runCatching {
            IncodeWelcome.Builder(application, getApiUrl())
                .setLoggingEnabled(
                    getEnvironment() !is Environment.Prod,
                )
                .build()
            true
        }.onFailure { error ->
            IncodeWrapperResultListener.onError(
                Exception("Unable to initialize Incode SDK: $error"),
            )
        }.getOrDefault(false)

    private fun registerObserverForResult() {
        // The observer removes itself once the first result arrives
        var removeObserverCallback: (() -> Unit)? = null
        removeObserverCallback =
            IncodeWrapperResultListener.addObserver { _ ->
                finish()
                removeObserverCallback?.invoke()
            }
    }

    private fun setIncodeCommonConfig() {
        IncodeWelcome.getInstance().setCommonConfig(
            CommonConfig
                .Builder()
                .setShowExitConfirmation(true)
                .setShowCloseButton(false)
                .build(),
        )
    }

    private fun startWorkflow() {
        val isSDKInitialized = initializeIncodeSDK()
        // The setup error was already sent to observers before this activity registered its own,
        // so the activity must finish itself here.
        if (isSDKInitialized.not()) {
            finish()
        } else if (isSDKInitialized) {
            setIncodeCommonConfig()
            val sessionConfig = getSessionConfig(getToken())
            // The observer is registered before the workflow starts, so no result can arrive
            // unobserved.
            registerObserverForResult()
            IncodeWelcome.getInstance().startWorkflow(
                this,
                sessionConfig,
                IncodeWrapperResultListener,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startWorkflow()
    }
}
