/*
 * Adapts a SelfiePresenterModule into a Factory for the SelfieContract.View it provides, so a
 * component can request the view like any other binding. get() delegates to
 * provideSelfieViewInstance, which calls the static provideSelfieView. That method asks the module
 * and passes the result through Dagger's null check. Nothing is cached, so each get() asks the
 * module again.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SelfiePresenterModule_ProvideSelfieViewFactory implements Factory {
  // Counters advanced on every call.
  private static int seed = 1;

  private static int lastSeed = 0;

  /**
   * Source of every view this factory returns.
   */
  private final SelfiePresenterModule module;

  public SelfiePresenterModule_ProvideSelfieViewFactory(SelfiePresenterModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {int temp = lastSeed + 59;seed = temp % 128;
			SelfieContract.View view;
			if (temp % 2 == 0) {
				view = provideSelfieViewInstance();
				int r = 16 / 0;
			} else {
				view = provideSelfieViewInstance();
			}
			SelfiePresenterModule_ProvideSelfieViewFactory.lastSeed = (seed + 107) % 128;
				return view;}

  public final SelfieContract.View provideSelfieViewInstance() {SelfiePresenterModule_ProvideSelfieViewFactory.seed = (lastSeed + 113) % 128;SelfieContract.View temp = provideSelfieView(module);SelfiePresenterModule_ProvideSelfieViewFactory.seed = (lastSeed + 97) % 128;
			return temp;}

  /**
   * Static creation path used by generated components; it only stores the module, and nothing is
   * provided until get() runs.
   */
  public static SelfiePresenterModule_ProvideSelfieViewFactory create(SelfiePresenterModule module) {
    SelfiePresenterModule_ProvideSelfieViewFactory __result = new SelfiePresenterModule_ProvideSelfieViewFactory(module);int temp = seed + 75;SelfiePresenterModule_ProvideSelfieViewFactory.lastSeed = temp % 128;if (temp % 2 != 0){
			throw null;
		}
    return __result;
  }

  public static SelfieContract.View provideSelfieView(SelfiePresenterModule instance) {int temp = lastSeed + 69;SelfiePresenterModule_ProvideSelfieViewFactory.seed = temp % 128;int parity = temp % 2;
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because a
    // provides method without @Nullable must never yield null.
    SelfieContract.View view = Preconditions.checkNotNullFromProvides(instance.provideSelfieView());
    if (parity == 0) {
      throw null;
    }
    return view;
  }
}
