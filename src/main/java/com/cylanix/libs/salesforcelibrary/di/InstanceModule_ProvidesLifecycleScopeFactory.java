/*
 * Dagger factory for the lifecycle CoroutineScope, which depends on a Context. get first resolves
 * the context from the captured provider, then passes it to the module method through the static
 * helper.
 */
package com.cylanix.libs.salesforcelibrary.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("com.cylanix.libs.salesforcelibrary.di.InstanceScope")
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class InstanceModule_ProvidesLifecycleScopeFactory implements Factory<CoroutineScope> {
    // Captured at construction; the instance component passes its memoized context provider, so
    // every scope request sees the same Context.
    public final Provider<Context> contextProvider;

    public final InstanceModule module;

    public InstanceModule_ProvidesLifecycleScopeFactory(InstanceModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    @Override
    public CoroutineScope get() {
        return providesLifecycleScope(this.module, (Context)this.contextProvider.get());
    }

    public static InstanceModule_ProvidesLifecycleScopeFactory create(InstanceModule module, Provider<Context> provider) {
        return new InstanceModule_ProvidesLifecycleScopeFactory(module, provider);
    }

    public static CoroutineScope providesLifecycleScope(InstanceModule instance, Context context) {
        // Throws NullPointerException if the module returns null for the given context.
        return Preconditions.checkNotNullFromProvides(instance.providesLifecycleScope(context));
    }
}
