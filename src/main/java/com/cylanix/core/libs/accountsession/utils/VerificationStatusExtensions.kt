/*
 * Decides whether a verification type still needs doing, from registration, that type's latest
 * status and the deceased flag.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.VerificationStatus

public fun VerificationStatus.requiresVerification(verificationTypeKey: String): Boolean {
    return if (registrationChecks.first().status == "REGISTERED") {
        // first throws NoSuchElementException when no entry matches the key.
        val verificationHistory = verificationStatuses.first { it.verificationType == verificationTypeKey }

        !(verificationHistory.verificationStatus == "VERIFIED" && !verificationMetadata.first().isDeceased)
    } else {
        true
    }
}
