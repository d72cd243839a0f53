package com.cylanix.core.libs.account.contract

/**
 * Hints how to get session.
 */
sealed class SessionHint {
    /**
     * Attempt to silently authenticate user without showing any UI
     */
    object Silent : SessionHint()

    /**
     * Attempt to get local session, do not hit the backend
     */
    object Local : SessionHint()

    /**
     * Attempt to authenticate user using normal prompt/ux
     */
    object Normal : SessionHint()

    /**
     * Attempt to authenticate user using biometrics or the normal prompt/ux
     */
    object BiometricsOrNormal : SessionHint()

    /**
     * Attempt to authenticate user ONLY using biometrics (exclude PIN/PassCode)
     */
    object BiometricsOnly : SessionHint()

    /**
     * Forcing a new sign in and will override any tokens / users stored in the app
     */
    object ForceNew : SessionHint()

    /**
     * show the new user onboarding flow
     */
    object NewUser : SessionHint()

    /**
     * Override current session with passed in login token
     */
    data class UseLoginToken (val token: String): SessionHint()
}
