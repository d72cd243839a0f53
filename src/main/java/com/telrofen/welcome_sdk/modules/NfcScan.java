package com.telrofen.welcome_sdk.modules;

/**
 * The NFC_SCAN module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class NfcScan extends BaseModule {
    private boolean processNfcData;
    private boolean showInitialDataConfirmationScreen;
    private boolean showNfcSymbolConfirmationScreen;

    private NfcScan(Builder builder) {
        super(Modules.NFC_SCAN);
        this.processNfcData = builder.processNfcData;
        this.showInitialDataConfirmationScreen = builder.showInitialDataConfirmationScreen;
        this.showNfcSymbolConfirmationScreen = builder.showNfcSymbolConfirmationScreen;
    }

    public boolean isProcessNfcData() {
        return processNfcData;
    }

    public boolean getShowInitialDataConfirmationScreen() {
        return showInitialDataConfirmationScreen;
    }

    public boolean getShowNfcSymbolConfirmationScreen() {
        return showNfcSymbolConfirmationScreen;
    }

    public static class Builder {
        private boolean processNfcData;
        private boolean showInitialDataConfirmationScreen;
        private boolean showNfcSymbolConfirmationScreen;

        public Builder setProcessNfcData(boolean processNfcData) {
            this.processNfcData = processNfcData;
            return this;
        }

        public Builder setShowInitialDataConfirmationScreen(boolean showInitialDataConfirmationScreen) {
            this.showInitialDataConfirmationScreen = showInitialDataConfirmationScreen;
            return this;
        }

        public Builder setShowNfcSymbolConfirmationScreen(boolean showNfcSymbolConfirmationScreen) {
            this.showNfcSymbolConfirmationScreen = showNfcSymbolConfirmationScreen;
            return this;
        }

        public NfcScan build() {
            return new NfcScan(this);
        }
    }
}
