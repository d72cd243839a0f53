package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

/**
 * Listener which is called once the Onboarding Session has been created.
 */

@Keep
public interface OnboardingSessionListener extends BaseListener {

    /**
     * Triggered when the Onboarding Session has been created.
     *
     * @param interviewerId            The Id of the Interviewer, may be {@code null}.
     * @param sessionId                Session Id, may be {@code null}.
     * @param deprecated               deprecated parameter.
     */
    void onOnboardingSessionCreated(@Nullable String interviewerId, @Nullable String sessionId, @Deprecated String deprecated);
}
