package com.telrofen.welcome_sdk.modules;

/**
 * The EMAIL module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class Email extends BaseModule {
    private boolean otpVerificationEnabled;

    private Email(Builder builder) {
        super(Modules.EMAIL);
        this.otpVerificationEnabled = builder.otpVerificationEnabled;
    }

    public boolean isOtpVerificationEnabled() {
        return otpVerificationEnabled;
    }

    public static class Builder {
        private boolean otpVerificationEnabled;

        public Builder setOtpVerificationEnabled(boolean otpVerificationEnabled) {
            this.otpVerificationEnabled = otpVerificationEnabled;
            return this;
        }

        public Email build() {
            return new Email(this);
        }
    }
}
