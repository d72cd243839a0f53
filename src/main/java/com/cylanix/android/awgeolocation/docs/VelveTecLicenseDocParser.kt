package com.cylanix.android.awgeolocation.docs

import com.cylanix.android.awgeolocation.retrofit.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class VelveTecLicenseDocParser : JsonDeserializer<VelveTecLicenseDoc> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): VelveTecLicenseDoc {

        // Only the first element of velvetec_license is used. A missing key, a null root or an
        // empty array throws.
        val licenseElement =
            json
                ?.asJsonObject
                ?.get("velvetec_license")
                ?.asJsonArray
                ?.firstOrNull()
                ?: throw IllegalStateException("Null or Blank license found")

        // The element is mapped by simpleGsonInstance, not by the deserialization context.
        return GsonProvider.simpleGsonInstance.fromJson(
            licenseElement,
            VelveTecLicenseDoc::class.java
        )
    }
}
