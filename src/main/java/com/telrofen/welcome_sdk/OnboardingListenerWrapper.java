package com.telrofen.welcome_sdk;

/**
 * The SDK's listener around the host's
 * {@link IncodeWelcome.OnboardingListener}; each callback goes on to the host's listener, when there
 * is one. WrappedOnboardingListener adds the SDK's own clean-up before it.
 */
public class OnboardingListenerWrapper extends IncodeWelcome.OnboardingListener {
    private final IncodeWelcome.OnboardingListener listener;
    private final boolean closeOnFinish;

    public OnboardingListenerWrapper(IncodeWelcome.OnboardingListener listener, boolean closeOnFinish) {
        this.listener = listener;
        this.closeOnFinish = closeOnFinish;
    }

    @Override
    public void onSuccess() {
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onError(Throwable error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onUserCancelled() {
        if (listener != null) {
            listener.onUserCancelled();
        }
    }

    @Override
    public void onOnboardingSessionCreated(String token, String interviewId, String region) {
        if (listener != null) {
            listener.onOnboardingSessionCreated(token, interviewId, region);
        }
    }
}
