package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError;

/** Hears a failed synchronisation of the stored (delayed) onboardings. */
public interface SyncDelayedOnboardingListener {
    void onError(DelayedOnboardingSyncError error);
}
