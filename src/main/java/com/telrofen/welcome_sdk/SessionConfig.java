package com.telrofen.welcome_sdk;

/**
 * The onboarding session a workflow runs in: a session the host's server already made (its token)
 * or the ids the SDK starts a new one with. Built by the host and by the delayed-onboarding sync.
 */
public class SessionConfig {
    private final String externalToken;
    private final String interviewId;
    private final String configurationId;
    private final String queueName;
    private final String externalId;
    private final String externalCustomerId;

    private SessionConfig(Builder builder) {
        this.externalToken = builder.externalToken;
        this.interviewId = builder.interviewId;
        this.configurationId = builder.configurationId;
        this.queueName = builder.queueName;
        this.externalId = builder.externalId;
        this.externalCustomerId = builder.externalCustomerId;
    }

    public String getExternalToken() {
        return externalToken;
    }

    public String getInterviewId() {
        return interviewId;
    }

    public String getConfigurationId() {
        return configurationId;
    }

    public String getQueueName() {
        return queueName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getExternalCustomerId() {
        return externalCustomerId;
    }

    public static final class Builder {
        private String externalToken;
        private String interviewId;
        private String configurationId;
        private String queueName;
        private String externalId;
        private String externalCustomerId;

        public Builder setExternalToken(String externalToken) {
            this.externalToken = externalToken;
            return this;
        }

        public Builder setInterviewId(String interviewId) {
            this.interviewId = interviewId;
            return this;
        }

        public Builder setConfigurationId(String configurationId) {
            this.configurationId = configurationId;
            return this;
        }

        public Builder setQueueName(String queueName) {
            this.queueName = queueName;
            return this;
        }

        public Builder setExternalId(String externalId) {
            this.externalId = externalId;
            return this;
        }

        public Builder setExternalCustomerId(String externalCustomerId) {
            this.externalCustomerId = externalCustomerId;
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
