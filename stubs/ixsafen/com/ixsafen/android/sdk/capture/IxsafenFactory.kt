// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture

import android.content.Context

class IxsafenFactory private constructor(context: Context) {
    val client: Ixsafen = CaptureClient

    companion object {
        @JvmStatic
        fun create(context: Context): IxsafenFactory = IxsafenFactory(context)
    }
}
