package com.telrofen.welcome_sdk.modules;

/**
 * The EXTERNAL_VERIFICATION module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class EKYC extends BaseModule {
    private String addressSource;
    private String dateOfBirthSource;
    private String nameSource;
    private boolean verifyAddress;
    private boolean verifyDateOfBirth;
    private boolean verifyEmail;
    private boolean verifyName;
    private boolean verifyNationality;
    private boolean verifyPhone;
    private boolean verifyTaxId;

    private EKYC(Builder builder) {
        super(Modules.EXTERNAL_VERIFICATION);
        this.addressSource = builder.addressSource;
        this.dateOfBirthSource = builder.dateOfBirthSource;
        this.nameSource = builder.nameSource;
        this.verifyAddress = builder.verifyAddress;
        this.verifyDateOfBirth = builder.verifyDateOfBirth;
        this.verifyEmail = builder.verifyEmail;
        this.verifyName = builder.verifyName;
        this.verifyNationality = builder.verifyNationality;
        this.verifyPhone = builder.verifyPhone;
        this.verifyTaxId = builder.verifyTaxId;
    }

    public String getAddressSource() {
        return addressSource;
    }

    public String getDateOfBirthSource() {
        return dateOfBirthSource;
    }

    public String getNameSource() {
        return nameSource;
    }

    public boolean getVerifyAddress() {
        return verifyAddress;
    }

    public boolean getVerifyDateOfBirth() {
        return verifyDateOfBirth;
    }

    public boolean getVerifyEmail() {
        return verifyEmail;
    }

    public boolean getVerifyName() {
        return verifyName;
    }

    public boolean getVerifyNationality() {
        return verifyNationality;
    }

    public boolean getVerifyPhone() {
        return verifyPhone;
    }

    public boolean getVerifyTaxId() {
        return verifyTaxId;
    }

    public static class Builder {
        private String addressSource;
        private String dateOfBirthSource;
        private String nameSource;
        private boolean verifyAddress;
        private boolean verifyDateOfBirth;
        private boolean verifyEmail;
        private boolean verifyName;
        private boolean verifyNationality;
        private boolean verifyPhone;
        private boolean verifyTaxId;

        public Builder setAddressSource(String addressSource) {
            this.addressSource = addressSource;
            return this;
        }

        public Builder setDateOfBirthSource(String dateOfBirthSource) {
            this.dateOfBirthSource = dateOfBirthSource;
            return this;
        }

        public Builder setNameSource(String nameSource) {
            this.nameSource = nameSource;
            return this;
        }

        public Builder setVerifyAddress(boolean verifyAddress) {
            this.verifyAddress = verifyAddress;
            return this;
        }

        public Builder setVerifyDateOfBirth(boolean verifyDateOfBirth) {
            this.verifyDateOfBirth = verifyDateOfBirth;
            return this;
        }

        public Builder setVerifyEmail(boolean verifyEmail) {
            this.verifyEmail = verifyEmail;
            return this;
        }

        public Builder setVerifyName(boolean verifyName) {
            this.verifyName = verifyName;
            return this;
        }

        public Builder setVerifyNationality(boolean verifyNationality) {
            this.verifyNationality = verifyNationality;
            return this;
        }

        public Builder setVerifyPhone(boolean verifyPhone) {
            this.verifyPhone = verifyPhone;
            return this;
        }

        public Builder setVerifyTaxId(boolean verifyTaxId) {
            this.verifyTaxId = verifyTaxId;
            return this;
        }

        public EKYC build() {
            return new EKYC(this);
        }
    }
}
