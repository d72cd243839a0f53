/*
 * Face capture options; with None, the activity adds no face step.
 */
package com.cylanix.android.awonfido

public enum class AWIxsafenFaceCaptureType(private val value: String) {
    Photo("PHOTO"),
    Video("VIDEO"),
    None("NONE"),
}
