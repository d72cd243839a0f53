/*
 * Acts as a Dagger factory that supplies the ReferredToExecutiveContract.View provided by
 * ReferredToExecutivePresenterModule. create wraps a module. get delegates to get_2, which calls
 * the static provideReferredToExecutiveView with the stored module, and that method asks the
 * module for the view and rejects null. The module is consulted on every get, so the module
 * decides whether a view is reused.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory implements Factory {
  private static int state = 1;

  private static int nextState = 0;

  /**
   * Final and set once in the constructor. Every lookup goes through this module.
   */
  private final ReferredToExecutivePresenterModule module;

  public ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(
      ReferredToExecutivePresenterModule module) {
    this.module = module;
  }

  public static ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory create(
      ReferredToExecutivePresenterModule module) {
    ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory factory = new ReferredToExecutivePresenterModule_ProvideReferredToExecutiveViewFactory(module);
    int i = (state + 73) % 128;
    nextState = i;
    if (i % 2 != 0) {
      throw null;
    }
    return factory;
  }

  /**
   * Static, so callers holding only the module can get a checked view. The module call runs before
   * the null check, so its work happens even when it returns null.
   */
  public static ReferredToExecutiveContract.View provideReferredToExecutiveView(
      ReferredToExecutivePresenterModule module) {
    nextState = (state + 89) % 128;
    // checkNotNullFromProvides throws NullPointerException on a null view, so a normal return from
    // this call is always non-null.
    ReferredToExecutiveContract.View view = Preconditions.checkNotNullFromProvides(
        module.provideReferredToExecutiveView());
    int i = (nextState + 5) % 128;
    state = i;
    if ((i % 2 != 0 ? 'J' : 'S') != 'J') {
      int i1 = 49 / 0;
    }
    return view;
  }

  @Override
  public final Object get() {
    int i = state + 31;
    nextState = i % 128;
    if ((i % 2 != 0 ? 'M' : 'I') != 'I') {
      get_2();
      throw null;
    }
    ReferredToExecutiveContract.View view = get_2();
    nextState = (state + 95) % 128;
    return view;
  }

  public final ReferredToExecutiveContract.View get_2() {
    nextState = (state + 17) % 128;
    ReferredToExecutiveContract.View view = provideReferredToExecutiveView(module);
    int i = (nextState + 15) % 128;
    state = i;
    if (i % 2 != 0) {
      return view;
    }
    throw null;
  }
}
