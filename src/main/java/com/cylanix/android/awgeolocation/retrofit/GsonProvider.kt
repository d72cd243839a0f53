/*
 * Holds three lazily built, shared Gson instances that start from one common builder setup and
 * differ only in their type adapters: plain, with the document parsers, and with the error-body
 * parser.
 */
package com.cylanix.android.awgeolocation.retrofit

import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDoc
import com.cylanix.android.awgeolocation.docs.VelveTecLicenseDocParser
import com.cylanix.android.awgeolocation.docs.VelveTecLocationDoc
import com.cylanix.android.awgeolocation.docs.VelveTecLocationDocParser
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Modifier

class GsonProvider {
  companion object {
	  const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss[.SSS]'Z'"
    /**
     * Returns a new builder on each call, so adapters registered for one instance never carry over
     * into another.
     */
    internal fun commonGsonBuilder() = GsonBuilder()
        .excludeFieldsWithModifiers(Modifier.ABSTRACT, Modifier.STATIC, Modifier.TRANSIENT)
        .setDateFormat(DATE_FORMAT)

	  @JvmStatic
	  val simpleGsonInstance: Gson by lazy {
      commonGsonBuilder()
          .create()
    }

	  @JvmStatic
    val fullGsonInstance: Gson by lazy {
      commonGsonBuilder()
          .registerTypeAdapter(VelveTecLicenseDoc::class.java, VelveTecLicenseDocParser())
          .registerTypeAdapter(VelveTecLocationDoc::class.java, VelveTecLocationDocParser())
          .create()
    }

	  @JvmStatic
    val errorGsonInstance: Gson by lazy {
      // ErrorBodyParser parses through simpleGsonInstance, which keeps this adapter from recursing
      // into itself.
      commonGsonBuilder()
	      .registerTypeAdapter(ErrorBody::class.java, ErrorBodyParser())
	      .create()
    }
  }
}
