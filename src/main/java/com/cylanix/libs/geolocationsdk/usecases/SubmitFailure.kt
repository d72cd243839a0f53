/*
 * Lists the reasons a submit can fail as plain enum constants.
 */
package com.cylanix.libs.geolocationsdk.usecases

enum class SubmitFailure {
    UNKNOWN,
    REGION_NOT_SUPPORTED,
    DECRYPTION_FAILED,
    SESSION_MISMATCH,
    USER_NOT_RECOGNISED,
    DATA_NOT_RECOGNISED
}
