package com.telrofen.welcome_sdk.modules;

/**
 * The SELFIE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class SelfieScan extends BaseModule {
    public enum Mode {
        ENROLL, LOGIN
    }

    public enum LivenessDetectionMode {
        LOCAL, SERVER
    }

    public enum FaceAuthMode {
        LOCAL, SERVER
    }

    public enum FaceRecognitionMode {
        LOCAL
    }

    private boolean assistedOnboardingEnabled;
    private int autoCaptureTimeout;
    private boolean brightnessCheckEnabled;
    private float brightnessThreshold;
    private int captureAttempts;
    private boolean eyesClosedCheckEnabled;
    private boolean headCoverCheckEnabled;
    private boolean lensesCheckEnabled;
    private LivenessDetectionMode livenessDetectionMode;
    private boolean maskCheckEnabled;
    private Mode mode;
    private boolean showTutorials;
    private boolean streamFramesEnabled;
    private boolean waitForTutorials;

    private SelfieScan(Builder builder) {
        super(Modules.SELFIE);
        this.assistedOnboardingEnabled = builder.assistedOnboardingEnabled;
        this.autoCaptureTimeout = builder.autoCaptureTimeout;
        this.brightnessCheckEnabled = builder.brightnessCheckEnabled;
        this.brightnessThreshold = builder.brightnessThreshold;
        this.captureAttempts = builder.captureAttempts;
        this.eyesClosedCheckEnabled = builder.eyesClosedCheckEnabled;
        this.headCoverCheckEnabled = builder.headCoverCheckEnabled;
        this.lensesCheckEnabled = builder.lensesCheckEnabled;
        this.livenessDetectionMode = builder.livenessDetectionMode;
        this.maskCheckEnabled = builder.maskCheckEnabled;
        this.mode = builder.mode;
        this.showTutorials = builder.showTutorials;
        this.streamFramesEnabled = builder.streamFramesEnabled;
        this.waitForTutorials = builder.waitForTutorials;
    }

    public boolean isAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public boolean isBrightnessCheckEnabled() {
        return brightnessCheckEnabled;
    }

    public float getBrightnessThreshold() {
        return brightnessThreshold;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    public boolean isEyesClosedCheckEnabled() {
        return eyesClosedCheckEnabled;
    }

    public boolean isHeadCoverCheckEnabled() {
        return headCoverCheckEnabled;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public LivenessDetectionMode getLivenessDetectionMode() {
        return livenessDetectionMode;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public Mode getMode() {
        return mode;
    }

    public boolean getShowTutorials() {
        return showTutorials;
    }

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public boolean isWaitForTutorials() {
        return waitForTutorials;
    }

    public static class Builder {
        private boolean assistedOnboardingEnabled;
        private int autoCaptureTimeout;
        private boolean brightnessCheckEnabled;
        private float brightnessThreshold;
        private int captureAttempts;
        private boolean eyesClosedCheckEnabled;
        private boolean headCoverCheckEnabled;
        private boolean lensesCheckEnabled;
        private LivenessDetectionMode livenessDetectionMode;
        private boolean maskCheckEnabled;
        private Mode mode;
        private boolean showTutorials;
        private boolean streamFramesEnabled;
        private boolean waitForTutorials;

        public Builder setAssistedOnboardingEnabled() {
            this.assistedOnboardingEnabled = true;
            return this;
        }

        public Builder setAutoCaptureTimeout(int autoCaptureTimeout) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            return this;
        }

        public Builder setBrightnessCheckEnabled(boolean brightnessCheckEnabled) {
            this.brightnessCheckEnabled = brightnessCheckEnabled;
            return this;
        }

        public Builder setBrightnessThreshold(float brightnessThreshold) {
            this.brightnessThreshold = brightnessThreshold;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        public Builder setEyesClosedCheckEnabled(boolean eyesClosedCheckEnabled) {
            this.eyesClosedCheckEnabled = eyesClosedCheckEnabled;
            return this;
        }

        public Builder setHeadCoverCheckEnabled(boolean headCoverCheckEnabled) {
            this.headCoverCheckEnabled = headCoverCheckEnabled;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setLivenessDetectionMode(LivenessDetectionMode livenessDetectionMode) {
            this.livenessDetectionMode = livenessDetectionMode;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setMode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setStreamFramesEnabled(boolean streamFramesEnabled) {
            this.streamFramesEnabled = streamFramesEnabled;
            return this;
        }

        public Builder setWaitForTutorials(boolean waitForTutorials) {
            this.waitForTutorials = waitForTutorials;
            return this;
        }

        public SelfieScan build() {
            return new SelfieScan(this);
        }
    }
}
