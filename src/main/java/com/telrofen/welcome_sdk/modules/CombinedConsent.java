package com.telrofen.welcome_sdk.modules;

/**
 * The COMBINED_CONSENT module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class CombinedConsent extends BaseModule {
    private String combinedConsentsId;

    private CombinedConsent(Builder builder) {
        super(Modules.COMBINED_CONSENT);
        this.combinedConsentsId = builder.combinedConsentsId;
    }

    public String getCombinedConsentsId() {
        return combinedConsentsId;
    }

    public static class Builder {
        private String combinedConsentsId;

        public Builder setCombinedConsentsId(String combinedConsentsId) {
            this.combinedConsentsId = combinedConsentsId;
            return this;
        }

        public CombinedConsent build() {
            return new CombinedConsent(this);
        }
    }
}
