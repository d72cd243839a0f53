// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture.ui.options

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.io.Serializable

/** One capture step: a document of [documentType] (issued in [country]) or, without one, a face ([video] or photo). */
class FlowStep internal constructor(
    internal val documentType: DocumentType?,
    internal val country: CountryCode?,
    internal val video: Boolean = false,
) : Serializable {
    internal val title: String
        get() = documentType?.let { "$it" + (country?.let { c -> " ($c)" } ?: "") } ?: if (video) "FACE_VIDEO" else "FACE_PHOTO"
}
