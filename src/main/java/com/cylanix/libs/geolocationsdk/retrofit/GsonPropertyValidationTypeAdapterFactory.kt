package com.cylanix.libs.geolocationsdk.retrofit

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Rejects an [IGsonPropertyValidator] document that Gson read without its required properties.
 */
class GsonPropertyValidationTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (!IGsonPropertyValidator::class.java.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T) = delegate.write(out, value)

            override fun read(reader: JsonReader): T {
                val value = delegate.read(reader)
                if (value != null && !(value as IGsonPropertyValidator).isValidAfterGsonDeserialization()) {
                    throw JsonParseException("Missing required properties in ${type.rawType.simpleName}")
                }
                return value
            }
        }
    }
}
