/*
 * On construction, fetches and stores config only when the saved version code differs from the
 * current one.
 */
package com.cylanix.sportsbook.core.usecase

import com.cylanix.arch.prefstore.KeyValueStore

class UpdateLocalConfigUseCase(
    sharedPrefs: KeyValueStore,
    config: GetAsyncValue,
    info: DeviceInfo
) {
    init {
        val versionCode = info.versionCode()
        if (sharedPrefs.getString("sb_v2_version_code", defValue = "") != versionCode) {
            config.getValue {
                // Both keys go into one commit, so the version code is recorded only together with
                // the config it belongs to.
                it?.let { config ->
                    sharedPrefs
                        .edit()
                        .put("sb_v2_remote_config_data", config)
                        .put(
                            "sb_v2_version_code",
                            versionCode
                        )
                        .commit()
                }
            }
        }
    }
}
