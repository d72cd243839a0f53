/*
 * Acts as a Dagger factory that supplies the ProcessIdContract.View provided by
 * ProcessIdPresenterModule. create wraps a module in a new factory. get delegates to get_2, which
 * passes the stored module to the static provideProcessIdView, which calls the module's
 * provideProcessIdView and checks the result. Each get asks the module again, so the module
 * decides whether the same view comes back.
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
public final class ProcessIdPresenterModule_ProvideProcessIdViewFactory implements Factory {
  private static int state = 0;

  private static int nextState = 1;

  /**
   * Set once in the constructor. Its provideProcessIdView is called on every lookup.
   */
  private final ProcessIdPresenterModule module;

  public ProcessIdPresenterModule_ProvideProcessIdViewFactory(ProcessIdPresenterModule module) {
    this.module = module;
  }

  public static ProcessIdPresenterModule_ProvideProcessIdViewFactory create(
      ProcessIdPresenterModule module) {
    ProcessIdPresenterModule_ProvideProcessIdViewFactory factory = new ProcessIdPresenterModule_ProvideProcessIdViewFactory(module);
    int i = (nextState + 87) % 128;
    state = i;
    if ((i % 2 == 0 ? (char) 22 : 25) != 25) {
      return factory;
    }
    throw null;
  }

  /**
   * Static, so it can be called without a factory instance. Preconditions.checkNotNullFromProvides
   * throws NullPointerException if the module returns null, so this method never returns a null
   * view.
   */
  public static ProcessIdContract.View provideProcessIdView(ProcessIdPresenterModule module) {
    int i = (state + 7) % 128;
    nextState = i;
    int i2 = i % 2;
    ProcessIdContract.View view = Preconditions.checkNotNullFromProvides(
        module.provideProcessIdView());
    if (i2 != 0) {
      state = (nextState + 57) % 128;
      return view;
    }
    throw null;
  }

  /**
   * Interface-typed entry point. It returns the object that get_2 yields, widened to Object.
   */
  @Override
  public final Object get() {
    nextState = (state + 117) % 128;
    ProcessIdContract.View view = get_2();
    nextState = (state + 33) % 128;
    return view;
  }

  public final ProcessIdContract.View get_2() {
    int i = nextState + 35;
    state = i % 128;
    if (i % 2 != 0) {
      provideProcessIdView(module);
      throw null;
    }
    ProcessIdContract.View view = provideProcessIdView(module);
    int i2 = (state + 107) % 128;
    nextState = i2;
    if (i2 % 2 == 0) {
      int i3 = 34 / 0;
    }
    return view;
  }
}
