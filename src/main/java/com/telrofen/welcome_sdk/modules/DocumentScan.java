package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * The DOCUMENT_CAPTURE module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class DocumentScan extends BaseModule {
    private DocumentType documentType;
    private boolean showTutorials;

    private DocumentScan(Builder builder) {
        super(Modules.DOCUMENT_CAPTURE);
        this.documentType = builder.documentType;
        this.showTutorials = builder.showTutorials;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public boolean getShowTutorials() {
        return showTutorials;
    }

    public static class Builder {
        private DocumentType documentType;
        private boolean showTutorials;

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        public Builder setShowTutorials(boolean showTutorials) {
            this.showTutorials = showTutorials;
            return this;
        }

        public DocumentScan build() {
            return new DocumentScan(this);
        }
    }
}
