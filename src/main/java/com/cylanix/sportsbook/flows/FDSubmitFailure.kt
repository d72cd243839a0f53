/*
 * Six named failure kinds, usable in exhaustive when expressions.
 */
package com.cylanix.sportsbook.flows

enum class FDSubmitFailure {

    UNKNOWN,
    STATE_NOT_SUPPORTED,
    DECRYPTION_FAILED,
    SESSION_MISMATCH,
    USER_NOT_RECOGNISED,
    DATA_NOT_RECOGNISED
}
