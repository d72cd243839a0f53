package com.cylanix.android.awonfido

/**
 * This enum defined the AWIxsafen Result Types that are returned from the Ixsafen SDK callbacks
 *
 * @param value String, the value can be used for looking up the relevant enum from a string
 */
enum class AWIxsafenResultType(val value: String) {
    /**
     * The string values are used for lookup from a string, so changing one breaks callers that
     * match on it.
     */
    UnsupportedDocument("UNSUPPORTED_DOCUMENT"),
    UserExit("USER_EXIT"),
    UserConsentDenied("USER_CONSENT_DENIED"),
    InvalidToken("INVALID_TOKEN"),
    UnknownError("UNKNOWN_ERROR"),
    NoOptionToLaunchActivity("NO_OPTION_TO_LAUNCH_ACTIVITY"),
}
