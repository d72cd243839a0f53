// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture.upload

import com.ixsafen.android.sdk.capture.DocumentType

class Captures(val document: Document?)

class Document(val type: DocumentType)
