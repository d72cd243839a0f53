package com.telrofen.welcome_sdk.modules;

/**
 * The EKYB module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class EKYB extends BaseModule {
    private boolean showAddress;
    private boolean showBusinessName;
    private boolean showTaxId;

    private EKYB(Builder builder) {
        super(Modules.EKYB);
        this.showAddress = builder.showAddress;
        this.showBusinessName = builder.showBusinessName;
        this.showTaxId = builder.showTaxId;
    }

    public boolean getShowAddress() {
        return showAddress;
    }

    public boolean getShowBusinessName() {
        return showBusinessName;
    }

    public boolean getShowTaxId() {
        return showTaxId;
    }

    public static class Builder {
        private boolean showAddress;
        private boolean showBusinessName;
        private boolean showTaxId;

        public Builder setShowAddress(boolean showAddress) {
            this.showAddress = showAddress;
            return this;
        }

        public Builder setShowBusinessName(boolean showBusinessName) {
            this.showBusinessName = showBusinessName;
            return this;
        }

        public Builder setShowTaxId(boolean showTaxId) {
            this.showTaxId = showTaxId;
            return this;
        }

        public EKYB build() {
            return new EKYB(this);
        }
    }
}
