package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The ID module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class IdScan extends BaseModule {
    public enum IdType {
        ID, PASSPORT;

        /** A passport has one side to scan. */
        public boolean isSingleSided() {
            return this == PASSPORT;
        }
    }

    public enum ScanStep {
        FRONT, BACK, BOTH
    }

    private int autoCaptureNoIdTimeout;
    private int autoCaptureTimeout;
    private int captureAttempts;
    private IdCategory idCategory;
    private IdType idType;
    private boolean showIdTutorials;
    private boolean showIdTypeChooser;
    private boolean streamFramesEnabled;

    private ScanStep scanStep = ScanStep.BOTH;

    private IdScan(Builder builder) {
        super(Modules.ID);
        this.autoCaptureNoIdTimeout = builder.autoCaptureNoIdTimeout;
        this.autoCaptureTimeout = builder.autoCaptureTimeout;
        this.captureAttempts = builder.captureAttempts;
        this.idCategory = builder.idCategory;
        this.idType = builder.idType;
        this.showIdTutorials = builder.showIdTutorials;
        this.showIdTypeChooser = builder.showIdTypeChooser;
        this.streamFramesEnabled = builder.streamFramesEnabled;
    }

    public int getAutoCaptureNoIdTimeout() {
        return autoCaptureNoIdTimeout;
    }

    public int getAutoCaptureTimeout() {
        return autoCaptureTimeout;
    }

    public int getCaptureAttempts() {
        return captureAttempts;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public IdType getIdType() {
        return idType;
    }

    public ScanStep getScanStep() {
        return scanStep;
    }

    public boolean isShowIdTutorials() {
        return showIdTutorials;
    }

    public boolean getShowIdTypeChooser() {
        return showIdTypeChooser;
    }

    public boolean isStreamFramesEnabled() {
        return streamFramesEnabled;
    }

    public static class Builder {
        private int autoCaptureNoIdTimeout;
        private int autoCaptureTimeout;
        private int captureAttempts;
        private IdCategory idCategory;
        private IdType idType;
        private boolean showIdTutorials;
        private boolean showIdTypeChooser;
        private boolean streamFramesEnabled;

        public Builder setAutoCaptureNoIdTimeout(int autoCaptureNoIdTimeout) {
            this.autoCaptureNoIdTimeout = autoCaptureNoIdTimeout;
            return this;
        }

        public Builder setAutoCaptureTimeout(int autoCaptureTimeout) {
            this.autoCaptureTimeout = autoCaptureTimeout;
            return this;
        }

        public Builder setCaptureAttempts(int captureAttempts) {
            this.captureAttempts = captureAttempts;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public Builder setIdType(IdType idType) {
            this.idType = idType;
            return this;
        }

        public Builder setShowIdTutorials(boolean showIdTutorials) {
            this.showIdTutorials = showIdTutorials;
            return this;
        }

        public Builder setShowIdTypeChooser(boolean showIdTypeChooser) {
            this.showIdTypeChooser = showIdTypeChooser;
            return this;
        }

        public Builder setStreamFramesEnabled(boolean streamFramesEnabled) {
            this.streamFramesEnabled = streamFramesEnabled;
            return this;
        }

        public IdScan build() {
            return new IdScan(this);
        }
    }
}
