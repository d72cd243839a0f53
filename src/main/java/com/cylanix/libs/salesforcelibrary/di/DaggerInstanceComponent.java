package com.cylanix.libs.salesforcelibrary.di;

import components.InstanceComponentImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public abstract class DaggerInstanceComponent {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public SingletonComponent singletonComponent;

        public InstanceModule instanceModule;

        /**
         * Null is rejected here, when the setter is called, rather than later in build().
         */
        public Builder singletonComponent(SingletonComponent singletonComponent) {
            this.singletonComponent = Preconditions.checkNotNull(singletonComponent);
            return this;
        }

        public Builder instanceModule(InstanceModule instanceModule) {
            this.instanceModule = Preconditions.checkNotNull(instanceModule);
            return this;
        }

        /**
         * Both dependencies are mandatory, and build() throws if either setter was never called.
         * The order of the setter calls does not matter.
         */
        public InstanceComponent build() {
            Preconditions.checkBuilderRequirement(this.instanceModule, InstanceModule.class);
            Preconditions.checkBuilderRequirement(this.singletonComponent, SingletonComponent.class);
            return new InstanceComponentImpl(this.instanceModule, this.singletonComponent);
        }
    }
}
