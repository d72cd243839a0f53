// Stand-in for the Prove mobile-auth SDK (com.prove.sdk): the two steps the app implements against
// its own backend. The start step sends the device's address and returns the URL the device must
// open; the finish step exchanges the verification fingerprint (vfp) for the result.
package com.prove.sdk.mobileauth

import com.prove.sdk.core.AuthResult

/** What the authenticator knows of the run in progress. */
class AuthSessionContext(val deviceDescriptor: DeviceDescriptor)

/** The device as the authenticator sees it: its IP address on the active network. */
class DeviceDescriptor(val ipAddress: String)

interface StartStep {
    class Input(val deviceDescriptor: DeviceDescriptor)

    fun execute(params: Input?, context: AuthSessionContext?): AuthResult<String>
}

interface FinishStep {
    class Input(val vfp: String)

    fun execute(params: Input?, context: AuthSessionContext?): AuthResult<*>
}
