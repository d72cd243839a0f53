/*
 * Models the ways an Interchecks flow can fail, each case pairing an ErrorStatus with a readable
 * message; every case here reports FAILURE.
 */
package com.cylanix.core.libs.wallet.interchecks

import com.cylanix.core.libs.wallet.utils.ErrorStatus

internal sealed class InterchecksError(val status: ErrorStatus, val message: String) {
    object UserExitedPlaid : InterchecksError(
        status = ErrorStatus.FAILURE,
        message = "Tab closed by user"
    )
    object FailedCompletion : InterchecksError(
        status = ErrorStatus.FAILURE,
        message = "Failed to process completion"
    )
    object InvalidCallback : InterchecksError(
        status = ErrorStatus.FAILURE,
        message = "Invalid or missing callback URL"
    )
    /**
     * Carries any unrecognized code into the message, e.g. "X" gives "Unknown error code: X".
     */
    data class Unknown(val actualCode: String) : InterchecksError(
        status = ErrorStatus.FAILURE,
        message = "Unknown error code: $actualCode"
    )
}
