package com.telrofen.welcome_sdk;

/**
 * Settings that hold for every module of an onboarding: whether leaving asks for a confirmation and
 * whether the screens show a close button. Set through {@link IncodeWelcome#setCommonConfig}.
 */
public class CommonConfig {
    private final boolean showExitConfirmation;
    private final boolean showCloseButton;

    private CommonConfig(Builder builder) {
        this.showExitConfirmation = builder.showExitConfirmation;
        this.showCloseButton = builder.showCloseButton;
    }

    public boolean isShowExitConfirmation() {
        return showExitConfirmation;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public static final class Builder {
        private boolean showExitConfirmation;
        private boolean showCloseButton;

        public Builder setShowExitConfirmation(boolean showExitConfirmation) {
            this.showExitConfirmation = showExitConfirmation;
            return this;
        }

        public Builder setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
            return this;
        }

        public CommonConfig build() {
            return new CommonConfig(this);
        }
    }
}
