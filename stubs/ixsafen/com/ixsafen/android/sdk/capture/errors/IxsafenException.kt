// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture.errors

class IxsafenException(message: String) : Exception(message)
