/*
 * Lists four biometric availability states, each paired with a matching raw string.
 */
package com.cylanix.core.libs.accountbiometrics.model

enum class BiometricsAvailability(val raw: String) {
    DATA("DATA"),
    NO_DATA("NO_DATA"),
    NOT_SUPPORTED("NOT_SUPPORTED"),
    NOT_ENROLLED("NOT_ENROLLED");
}
