package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * The PROCESS_ID module of an onboarding flow, configured through its {@link Builder}
 * with the options its callers set.
 */
public class ProcessId extends BaseModule {
    private IdCategory idCategory;

    private ProcessId(Builder builder) {
        super(Modules.PROCESS_ID);
        this.idCategory = builder.idCategory;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static class Builder {
        private IdCategory idCategory;

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public ProcessId build() {
            return new ProcessId(this);
        }
    }
}
