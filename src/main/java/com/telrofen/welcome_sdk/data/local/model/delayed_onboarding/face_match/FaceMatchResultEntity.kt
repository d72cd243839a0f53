/*
 * Holds one face-match result as plain values that default to zero, false or an empty string, with
 * id taken from the constructor's _id argument.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

class FaceMatchResultEntity(
    _id: Long = 0,
    val faceMatchId: Long = 0,
    val confidence: Double = 0.0,
    val isFaceMatched: Boolean = false,
    val isExistingUser: Boolean = false,
    val existingInterviewId: String = "",
    val isNameMatched: Boolean = false,
    val resultCode: String = "",
    val error: String = ""
) {
    val id: Long = _id
}
