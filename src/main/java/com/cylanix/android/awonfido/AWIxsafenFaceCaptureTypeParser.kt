/*
 * Maps exact uppercase literals to face capture types, repeating the enum values rather than
 * reading them; any other input returns null.
 */
package com.cylanix.android.awonfido

public class AWIxsafenFaceCaptureTypeParser : IAWIxsafenFaceCaptureTypeParser {

    public override fun parse(value: String): AWIxsafenFaceCaptureType? {
        return when (value) {
            "VIDEO" -> AWIxsafenFaceCaptureType.Video
            "PHOTO" -> AWIxsafenFaceCaptureType.Photo
            "NONE" -> AWIxsafenFaceCaptureType.None
            else -> null
        }
    }
}
