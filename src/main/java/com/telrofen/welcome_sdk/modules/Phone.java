package com.telrofen.welcome_sdk.modules;

/**
 * The PHONE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class Phone extends BaseModule {
    private int defaultRegionPrefix;
    private boolean otpVerificationEnabled;

    private Phone(Builder builder) {
        super(Modules.PHONE);
        this.defaultRegionPrefix = builder.defaultRegionPrefix;
        this.otpVerificationEnabled = builder.otpVerificationEnabled;
    }

    public int getDefaultRegionPrefix() {
        return defaultRegionPrefix;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public static class Builder {
        private int defaultRegionPrefix;
        private boolean otpVerificationEnabled;

        public Builder setDefaultRegionPrefix(int defaultRegionPrefix) {
            this.defaultRegionPrefix = defaultRegionPrefix;
            return this;
        }

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Phone build() {
            return new Phone(this);
        }
    }
}
