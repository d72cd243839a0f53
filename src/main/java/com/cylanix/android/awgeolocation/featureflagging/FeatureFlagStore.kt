package com.cylanix.android.awgeolocation.featureflagging

/**
 * The flag lives in a companion object, so it is one mutable value shared by every reader in the
 * process.
 */
class FeatureFlagStore {
    companion object {
        /**
         * FeatureFlag [velveTecRequestsWithDifferentLicenseNameAreEquivalent]
         * determines whether or not two VelveTecRequests with the same other data but
         * different license names will be considered 'equivalent'.
         *
         * This is defaulted to true.
         */
        var velveTecRequestsWithDifferentLicenseNameAreEquivalent = true
    }
}
