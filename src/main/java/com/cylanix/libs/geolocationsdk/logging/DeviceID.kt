/*
 * Provides a per-install identifier as the "id" attribute. It reads the identifier from a file
 * named UUID in the app's files directory, or generates a random UUID and saves it there.
 */
package com.cylanix.libs.geolocationsdk.logging

import com.cylanix.libs.geolocationsdk.config.AppConfig

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceID constructor(
    val appConfig: AppConfig
) : IAttributeProvider {

    private val filename = "UUID"
    /**
     * Volatile because the IO coroutine writes this value while other threads read it.
     */
    @Volatile
    private var identifier: String? = null
    /**
     * Null until the background load finishes, so attributes taken right after construction may
     * carry a null id.
     */
    internal val ID: String?
        get() = identifier

    override fun getAttributes(): Map<String, String?> {
        return mapOf("id" to ID)
    }

    init {
        // Load the stored identifier, or create and persist a new one
        CoroutineScope(Dispatchers.IO).launch {
            val f = File(appConfig.context.filesDir, filename)
            if (f.exists()) {
                identifier = f.readText()
            }
            if (identifier == null) {
                identifier = UUID.randomUUID().toString()
                f.writeText(identifier!!)
            }
        }
    }
}
