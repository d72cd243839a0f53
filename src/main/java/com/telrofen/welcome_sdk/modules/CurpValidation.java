package com.telrofen.welcome_sdk.modules;

/**
 * The CURP_VALIDATION module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class CurpValidation extends BaseModule {

    private CurpValidation(Builder builder) {
        super(Modules.CURP_VALIDATION);
    }

    public static class Builder {

        public CurpValidation build() {
            return new CurpValidation(this);
        }
    }
}
