package com.cylanix.sportsbook.config

import android.content.Context
import com.cylanix.arch.prefstore.KeyValueStore
import com.cylanix.sportsbook.core.config.ConfigProvider
import org.json.JSONObject
import java.io.File

/**
 * The production configuration: the FD API and updates hosts stored in the preferences, else those
 * of the resources; switches from the sportsbook config that the config use cases store there.
 */
class ProdConfigProvider(
    context: Context,
    private val sharedPref: KeyValueStore,
    cacheDir: File
) : ConfigProvider(context, sharedPref, cacheDir) {

    override fun fdClientApiToken(): String = CLIENT_API_TOKEN

    override fun fdBaseHost(): String = sharedPref.getString(KEY_FD_HOST, "").ifEmpty { fdDefaultHost }

    override fun updatesHost(): String = sharedPref.getString(KEY_UPDATES_HOST, "").ifEmpty { super.updatesHost() }

    override fun startingUrl(): String = fdDefaultUrl

    override fun launchStraightToV2(): Boolean = storedConfig()?.optBoolean(KEY_LAUNCH_V2, true) ?: true

    override fun inInternalStateMode(): Boolean = sharedPref.getBool(KEY_INTERNAL_STATE_MODE, false)

    /** The stored sportsbook config, or null when none is stored or it is not JSON. */
    private fun storedConfig(): JSONObject? =
        sharedPref.getString(KEY_CONFIG, "").takeIf { it.isNotEmpty() }?.let { runCatching { JSONObject(it) }.getOrNull() }

    private companion object {
        const val CLIENT_API_TOKEN = "YOUR_CLIENT_API_TOKEN"
        const val KEY_CONFIG = "sb_v2_remote_config_data"
        const val KEY_LAUNCH_V2 = "launchStraightToV2"
        const val KEY_INTERNAL_STATE_MODE = "internal_state_mode"
        const val KEY_FD_HOST = "fd_host"
        const val KEY_UPDATES_HOST = "updates_host"
    }
}
