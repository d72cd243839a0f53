/*
 * Builds an AWFromJavascriptBridge by handing four use cases (TMX, Ixsafen, IWA and login flow) to
 * BridgeModule.providesAWJSBridge. The constructor only stores the module and the providers, and
 * nothing is resolved until get() runs. Each call to get() pulls one instance from every provider
 * and routes them through the static providesAWJSBridge helper. That helper can also be called
 * directly with ready-made use cases. Either way, a null from the module raises an exception
 * instead of being returned.
 */
package com.cylanix.android.awwebview.di;

import com.cylanix.android.awwebview.IIWAUseCase;
import com.cylanix.android.awwebview.ITMXUseCase;
import com.cylanix.android.awwebview.bridges.AWFromJavascriptBridge;
import com.cylanix.android.awwebview.idscan.IAWIxsafenUseCase;
import com.cylanix.android.awwebview.login.ILoginFlowUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BridgeModule_ProvidesAWJSBridgeFactory implements Factory<AWFromJavascriptBridge> {
  private final BridgeModule module;

  private final Provider<ITMXUseCase> tmxUseCaseProvider;

  private final Provider<IAWIxsafenUseCase> ixsafenUseCaseProvider;

  private final Provider<IIWAUseCase> iwaUseCaseProvider;

  private final Provider<ILoginFlowUseCase> loginFlowUseCaseProvider;

  public BridgeModule_ProvidesAWJSBridgeFactory(BridgeModule module,
      Provider<ITMXUseCase> tmxUseCaseProvider,
      Provider<IAWIxsafenUseCase> ixsafenUseCaseProvider, Provider<IIWAUseCase> iwaUseCaseProvider,
      Provider<ILoginFlowUseCase> loginFlowUseCaseProvider) {
    this.module = module;
    this.tmxUseCaseProvider = tmxUseCaseProvider;
    this.ixsafenUseCaseProvider = ixsafenUseCaseProvider;
    this.iwaUseCaseProvider = iwaUseCaseProvider;
    this.loginFlowUseCaseProvider = loginFlowUseCaseProvider;
  }

  /**
   * create is a static alternative to the constructor with the same argument order. It adds no
   * checks, so a null provider only fails later, when get() calls it.
   */
  public static BridgeModule_ProvidesAWJSBridgeFactory create(BridgeModule module,
      Provider<ITMXUseCase> tmxUseCaseProvider,
      Provider<IAWIxsafenUseCase> ixsafenUseCaseProvider, Provider<IIWAUseCase> iwaUseCaseProvider,
      Provider<ILoginFlowUseCase> loginFlowUseCaseProvider) {
    return new BridgeModule_ProvidesAWJSBridgeFactory(module, tmxUseCaseProvider, ixsafenUseCaseProvider, iwaUseCaseProvider, loginFlowUseCaseProvider);
  }

  public static AWFromJavascriptBridge providesAWJSBridge(BridgeModule instance,
      ITMXUseCase tmxUseCase, IAWIxsafenUseCase ixsafenUseCase, IIWAUseCase iwaUseCase,
      ILoginFlowUseCase loginFlowUseCase) {
    // The module method runs once per invocation, and whether it returns a fresh bridge or a
    // shared one is left to BridgeModule.
    return Preconditions.checkNotNull(instance.providesAWJSBridge(tmxUseCase, ixsafenUseCase, iwaUseCase, loginFlowUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AWFromJavascriptBridge get() {
    // Java evaluates arguments left to right, so providers resolve in the order TMX, Ixsafen, IWA,
    // login flow. A provider that fails midway keeps the later ones from running.
    return providesAWJSBridge(module, tmxUseCaseProvider.get(), ixsafenUseCaseProvider.get(), iwaUseCaseProvider.get(), loginFlowUseCaseProvider.get());
  }
}
