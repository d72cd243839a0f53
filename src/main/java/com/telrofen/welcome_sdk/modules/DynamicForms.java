package com.telrofen.welcome_sdk.modules;

import java.util.List;

/**
 * The DYNAMIC_FORMS module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class DynamicForms extends BaseModule {
    private List<?> screens;

    private DynamicForms(Builder builder) {
        super(Modules.DYNAMIC_FORMS);
        this.screens = builder.screens;
    }

    public List<?> getScreens() {
        return screens;
    }

    public static class Builder {
        private List<?> screens;

        public Builder addScreens(List<?> screens) {
            this.screens = screens;
            return this;
        }

        public DynamicForms build() {
            return new DynamicForms(this);
        }
    }
}
