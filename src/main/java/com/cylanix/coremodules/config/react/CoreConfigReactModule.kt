/*
 * Exposes the shared core configuration to JavaScript as the native module CoreConfigModule. From
 * JS you can read the current config, replace it with setConfig and request the installation id.
 * Config changes come back to JS as NewConfigEvent events. initialize starts a coroutine that
 * collects observableConfig, and invalidate cancels it, so the collector runs only while the
 * module is alive. Config, app domain and environment are turned into maps by the extension
 * converters, all through the injected argumentsWrapper.
 */
package com.cylanix.coremodules.config.react

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.coremodules.config.ICoreConfigSetter
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.ICoreConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class CoreConfigReactModule(
    reactContext: ReactApplicationContext,
    private val coreConfig: ICoreConfig,
    private val coreConfigSetter: ICoreConfigSetter,
    private val argumentsWrapper: IArgumentsWrapper,
    internal val eventEmitter: IEventEmitter,
    private val coroutineScope: CoroutineScope
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "CoreConfigModule"
    }

    /**
     * addListener and removeListeners are no-ops that the JS NativeEventEmitter expects to call.
     * Events are emitted whether or not any listener registered.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    /**
     * Holds the running collector so that a later initialize or invalidate can cancel it. It is
     * null while nothing is collecting.
     */
    private var configCollectorJob: Job? = null

    override fun initialize() {
        super.initialize()
        // Pushes every value observableConfig yields to JS as NewConfigEvent, until the module is
        // invalidated or coroutineScope ends. The collector starts before the context is handed to the
        // setter.
        configCollectorJob?.cancel()
        configCollectorJob = coroutineScope.launch {
            coreConfig.observableConfig.collect { config ->
                eventEmitter.emitEvent(NEW_CONFIG_EVENT_KEY, config?.toWritableMap())
            }
        }
        coreConfigSetter.setContext(reactApplicationContext)
    }

    override fun invalidate() {
        configCollectorJob?.cancel()
        configCollectorJob = null
        super.invalidate()
    }

    @ReactMethod
    fun getConfig(promise: Promise) {
        // Resolves with null when no config is set.
        promise.resolve(coreConfig.config?.toWritableMap())
    }

    @ReactMethod
    fun setConfig(config: ReadableMap) {
        // appDomain, environment and clientAuthToken are required. A missing key, or an
        // environment type that toEnvironment does not recognise (it returns null), throws
        // NullPointerException. version may be absent.
        val appDomain = config.getMap(APP_DOMAIN_KEY)?.toAppDomain()!!

        val environment = config.getMap(ENVIRONMENT_KEY)?.toEnvironment()!!

        val clientAuthToken = config.getString(CLIENT_AUTH_TOKEN_KEY)!!

        val version = config.getString(VERSION_KEY)

        coreConfigSetter.setConfig(
            Config(
                appDomain,
                clientAuthToken,
                environment,
                version
            )
        )
    }

    @ReactMethod
    fun getInstallationIdAsync(promise: Promise) {
        coroutineScope.launch {
            // The promise resolves on coroutineScope's dispatcher once the deferred completes.
            val installationId = coreConfig.getInstallationIdAsync().await()
            promise.resolve(installationId)
        }
    }

    /**
     * Uses the same keys that setConfig reads, so a map from getConfig or NewConfigEvent can be
     * passed back to setConfig.
     */
    private fun Config.toWritableMap(): WritableMap {
        val writableMap = argumentsWrapper.createMap()

        writableMap.apply {
            putString(VERSION_KEY, version)
            putString(CLIENT_AUTH_TOKEN_KEY, clientAuthToken)
            putMap(APP_DOMAIN_KEY, appDomain.toWritableMap(argumentsWrapper))
            putMap(ENVIRONMENT_KEY, environment.toWritableMap(argumentsWrapper))
        }
        return writableMap
    }

    companion object {
        private const val NEW_CONFIG_EVENT_KEY = "NewConfigEvent"

        private const val VERSION_KEY = "version"
        private const val CLIENT_AUTH_TOKEN_KEY = "clientAuthToken"
        private const val APP_DOMAIN_KEY = "appDomain"
        private const val ENVIRONMENT_KEY = "environment"
    }
}
