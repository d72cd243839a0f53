package com.cylanix.core.libs.accountsession.model

/**
 * @property [acknowledgement] Acknowledgement code.
 */
data class Acknowledgement(
    val acknowledgement: String,
    val acknowledged: Boolean,
    val optional: Boolean,
    val seen: Boolean,
)
