package com.cylanix.sportsbook.events

/**
 * The secondary constructor maps a raw Int through fromInt, and message defaults to null.
 */
data class FDGeoError(val code: VelveTecErrorCodes,
                      val message: String? = null,
                      val isNeedRetry: Boolean = false
) {
    // A null retry flag leaves isNeedRetry at its default
    constructor(code: Int, message: String?, isNeedRetry: Boolean?): this(
        code = VelveTecErrorCodes.fromInt(code), message = message, isNeedRetry = isNeedRetry ?: false)
}
