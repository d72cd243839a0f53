/*
 * Parses a string into an AWIxsafenFaceCaptureType, and the result may be null.
 */
package com.cylanix.android.awonfido

interface IAWIxsafenFaceCaptureTypeParser {
    fun parse(value: String): AWIxsafenFaceCaptureType?
}
