package com.cylanix.sportsbook.api.docs

import com.cylanix.sportsbook.core.api.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Only the first element of "velvetec_license" is used, and any further entries are ignored.
 */
class FDVelveTecLicenseDocParser : JsonDeserializer<FDVelveTecLicenseDoc> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): FDVelveTecLicenseDoc {

        // This will pull out the object with the velvetecLicense array, then pull out the first
        // element, which is the current VelveTec license.
        val rootObjectWithLicenseArray = json
            ?.asJsonObject

        val velveTecLicenseArray = rootObjectWithLicenseArray
            ?.get("velvetec_license")
            ?.asJsonArray

        // A null root, a missing key or an empty array all end in this IllegalStateException.
        val licenseJson = velveTecLicenseArray
            ?.firstOrNull()
            ?:throw IllegalStateException("Null or Blank license found")

        // The element is parsed by the separate simpleGsonInstance rather than through context.
        return GsonProvider.simpleGsonInstance.fromJson(licenseJson, FDVelveTecLicenseDoc::class.java)
    }
}
