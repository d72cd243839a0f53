/*
 * Dagger factory for the analytics IUrlSchemeModule. get() fetches an IIWAUseCase from its
 * provider and hands it to InstanceModule.providesAnalyticsUrlSchemeModule, while create() and the
 * constructor only store the module and the provider for later calls.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IIWAUseCase;
import com.cylanix.android.awwebview.urlscheme.IUrlSchemeModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesAnalyticsUrlSchemeModuleFactory implements Factory<IUrlSchemeModule> {
  private final InstanceModule module;

  private final Provider<IIWAUseCase> iwaUseCaseProvider;

  public InstanceModule_ProvidesAnalyticsUrlSchemeModuleFactory(InstanceModule module,
      Provider<IIWAUseCase> iwaUseCaseProvider) {
    this.module = module;
    this.iwaUseCaseProvider = iwaUseCaseProvider;
  }

  @Override
  public IUrlSchemeModule get() {
    return providesAnalyticsUrlSchemeModule(module, iwaUseCaseProvider.get());
  }

  public static InstanceModule_ProvidesAnalyticsUrlSchemeModuleFactory create(InstanceModule module,
      Provider<IIWAUseCase> iwaUseCaseProvider) {
    return new InstanceModule_ProvidesAnalyticsUrlSchemeModuleFactory(module, iwaUseCaseProvider);
  }

  public static IUrlSchemeModule providesAnalyticsUrlSchemeModule(InstanceModule instance,
      IIWAUseCase iwaUseCase) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message, so injection fails at once instead of passing null to the consumer.
    return Preconditions.checkNotNull(instance.providesAnalyticsUrlSchemeModule(iwaUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
