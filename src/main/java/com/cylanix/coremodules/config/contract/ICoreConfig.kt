/*
 * Exposes the current config, a flow of config values, an optional context and an asynchronous
 * installation-id lookup.
 */
package com.cylanix.coremodules.config.contract

import android.content.Context

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

interface ICoreConfig {

    val config: Config?
    fun getInstallationIdAsync(): Deferred<String?>
    val observableConfig: Flow<Config?>
    val context: Context?
}
