package com.cylanix.sportsbook.core.config

import android.content.Context
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.R
import java.io.File

abstract class ConfigProvider(context: Context,
                              private val sharedPref: KeyValueStore,
                              private val cacheDir: File) {

    abstract fun fdClientApiToken(): String
    abstract fun fdBaseHost(): String

    /** Whether the app opens the React Native experience (V2) rather than the web one (V1). */
    abstract fun launchStraightToV2(): Boolean
    abstract fun inInternalStateMode(): Boolean
    /**
     * These resource values are read once when the provider is constructed.
     */
    private val defaultUpdatesHost: String = context.getString(R.string.updates_host)
    protected val fdDefaultUrl: String = context.getString(R.string.fd_environment)
    protected val fdDefaultHost: String = context.getString(R.string.fd_host)
    private val domains = context.resources.getStringArray(R.array.whitelisted_domains).toList()
    private val awBaseUrl: String = context.getString(R.string.aw_base_url)

    abstract fun startingUrl(): String
    open fun updatesHost(): String = defaultUpdatesHost
    /**
     * When true, AuthProviderImp sends a fixed literal instead of the encoded client token.
     */
    open fun overridesClientAuth(): Boolean = false

    /**
     *  Provide location where caches should be placed.
     */
    fun cacheDir(): File = cacheDir

    /** The hosts whose pages are the app's own (cookies, state, game links). */
    fun whitelistedDomains(): List<String> = domains

    /** The start page of the account and wallet web app, whose cookies hold the login. */
    open fun startingAwUrl(): String = awBaseUrl

    /** Whether debug messages are also shown as toasts. */
    open fun showsDebugLogging(): Boolean = false

    /**
     * The client API URL is always the same as fdBaseHost.
     */
    fun fdClientApiUrl(): String = this.fdBaseHost()
}
