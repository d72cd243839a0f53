/*
 * Produces an ILoginFlowUseCase by resolving an ILoginFlowCompleteLock and an IConfigProvider and
 * forwarding both to InstanceModule.providesLoginFlowUseCase. The providers are resolved only in
 * get(). create and the static providesLoginFlowUseCase let the same construction start from
 * providers or from values already in hand. The static method is where a null result is refused.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IConfigProvider;
import com.cylanix.android.awwebview.login.ILoginFlowCompleteLock;
import com.cylanix.android.awwebview.login.ILoginFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstanceModule_ProvidesLoginFlowUseCaseFactory
    implements Factory<ILoginFlowUseCase> {
  private final InstanceModule module;

  private final Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider;

  private final Provider<IConfigProvider> configProvider;

  public InstanceModule_ProvidesLoginFlowUseCaseFactory(
      InstanceModule module,
      Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider,
      Provider<IConfigProvider> configProvider) {
    this.module = module;
    this.loginFlowCompleteLockProvider = loginFlowCompleteLockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ILoginFlowUseCase get() {
    // The lock is fetched before the config. Every call asks both providers again and invokes the
    // module again, so whether callers share one use case depends on the module and providers, not
    // on this class.
    return providesLoginFlowUseCase(
        module, loginFlowCompleteLockProvider.get(), configProvider.get());
  }

  public static InstanceModule_ProvidesLoginFlowUseCaseFactory create(
      InstanceModule module,
      Provider<ILoginFlowCompleteLock> loginFlowCompleteLockProvider,
      Provider<IConfigProvider> configProvider) {
    return new InstanceModule_ProvidesLoginFlowUseCaseFactory(
        module, loginFlowCompleteLockProvider, configProvider);
  }

  public static ILoginFlowUseCase providesLoginFlowUseCase(
      InstanceModule instance,
      ILoginFlowCompleteLock loginFlowCompleteLock,
      IConfigProvider configProvider) {
    // Null from the module is turned into a NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        instance.providesLoginFlowUseCase(loginFlowCompleteLock, configProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
