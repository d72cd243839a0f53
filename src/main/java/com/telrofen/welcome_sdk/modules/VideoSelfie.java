package com.telrofen.welcome_sdk.modules;

/**
 * The VIDEO_ONBOARDING module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class VideoSelfie extends BaseModule {
    public enum SelfieMode {
        SELFIE_MATCH, FACE_MATCH
    }

    private boolean assistedOnboardingEnabled;
    private boolean backIdComparisonEnabled;
    private boolean backIdOcrComparisonEnabled;
    private boolean brightnessCheckEnabled;
    private boolean documentScanEnabled;
    private boolean eyesClosedCheckEnabled;
    private boolean frontIdComparisonEnabled;
    private boolean frontIdOcrComparisonEnabled;
    private boolean headCoverCheckEnabled;
    private boolean idScanEnabled;
    private boolean lensesCheckEnabled;
    private boolean livenessEnabled;
    private boolean maskCheckEnabled;
    private int maxVideoLength;
    private int randomQuestionsCount;
    private boolean randomQuestionsEnabled;
    private SelfieMode selfieMode;
    private boolean showTutorials;
    private boolean voiceConsentEnabled;

    private VideoSelfie(Builder builder) {
        super(Modules.VIDEO_ONBOARDING);
        this.assistedOnboardingEnabled = builder.assistedOnboardingEnabled;
        this.backIdComparisonEnabled = builder.backIdComparisonEnabled;
        this.backIdOcrComparisonEnabled = builder.backIdOcrComparisonEnabled;
        this.brightnessCheckEnabled = builder.brightnessCheckEnabled;
        this.documentScanEnabled = builder.documentScanEnabled;
        this.eyesClosedCheckEnabled = builder.eyesClosedCheckEnabled;
        this.frontIdComparisonEnabled = builder.frontIdComparisonEnabled;
        this.frontIdOcrComparisonEnabled = builder.frontIdOcrComparisonEnabled;
        this.headCoverCheckEnabled = builder.headCoverCheckEnabled;
        this.idScanEnabled = builder.idScanEnabled;
        this.lensesCheckEnabled = builder.lensesCheckEnabled;
        this.livenessEnabled = builder.livenessEnabled;
        this.maskCheckEnabled = builder.maskCheckEnabled;
        this.maxVideoLength = builder.maxVideoLength;
        this.randomQuestionsCount = builder.randomQuestionsCount;
        this.randomQuestionsEnabled = builder.randomQuestionsEnabled;
        this.selfieMode = builder.selfieMode;
        this.showTutorials = builder.showTutorials;
        this.voiceConsentEnabled = builder.voiceConsentEnabled;
    }

    public boolean getAssistedOnboardingEnabled() {
        return assistedOnboardingEnabled;
    }

    public boolean isBackIdComparisonEnabled() {
        return backIdComparisonEnabled;
    }

    public boolean isBackIdOcrComparisonEnabled() {
        return backIdOcrComparisonEnabled;
    }

    public boolean isBrightnessCheckEnabled() {
        return brightnessCheckEnabled;
    }

    public boolean isDocumentScanEnabled() {
        return documentScanEnabled;
    }

    public boolean isEyesClosedCheckEnabled() {
        return eyesClosedCheckEnabled;
    }

    public boolean isFrontIdComparisonEnabled() {
        return frontIdComparisonEnabled;
    }

    public boolean isFrontIdOcrComparisonEnabled() {
        return frontIdOcrComparisonEnabled;
    }

    public boolean isHeadCoverCheckEnabled() {
        return headCoverCheckEnabled;
    }

    public boolean isIdScanEnabled() {
        return idScanEnabled;
    }

    public boolean isLensesCheckEnabled() {
        return lensesCheckEnabled;
    }

    public boolean isLivenessEnabled() {
        return livenessEnabled;
    }

    public boolean isMaskCheckEnabled() {
        return maskCheckEnabled;
    }

    public int getMaxVideoLength() {
        return maxVideoLength;
    }

    public int getRandomQuestionsCount() {
        return randomQuestionsCount;
    }

    public boolean isRandomQuestionsEnabled() {
        return randomQuestionsEnabled;
    }

    public SelfieMode getSelfieMode() {
        return selfieMode;
    }

    public boolean getShowTutorials() {
        return showTutorials;
    }

    public boolean isVoiceConsentEnabled() {
        return voiceConsentEnabled;
    }

    public static class Builder {
        private boolean assistedOnboardingEnabled;
        private boolean backIdComparisonEnabled;
        private boolean backIdOcrComparisonEnabled;
        private boolean brightnessCheckEnabled;
        private boolean documentScanEnabled;
        private boolean eyesClosedCheckEnabled;
        private boolean frontIdComparisonEnabled;
        private boolean frontIdOcrComparisonEnabled;
        private boolean headCoverCheckEnabled;
        private boolean idScanEnabled;
        private boolean lensesCheckEnabled;
        private boolean livenessEnabled;
        private boolean maskCheckEnabled;
        private int maxVideoLength;
        private int randomQuestionsCount;
        private boolean randomQuestionsEnabled;
        private SelfieMode selfieMode;
        private boolean showTutorials;
        private boolean voiceConsentEnabled;

        public Builder setAssistedOnboardingEnabled() {
            this.assistedOnboardingEnabled = true;
            return this;
        }

        public Builder setBackIdComparisonEnabled(boolean backIdComparisonEnabled) {
            this.backIdComparisonEnabled = backIdComparisonEnabled;
            return this;
        }

        public Builder setBackIdOcrComparisonEnabled(boolean backIdOcrComparisonEnabled) {
            this.backIdOcrComparisonEnabled = backIdOcrComparisonEnabled;
            return this;
        }

        public Builder setBrightnessCheckEnabled(boolean brightnessCheckEnabled) {
            this.brightnessCheckEnabled = brightnessCheckEnabled;
            return this;
        }

        public Builder setDocumentScanEnabled(boolean documentScanEnabled) {
            this.documentScanEnabled = documentScanEnabled;
            return this;
        }

        public Builder setEyesClosedCheckEnabled(boolean eyesClosedCheckEnabled) {
            this.eyesClosedCheckEnabled = eyesClosedCheckEnabled;
            return this;
        }

        public Builder setFrontIdComparisonEnabled(boolean frontIdComparisonEnabled) {
            this.frontIdComparisonEnabled = frontIdComparisonEnabled;
            return this;
        }

        public Builder setFrontIdOcrComparisonEnabled(boolean frontIdOcrComparisonEnabled) {
            this.frontIdOcrComparisonEnabled = frontIdOcrComparisonEnabled;
            return this;
        }

        public Builder setHeadCoverCheckEnabled(boolean headCoverCheckEnabled) {
            this.headCoverCheckEnabled = headCoverCheckEnabled;
            return this;
        }

        public Builder setIdScanEnabled(boolean idScanEnabled) {
            this.idScanEnabled = idScanEnabled;
            return this;
        }

        public Builder setLensesCheckEnabled(boolean lensesCheckEnabled) {
            this.lensesCheckEnabled = lensesCheckEnabled;
            return this;
        }

        public Builder setLivenessEnabled(boolean livenessEnabled) {
            this.livenessEnabled = livenessEnabled;
            return this;
        }

        public Builder setMaskCheckEnabled(boolean maskCheckEnabled) {
            this.maskCheckEnabled = maskCheckEnabled;
            return this;
        }

        public Builder setMaxVideoLength(int maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        public Builder setRandomQuestionsCount(int randomQuestionsCount) {
            this.randomQuestionsCount = randomQuestionsCount;
            return this;
        }

        public Builder setRandomQuestionsEnabled(boolean randomQuestionsEnabled) {
            this.randomQuestionsEnabled = randomQuestionsEnabled;
            return this;
        }

        public Builder setSelfieMode(SelfieMode selfieMode) {
            this.selfieMode = selfieMode;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public Builder setVoiceConsentEnabled(boolean voiceConsentEnabled) {
            this.voiceConsentEnabled = voiceConsentEnabled;
            return this;
        }

        public VideoSelfie build() {
            return new VideoSelfie(this);
        }
    }
}
