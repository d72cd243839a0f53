/*
 * Wraps one response event of any type in a data class.
 */
package com.cylanix.android.awgeolocation.usecases

/**
 * Because the type is Any, readers must check or cast it.
 */
data class VelveTecResponse(val responseEvent: Any)
