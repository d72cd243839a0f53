/*
 * Supplies an IUserAgentUseCase by resolving the ICoreConfig and passing it to
 * InstanceModule.providesUserAgentUseCase. The get() method resolves the config on every call and
 * goes through the static helper, which rejects a null result.
 */
package com.cylanix.coremodules.webview.di;

import com.cylanix.coremodules.config.contract.ICoreConfig;
import com.cylanix.coremodules.webview.useragent.IUserAgentUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.cylanix.coremodules.webview.di.InstanceScope")
@QualifierMetadata
@DaggerGenerated
public final class InstanceModule_ProvidesUserAgentUseCaseFactory implements Factory<IUserAgentUseCase> {
  private final InstanceModule module;

  private final Provider<ICoreConfig> coreConfigProvider;

  public InstanceModule_ProvidesUserAgentUseCaseFactory(InstanceModule module,
      Provider<ICoreConfig> coreConfigProvider) {
    this.module = module;
    this.coreConfigProvider = coreConfigProvider;
  }

  @Override
  public IUserAgentUseCase get() {
    // Resolves the config at call time, so the use case receives the instance the config provider
    // returns at that moment, not one captured when this factory was created.
    return providesUserAgentUseCase(module, coreConfigProvider.get());
  }

  public static InstanceModule_ProvidesUserAgentUseCaseFactory create(InstanceModule module,
      Provider<ICoreConfig> coreConfigProvider) {
    return new InstanceModule_ProvidesUserAgentUseCaseFactory(module, coreConfigProvider);
  }

  public static IUserAgentUseCase providesUserAgentUseCase(InstanceModule instance,
      ICoreConfig coreConfig) {
    // A null from the module method throws a NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAgentUseCase(coreConfig));
  }
}
