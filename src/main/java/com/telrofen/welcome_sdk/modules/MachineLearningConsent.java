package com.telrofen.welcome_sdk.modules;

/**
 * The ML_CONSENT module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class MachineLearningConsent extends BaseModule {
    public enum ConsentType {
        
    }

    private ConsentType consentType;

    private MachineLearningConsent(Builder builder) {
        super(Modules.ML_CONSENT);
        this.consentType = builder.consentType;
    }

    public ConsentType getConsentType() {
        return consentType;
    }

    public static class Builder {
        private ConsentType consentType;

        public Builder setConsentType(ConsentType consentType) {
            this.consentType = consentType;
            return this;
        }

        public MachineLearningConsent build() {
            return new MachineLearningConsent(this);
        }
    }
}
