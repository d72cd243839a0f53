/*
 * Reads the first entry of the velvetec_license array and maps it into a VelveTecLicenseDoc,
 * throwing when that entry is absent.
 */
package com.cylanix.libs.geolocationsdk.docs

import com.cylanix.libs.geolocationsdk.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Parser that turns json strings into [VelveTecLicenseDoc]
 */
class LegacyVelveTecLicenseDocParser : JsonDeserializer<VelveTecLicenseDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VelveTecLicenseDoc {

        // Null json, a missing key or an empty array all end in the IllegalStateException.
        val complyLicenseElement = json?.asJsonObject?.get("velvetec_license")?.asJsonArray?.firstOrNull()
            ?: throw IllegalStateException("Null or Blank license found")

        // Uses the shared Gson instance, not the passed context.
        val result = GsonProvider.simpleGsonInstance.fromJson(complyLicenseElement, VelveTecLicenseDoc::class.java)

        return result
    }
}
