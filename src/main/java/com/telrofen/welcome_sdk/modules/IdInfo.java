package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The ID_OCR module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class IdInfo extends BaseModule {
    private boolean editableOcr;
    private IdCategory idCategory;

    private IdInfo(Builder builder) {
        super(Modules.ID_OCR);
        this.editableOcr = builder.editableOcr;
        this.idCategory = builder.idCategory;
    }

    public boolean isEditableOcr() {
        return editableOcr;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static class Builder {
        private boolean editableOcr;
        private IdCategory idCategory;

        public Builder setEditableOcr(boolean editableOcr) {
            this.editableOcr = editableOcr;
            return this;
        }

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public IdInfo build() {
            return new IdInfo(this);
        }
    }
}
