package com.telrofen.welcome_sdk.modules;

/**
 * The SIGNATURE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class Signature extends BaseModule {

    private Signature(Builder builder) {
        super(Modules.SIGNATURE);
    }

    public static class Builder {

        public Signature build() {
            return new Signature(this);
        }
    }
}
