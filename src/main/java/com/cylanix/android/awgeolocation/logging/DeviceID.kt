package com.cylanix.android.awgeolocation.logging

import com.cylanix.android.awgeolocation.config.AppConfig
import java.io.File
import java.util.UUID

internal class DeviceID(val appConfig: AppConfig): IAttributeProvider {

    private var identifier: String? = null
    private val filename = "UUID"

    /**
     * Checks memory first, then the UUID file in app storage, else writes a new UUID there, so the
     * ID persists across launches.
     */
    private fun getID(): String? {
        identifier?.let { return identifier }

        // If no UUID write one to the file on disk or read the existing on disk
        val file = File(appConfig.context.filesDir, filename)
        if (file.exists()) {
            // readText never returns null, so any existing file ends the lookup here.
            identifier = file.readText()
            identifier?.let { return identifier }
        }

        // Generate a new UUID and write it to disk
        identifier = UUID.randomUUID().toString()
        file.writeText(identifier!!)
        return identifier
    }

    override fun getAttributes(): Map<String, String?> = mapOf(
            "id" to getID()
        )
}
