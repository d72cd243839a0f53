package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLicenseDocParser
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDoc
import com.cylanix.sportsbook.api.docs.FDVelveTecLocationDocParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Modifier

/**
 * Global cached Gson instances to be shared by the app's parsers and Retrofit instances.
 * Applies [GsonBuilder.excludeFieldsWithModifiers] to abstract, static and transient fields.
 */
class GsonProvider {
    companion object {
        private fun commonGsonBuilder(): GsonBuilder = GsonBuilder()
            .excludeFieldsWithModifiers(
                Modifier.ABSTRACT,
                Modifier.STATIC,
                Modifier.TRANSIENT
            )

        /**
         * No custom doc parsers, so the parsers below can use it to read their docs reflectively
         * without recursing.
         */
        @JvmStatic
        val simpleGsonInstance: Gson by lazy { commonGsonBuilder().create() }

        @JvmStatic
        val fullGsonInstance: Gson by lazy {
            commonGsonBuilder()
                .registerTypeAdapter(FDVelveTecLicenseDoc::class.java, FDVelveTecLicenseDocParser())
                .registerTypeAdapter(FDVelveTecLocationDoc::class.java, FDVelveTecLocationDocParser())
                .create()
        }
    }
}
