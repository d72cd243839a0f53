package com.cylanix.android.awonfido

/**
 * Handles the callbacks from the Ixsafen SDK
 */
interface IAWIxsafenResultCallback {
    fun ixsafenSuccess(document: AWIxsafenDocType)
    /**
     * The calls shown here always pass a non-null message.
     */
    fun ixsafenFailure(type: AWIxsafenResultType, message: String?)
}
