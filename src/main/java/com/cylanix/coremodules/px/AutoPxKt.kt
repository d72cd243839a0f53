/*
 * Reads a body into a string, or empty when null, then closes it.
 */
package com.cylanix.coremodules.px

import okhttp3.ResponseBody

internal fun ResponseBody?.getResponseBodySafely() = (this?.string() ?: "").also { this?.close() }
