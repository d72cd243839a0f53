package com.cylanix.core.libs.accountsession.model

/**
 * @property [acknowledgements] Overall list of acknowledgements.
 */
data class Jurisdiction(
    val termsAndConditions: TermsAndConditions,
    val acknowledgements: List<Acknowledgement>,
)
