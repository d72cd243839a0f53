/*
 * Outcome the biometric promote dialog posts: accepted or declined.
 */
package com.cylanix.sportsbook.biometric

enum class PromoteBiometricResult {
    SUCCESS,
    DECLINED,
}
