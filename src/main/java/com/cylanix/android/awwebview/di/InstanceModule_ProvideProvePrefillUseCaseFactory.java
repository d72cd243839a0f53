/*
 * Builds an IProveUseCase by taking a weak Context reference, a ProveManager and an
 * IConfigProvider from their providers and passing them to
 * InstanceModule.provideProvePrefillUseCase. The instance get() and the static helper share one
 * path, so both apply the same non-null check to the module's result.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awprove.ProveManager;
import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.prove.IProveUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class InstanceModule_ProvideProvePrefillUseCaseFactory implements Factory<IProveUseCase> {
  private final InstanceModule module;

  private final Provider<WeakReference<Context>> contextProvider;

  private final Provider<ProveManager> proveManagerProvider;

  private final Provider<IConfigProvider> configProvider;

  public InstanceModule_ProvideProvePrefillUseCaseFactory(InstanceModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<ProveManager> proveManagerProvider, Provider<IConfigProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.proveManagerProvider = proveManagerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public IProveUseCase get() {
    // Each call asks all three providers again, in argument order, and keeps nothing, so any reuse
    // of the result depends on how the providers and the caller are scoped.
    return provideProvePrefillUseCase(module, contextProvider.get(), proveManagerProvider.get(), configProvider.get());
  }

  public static InstanceModule_ProvideProvePrefillUseCaseFactory create(InstanceModule module,
      Provider<WeakReference<Context>> contextProvider,
      Provider<ProveManager> proveManagerProvider, Provider<IConfigProvider> configProvider) {
    return new InstanceModule_ProvideProvePrefillUseCaseFactory(module, contextProvider, proveManagerProvider, configProvider);
  }

  public static IProveUseCase provideProvePrefillUseCase(InstanceModule instance,
      WeakReference<Context> context, ProveManager proveManager, IConfigProvider configProvider) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of letting null into the graph.
    return Preconditions.checkNotNull(instance.provideProvePrefillUseCase(context, proveManager, configProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
