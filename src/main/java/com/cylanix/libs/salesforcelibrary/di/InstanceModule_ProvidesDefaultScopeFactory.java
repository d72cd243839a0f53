/*
 * Dagger factory that adapts InstanceModule.providesDefaultScope to a Provider. get calls the
 * static helper, which invokes the module and rejects null.
 */
package com.cylanix.libs.salesforcelibrary.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.libs.salesforcelibrary.di.InstanceScope")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class InstanceModule_ProvidesDefaultScopeFactory implements Factory<CoroutineScope> {
    public final InstanceModule module;

    public InstanceModule_ProvidesDefaultScopeFactory(InstanceModule module) {
        this.module = module;
    }

    @Override
    public CoroutineScope get() {
        return providesDefaultScope(this.module);
    }

    public static InstanceModule_ProvidesDefaultScopeFactory create(InstanceModule module) {
        return new InstanceModule_ProvidesDefaultScopeFactory(module);
    }

    public static CoroutineScope providesDefaultScope(InstanceModule instance) {
        // Throws NullPointerException if the module returns null; the instance component memoizes
        // the result.
        return Preconditions.checkNotNullFromProvides(instance.providesDefaultScope());
    }
}
