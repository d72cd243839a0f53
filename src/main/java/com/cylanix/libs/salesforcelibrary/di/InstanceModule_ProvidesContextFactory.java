/*
 * Dagger factory that adapts InstanceModule.providesContext to a Provider. get delegates to the
 * static providesContext, which calls the module and rejects a null result.
 */
package com.cylanix.libs.salesforcelibrary.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked with InstanceScope, and the instance component wraps this factory in DoubleCheck, so the
 * module method runs once per component.
 */
@ScopeMetadata("com.cylanix.libs.salesforcelibrary.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesContextFactory implements Factory<Context> {
    public final InstanceModule module;

    public InstanceModule_ProvidesContextFactory(InstanceModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return providesContext(this.module);
    }

    public static InstanceModule_ProvidesContextFactory create(InstanceModule module) {
        return new InstanceModule_ProvidesContextFactory(module);
    }

    public static Context providesContext(InstanceModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.providesContext());
    }
}
