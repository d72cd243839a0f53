package com.cylanix.android.awgeolocation.retrofit

data class ErrorBody(
    val errors: ArrayList<Error>
) {
  companion object {
    @JvmStatic
    fun parse(json: String?): ErrorBody? {
      return try {
        // Any parse failure, including malformed JSON or an exception from ErrorBodyParser, gives
        // null instead of throwing.
        GsonProvider.errorGsonInstance.fromJson(json, ErrorBody::class.java)
      } catch (e: Exception) {
        null
      }
    }

	  /**
	   * A convenience method to create an ErrorBody from parts.
	   *
	   * @param code The code of the error message.
	   * @param message The message.
	   * @param summary The summary.
	   */
	  fun with(code: String? = null, message: String? = null, summary: String? = null) : ErrorBody =
		  ErrorBody(
			  arrayListOf(Error(code, message, summary))
		  )
	}

	/**
	 * The method that would give us the first valid and available error.
	 */
  val error: Error?
    get() = errors.firstOrNull { !it.isEmpty() }
}
