/*
 * Dagger module that keeps the view passed to its constructor and hands that same instance back
 * from its provider method, unless the method's parity check throws instead.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.Provides;

@dagger.Module
public class BaseValidationPresenterModule {
  // Call counters whose parity decides whether a call throws
  private static int counter;

  private static int lastValue = 1;

  private final BaseValidationContract.View mView;

  public BaseValidationPresenterModule(BaseValidationContract.View view) {
    mView = view;
  }

  @Provides
  BaseValidationContract.View provideBaseValidationView() {
    int i = counter + 79;
    lastValue = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return mView;
  }
}
