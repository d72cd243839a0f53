/*
 * Produces an IUserAgentFactory from a Context, an IConfigProvider and an IRandomNumberFactory
 * through InstanceModule.providesUserAgentFactory. get() resolves the three providers in that
 * order and passes them to the static providesUserAgentFactory, which rejects a null result.
 * InstanceModule_ProvidesRandomNumberFactoryFactory supplies the IRandomNumberFactory type from
 * the same module.
 */
package com.cylanix.android.awwebview.di;

import android.content.Context;

import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.tools.IRandomNumberFactory;
import com.cylanix.android.awwebview.tools.IUserAgentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesUserAgentFactoryFactory
    implements Factory<IUserAgentFactory> {
  private final InstanceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IConfigProvider> configProvider;

  /**
   * Stored as a provider, so a random-number factory is requested only when get() runs, and again
   * on each call.
   */
  private final Provider<IRandomNumberFactory> randomNumberFactoryProvider;

  public InstanceModule_ProvidesUserAgentFactoryFactory(
      InstanceModule module,
      Provider<Context> contextProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IRandomNumberFactory> randomNumberFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.randomNumberFactoryProvider = randomNumberFactoryProvider;
  }

  @Override
  public IUserAgentFactory get() {
    // No instance is kept, so repeated get() calls go through all three providers and the module
    // each time.
    return providesUserAgentFactory(
        module, contextProvider.get(), configProvider.get(), randomNumberFactoryProvider.get());
  }

  public static InstanceModule_ProvidesUserAgentFactoryFactory create(
      InstanceModule module,
      Provider<Context> contextProvider,
      Provider<IConfigProvider> configProvider,
      Provider<IRandomNumberFactory> randomNumberFactoryProvider) {
    return new InstanceModule_ProvidesUserAgentFactoryFactory(
        module, contextProvider, configProvider, randomNumberFactoryProvider);
  }

  public static IUserAgentFactory providesUserAgentFactory(
      InstanceModule instance,
      Context context,
      IConfigProvider configProvider,
      IRandomNumberFactory randomNumberFactory) {
    // A null return is replaced by a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesUserAgentFactory(context, configProvider, randomNumberFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
