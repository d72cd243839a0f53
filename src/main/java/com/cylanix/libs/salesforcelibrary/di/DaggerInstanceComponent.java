/*
 * Builds the per-instance Dagger component that injects SalesforceChat. The builder needs an
 * InstanceModule and a parent SingletonComponent. The implementation then wires module factories
 * into providers, memoizing context and both coroutine scopes. Each inject call assembles a fresh
 * SalesforceChatManager from those providers, a new chat service, a new product-name use case and
 * the SalesforceConfig taken from the parent component.
 */
package com.cylanix.libs.salesforcelibrary.di;

import com.cylanix.libs.salesforcelibrary.SalesforceChat;
import com.cylanix.libs.salesforcelibrary.SalesforceChat_MembersInjector;
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager;
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatManager_Factory;
import com.cylanix.libs.salesforcelibrary.data.SalesforceChatService_Factory;
import com.cylanix.libs.salesforcelibrary.domain.GetProductNameUseCase_Factory;
import dagger.internal.DoubleCheck;
import android.content.Context;
import com.cylanix.coremodules.ioc.ICoreIoC;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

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
         * Null is rejected at once, so a missing dependency surfaces either here or in build.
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
         * Throws IllegalStateException if either setter was never called; both dependencies are
         * required.
         */
        public InstanceComponent build() {
            Preconditions.checkBuilderRequirement(this.instanceModule, InstanceModule.class);
            Preconditions.checkBuilderRequirement(this.singletonComponent, SingletonComponent.class);
            return new InstanceComponentImpl(this.instanceModule, this.singletonComponent);
        }
    }

    private static final class InstanceComponentImpl implements InstanceComponent {
        /**
         * Parent component, asked for SalesforceConfig each time a manager is built.
         */
        private final SingletonComponent singletonComponent;

        private Provider<Context> providesContextProvider;

        private Provider<CoroutineScope> providesLifecycleScopeProvider;

        private Provider<CoroutineScope> providesDefaultScopeProvider;

        private Provider<ICoreIoC> providesICoreIoCProvider;

        private InstanceComponentImpl(InstanceModule instanceModuleParam, SingletonComponent singletonComponentParam) {
            this.singletonComponent = singletonComponentParam;
            initialize(instanceModuleParam);
        }

        /**
         * Order matters here: the lifecycle-scope factory captures providesContextProvider when it
         * is created. If that line ran before the context provider was assigned, it would capture
         * null.
         */
        private void initialize(final InstanceModule instanceModuleParam) {
            // DoubleCheck memoizes the first result, so context, lifecycle scope and default scope
            // are each created once and shared by every injection through this component.
            this.providesContextProvider = DoubleCheck.provider(InstanceModule_ProvidesContextFactory.create(instanceModuleParam));
            this.providesLifecycleScopeProvider = DoubleCheck.provider(InstanceModule_ProvidesLifecycleScopeFactory.create(instanceModuleParam, providesContextProvider));
            this.providesDefaultScopeProvider = DoubleCheck.provider(InstanceModule_ProvidesDefaultScopeFactory.create(instanceModuleParam));
            // Not wrapped in DoubleCheck, so the module's providesICoreIoC runs on every get.
            this.providesICoreIoCProvider = InstanceModule_ProvidesICoreIoCFactory.create(instanceModuleParam);
        }

        private SalesforceChatManager salesforceChatManager() {
            // The config comes from the parent through checkNotNullFromComponent, which throws if
            // the parent returns null. The service and use case are created fresh on each call.
            return SalesforceChatManager_Factory.newInstance(providesDefaultScopeProvider.get(), providesLifecycleScopeProvider.get(), providesICoreIoCProvider.get(), SalesforceChatService_Factory.newInstance(), providesContextProvider.get(), Preconditions.checkNotNullFromComponent(singletonComponent.provideSalesforceConfig()), GetProductNameUseCase_Factory.newInstance());
        }

        @Override
        public void inject(SalesforceChat salesforceChat) {
            // Each inject call replaces the field with a new manager. Only the three memoized
            // dependencies stay the same objects across calls.
            SalesforceChat_MembersInjector.injectSalesforceChatManager(salesforceChat, salesforceChatManager());
        }
    }
}
