/*
 * Holds one shared Gson, built lazily and thread-safely on first access to instance. It skips
 * abstract, static and transient fields, parses dates with DATE_FORMAT and decodes ErrorBody
 * through ErrorBodyParser. Every caller gets the same configured object.
 */
package com.cylanix.android.realitycheck.api

import com.cylanix.android.realitycheck.api.error.ErrorBodyParser
import com.cylanix.android.realitycheck.api.error.ErrorBody
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier
import kotlin.jvm.JvmStatic

internal class GsonProvider {
    companion object {
        const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'"
        private val gson: Gson by lazy {
            GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.ABSTRACT, Modifier.STATIC, Modifier.TRANSIENT)
                .setDateFormat(DATE_FORMAT)
                .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
                .create()
        }

        @JvmStatic
        val instance: Gson
            get() {
                return gson
            }
    }
}
