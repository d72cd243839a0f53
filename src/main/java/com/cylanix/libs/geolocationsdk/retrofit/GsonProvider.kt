/*
 * Builds three lazily created Gson instances that all share one base setup. Each one skips
 * abstract, static and transient fields, uses DATE_FORMAT and adds
 * GsonPropertyValidationTypeAdapterFactory. simpleGsonInstance has nothing more. fullGsonInstance
 * adds custom adapters for the SDK document types. errorGsonInstance sends ErrorBody through
 * ErrorBodyParser, and that parser reads its inner parts with simpleGsonInstance.
 */
package com.cylanix.libs.geolocationsdk.retrofit

import com.cylanix.libs.geolocationsdk.docs.CreateJWTRequestSerializer
import com.cylanix.libs.geolocationsdk.docs.CreateJwtGeolocationDoc
import com.cylanix.libs.geolocationsdk.docs.VelveTecLicenseDoc
import com.cylanix.libs.geolocationsdk.docs.GeolocationDocParser
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLicenseDocParser
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDoc
import com.cylanix.libs.geolocationsdk.docs.LegacyVelveTecLocationDocParser
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDoc
import com.cylanix.libs.geolocationsdk.docs.SolutionParametersDocParser
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionDocParser
import com.cylanix.libs.geolocationsdk.docs.UpdateSolutionParametersDoc
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.lang.reflect.Modifier

/**
 * Global cached Gson instances to be shared by Retrofit instances.
 * Applies [GsonBuilder.excludeFieldsWithModifiers] to abstract, static and transient fields.
 */
class GsonProvider {
    companion object {
        /**
         * Applied to every instance through commonGsonBuilder, so all three read and write dates
         * with the same pattern.
         */
        internal const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'"
        /**
         * A new builder is returned on each call, so registrations made for one instance never
         * reach another.
         */
        private fun commonGsonBuilder(): GsonBuilder = GsonBuilder()
            .excludeFieldsWithModifiers(
                Modifier.ABSTRACT,
                Modifier.STATIC,
                Modifier.TRANSIENT
            )
            .setDateFormat(DATE_FORMAT)

        /**
         * by lazy builds the instance on first access and, in its default synchronized mode, only
         * once across threads.
         */
        @JvmStatic
        val simpleGsonInstance: Gson by lazy {
            commonGsonBuilder().registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory()).create()
        }

        /**
         * registerTypeAdapter binds each adapter to that exact class only, so subclasses of these
         * documents fall back to default reflection.
         */
        @JvmStatic
        val fullGsonInstance: Gson by lazy {
            commonGsonBuilder()
                .registerTypeAdapter(VelveTecLicenseDoc::class.java, LegacyVelveTecLicenseDocParser())
                .registerTypeAdapter(LegacyVelveTecLocationDoc::class.java, LegacyVelveTecLocationDocParser())
                .registerTypeAdapter(SolutionParametersDoc::class.java, SolutionParametersDocParser())
                .registerTypeAdapter(UpdateSolutionParametersDoc::class.java, UpdateSolutionDocParser())
                .registerTypeAdapter(CreateJwtGeolocationDoc::class.java, GeolocationDocParser())
                .registerTypeAdapter(IVelveTecApiClient.CreateJwtBody::class.java, CreateJWTRequestSerializer())
                .registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory()).create()
        }

        /**
         * Kept apart from fullGsonInstance so that ErrorBody parsing does not depend on the
         * document adapters.
         */
        @JvmStatic
        val errorGsonInstance: Gson by lazy {
            commonGsonBuilder()
                .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
                .registerTypeAdapterFactory(GsonPropertyValidationTypeAdapterFactory()).create()
        }
    }
}
