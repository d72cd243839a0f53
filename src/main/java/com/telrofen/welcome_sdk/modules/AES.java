package com.telrofen.welcome_sdk.modules;

/**
 * The AE_SIGNATURE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class AES extends BaseModule {
    private boolean downloadDocument;
    private boolean uploadDocument;

    private AES(Builder builder) {
        super(Modules.AE_SIGNATURE);
        this.downloadDocument = builder.downloadDocument;
        this.uploadDocument = builder.uploadDocument;
    }

    public boolean getDownloadDocument() {
        return downloadDocument;
    }

    public boolean getUploadDocument() {
        return uploadDocument;
    }

    public static class Builder {
        private boolean downloadDocument;
        private boolean uploadDocument;

        public Builder setDownloadDocument(boolean downloadDocument) {
            this.downloadDocument = downloadDocument;
            return this;
        }

        public Builder setUploadDocument(boolean uploadDocument) {
            this.uploadDocument = uploadDocument;
            return this;
        }

        public AES build() {
            return new AES(this);
        }
    }
}
