/*
 * Wraps an exception; equality follows the exception's equals, which is identity-based unless a
 * subclass overrides it.
 */
package com.cylanix.libs.geolocationsdk.usecases

data class VelveTecExceptionThrown(val exception: Exception)
