/*
 * Builds the top-level Dagger component from a required SingletonModule. Its one binding,
 * SalesforceConfig, is produced by delegating to the module on every request rather than cached
 * here; the instance component reads it through this interface.
 */
package com.cylanix.libs.salesforcelibrary.di;

import com.cylanix.libs.salesforcelibrary.domain.SalesforceConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public abstract class DaggerSingletonComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public SingletonModule singletonModule;

        public Builder singletonModule(SingletonModule singletonModule) {
            this.singletonModule = Preconditions.checkNotNull(singletonModule);
            return this;
        }

        /**
         * Throws IllegalStateException if singletonModule was never set.
         */
        public SingletonComponent build() {
            Preconditions.checkBuilderRequirement(this.singletonModule, SingletonModule.class);
            return new SingletonComponentImpl(this.singletonModule);
        }
    }

    private static final class SingletonComponentImpl implements SingletonComponent {
        private final SingletonModule singletonModule;

        private SingletonComponentImpl(SingletonModule singletonModuleParam) {
            this.singletonModule = singletonModuleParam;
        }

        @Override
        public SalesforceConfig provideSalesforceConfig() {
            // No memoization: each call runs the module method again and throws if it returns
            // null.
            return SingletonModule_ProvideSalesforceConfigFactory.provideSalesforceConfig(singletonModule);
        }
    }
}
