package com.telrofen.welcome_sdk.modules;

/**
 * The CONFERENCE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class Conference extends BaseModule {

    private Conference(Builder builder) {
        super(Modules.CONFERENCE);
    }

    public static class Builder {

        public Conference build() {
            return new Conference(this);
        }
    }
}
