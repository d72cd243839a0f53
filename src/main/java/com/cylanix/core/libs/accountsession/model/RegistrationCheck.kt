package com.cylanix.core.libs.accountsession.model

/**
 * One registration check of a user's verification status, e.g. status "REGISTERED".
 */
data class RegistrationCheck(val status: String)
