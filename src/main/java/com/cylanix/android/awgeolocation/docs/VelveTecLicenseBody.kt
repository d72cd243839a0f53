/*
 * Carries one nullable license string, serialized under the key license.
 */
package com.cylanix.android.awgeolocation.docs

internal data class VelveTecLicenseBody(
    val license: String?
)
