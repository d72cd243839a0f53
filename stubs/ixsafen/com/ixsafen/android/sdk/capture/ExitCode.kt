// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture

enum class ExitCode { USER_LEFT_ACTIVITY, USER_CONSENT_DENIED, CAMERA_PERMISSION_DENIED }
