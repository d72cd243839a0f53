/*
 * Decides whether a user must go through onboarding for a jurisdiction. It returns true as soon as
 * the accepted terms version differs from the latest, or any acknowledgement is either mandatory
 * but neither acknowledged nor attested, or optional but unseen. It returns false otherwise,
 * including when there are no acknowledgements.
 */
package com.cylanix.core.libs.accountsession.utils

import com.cylanix.core.libs.accountsession.model.Acknowledgement
import com.cylanix.core.libs.accountsession.model.Jurisdiction
import com.cylanix.core.libs.accountsession.model.TermsAndConditions

fun Jurisdiction.requiresUserOnboarding(): Boolean {
    if (termsAndConditions.lastAcceptedIsNotLatest()) {
        return true
    }
    for (acknowledgement in acknowledgements) {
        if (acknowledgement.mandatoryAcknowledgementHasNotBeenAcknowledged() ||
            acknowledgement.optionalAcknowledgementHasNotBeenSeen()
        ) {
            return true
        }
    }
    return false
}

/**
 * Example: a mandatory item with acknowledged false but acknowledgement "SUCCESSFULLY_ATTESTED" is
 * not pending.
 */
private fun Acknowledgement.mandatoryAcknowledgementHasNotBeenAcknowledged(): Boolean =
    !optional && !acknowledged && acknowledgement != "SUCCESSFULLY_ATTESTED"

private fun Acknowledgement.optionalAcknowledgementHasNotBeenSeen(): Boolean =
    optional && !seen

/**
 * Any difference counts, not only an older accepted version.
 */
private fun TermsAndConditions.lastAcceptedIsNotLatest(): Boolean =
    !(lastAcceptedVersion == latestVersion)
