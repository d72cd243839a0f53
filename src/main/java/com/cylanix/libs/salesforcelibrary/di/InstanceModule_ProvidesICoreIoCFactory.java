/*
 * Dagger factory that adapts InstanceModule.providesICoreIoC to a Provider, rejecting a null
 * result.
 */
package com.cylanix.libs.salesforcelibrary.di;

import com.cylanix.coremodules.ioc.ICoreIoC;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, and the component does not wrap this factory, so the module method runs on
 * every get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesICoreIoCFactory implements Factory<ICoreIoC> {
    public final InstanceModule module;

    public InstanceModule_ProvidesICoreIoCFactory(InstanceModule module) {
        this.module = module;
    }

    @Override
    public ICoreIoC get() {
        return providesICoreIoC(this.module);
    }

    public static InstanceModule_ProvidesICoreIoCFactory create(InstanceModule module) {
        return new InstanceModule_ProvidesICoreIoCFactory(module);
    }

    public static ICoreIoC providesICoreIoC(InstanceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.providesICoreIoC());
    }
}
