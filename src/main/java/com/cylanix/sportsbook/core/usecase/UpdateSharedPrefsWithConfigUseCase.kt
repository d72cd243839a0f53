/*
 * On construction, fetches config and saves any non-null result. If the fetch gives null, it falls
 * back to the stored copy, then parses the string as JSON.
 */
package com.cylanix.sportsbook.core.usecase

import com.cylanix.arch.prefstore.KeyValueStore
import org.json.JSONObject

class UpdateSharedPrefsWithConfigUseCase(sharedPrefs: KeyValueStore, config: GetAsyncValue) {
    init {
        config.getValue {
            it?.also { cfg ->
                sharedPrefs.edit().put("sb_v2_remote_config_data", cfg).commit()
            }
            // Example: a null fetch falls back to the string that an earlier run saved under the
            // same key.
            val storedData = it ?: sharedPrefs.getString("sb_v2_remote_config_data", defValue = "")
            try {
                if (storedData != null) {
                    JSONObject(storedData)
                } else {
                    JSONObject()
                }
            } catch (e: Exception) {
                // invalid config JSON is ignored
            }
        }
    }
}
