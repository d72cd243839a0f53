package com.cylanix.libs.geolocationsdk.retrofit

data class ErrorBody(val errors: ArrayList<Error>) {
    /**
     * Returns 1st available Error with non-null, non-empty fields, or `null` if all are empty
     */
    val error: Error? get() = errors.firstOrNull { !it.isEmpty() }

    companion object {
        @JvmStatic
        fun parse(errorBodyString: String?): ErrorBody? =
            try {
                // Any parse failure, including malformed JSON, yields null instead of throwing.
                // This Gson routes ErrorBody through ErrorBodyParser.
                GsonProvider.errorGsonInstance.fromJson(errorBodyString, ErrorBody::class.java)
            } catch (_: Exception) {
                null
            }

        fun with(code: String? = null, message: String? = null, summary: String? = null) =
            ErrorBody(arrayListOf(Error(code, message, summary)))
    }
}
