/*
 * Supplies the government validation contract view by delegating to a module method. get routes
 * through getLoginView to the static provideLoginView, which calls the module's provideLoginView.
 * It passes the result through Preconditions.checkNotNullFromProvides, so a null from the module
 * fails at once instead of being injected. The static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GovernmentValidationPresenterModule_ProvideLoginViewFactory implements Factory<GovernmentValidationContract.View> {
  // Call counters; some paths throw when the updated value is odd or even.
  private static int stateIndex = 1;

  private static int stateCount;

  /**
   * Held for the factory's lifetime, and asked again on every get, so any caching of the view must
   * come from the module or an enclosing scope.
   */
  private final GovernmentValidationPresenterModule module;

  public GovernmentValidationPresenterModule_ProvideLoginViewFactory(
      GovernmentValidationPresenterModule module) {
    this.module = module;
  }

  public static GovernmentValidationPresenterModule_ProvideLoginViewFactory create(
      GovernmentValidationPresenterModule module) {
    GovernmentValidationPresenterModule_ProvideLoginViewFactory governmentValidationPresenterModule_ProvideLoginViewFactory = new GovernmentValidationPresenterModule_ProvideLoginViewFactory(module);
    int next = stateCount + 101;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return governmentValidationPresenterModule_ProvideLoginViewFactory;
  }

  public static GovernmentValidationContract.View provideLoginView(
      GovernmentValidationPresenterModule module) {
    int next = stateIndex + 17;
    stateCount = next % 128;
    int parity = next % 2;
    // checkNotNullFromProvides returns the module's value unchanged when it is non-null and throws
    // NullPointerException otherwise.
    GovernmentValidationContract.View view = Preconditions.checkNotNullFromProvides(module.provideLoginView());
    if (parity != 0) {
      throw null;
    }
    stateIndex = (stateCount + 79) % 128;
    return view;
  }

  @Override
  public GovernmentValidationContract.View get() {
    int next = stateIndex + 115;
    stateCount = next % 128;
    if (next % 2 != 0) {
      getLoginView();
      throw null;
    }
    return getLoginView();
  }

  /**
   * Each call reaches the module through the static provideLoginView, so the null check applies on
   * this path too.
   */
  public GovernmentValidationContract.View getLoginView() {
    int next = stateCount + 81;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      provideLoginView(module);
      throw null;
    }
    return provideLoginView(module);
  }
}
