package com.telrofen.welcome_sdk.modules;

/**
 * The USER_CONSENT module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class UserConsent extends BaseModule {
    private String content;
    private String title;

    private UserConsent(Builder builder) {
        super(Modules.USER_CONSENT);
        this.content = builder.content;
        this.title = builder.title;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String content;
        private String title;

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public UserConsent build() {
            return new UserConsent(this);
        }
    }
}
