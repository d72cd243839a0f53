package com.cylanix.core.libs.accountbiometrics.model

enum class BiometricCapabilityMethods(val raw: String) {

    GET_AVAILABILITY("getAvailability"),
    SET_CREDENTIALS("setCredentials"),
    GET_CREDENTIALS("getCredentials"),
    DELETE_CREDENTIALS("deleteCredentials"),
    PROMOTE_AND_SET_CREDENTIALS("promoteAndSetCredentials");

    companion object {
        /**
         * Creates a Capability enum from a matching string.
         * @param raw The String representation of the enum value.
         * @return The matching BiometricCapabilityMethods, or null when enum isn't found.
         */
        fun from(raw: String): BiometricCapabilityMethods? {
            values().forEach {
                if (it.raw == raw) {
                    return it
                }
            }
            return null
        }
    }
}
