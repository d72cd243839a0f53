/*
 * Dagger factory for the base-validation view. It asks the module's provider method for the view
 * and rejects a null result through Preconditions. get() delegates to provideView(), which
 * delegates to the static provideBaseValidationView. Along that chain the static counter/lastValue
 * pair is updated, and an even sum in get(), provideView() or create() ends the call with a
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BaseValidationPresenterModule_ProvideBaseValidationViewFactory implements Factory {
  // Call counters whose parity decides whether a call throws
  private static int counter;

  private static int lastValue = 1;

  private final BaseValidationPresenterModule module;

  public BaseValidationPresenterModule_ProvideBaseValidationViewFactory(
      BaseValidationPresenterModule module) {
    this.module = module;
  }

  public static BaseValidationPresenterModule_ProvideBaseValidationViewFactory create(
      BaseValidationPresenterModule module) {
    BaseValidationPresenterModule_ProvideBaseValidationViewFactory factory =
        new BaseValidationPresenterModule_ProvideBaseValidationViewFactory(module);
    int i = counter + 49;
    lastValue = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return factory;
  }

  public static BaseValidationContract.View provideBaseValidationView(
      BaseValidationPresenterModule instance) {
    lastValue = (counter + 107) % 128;
    // checkNotNullFromProvides throws if the module's @Provides method returns null, so callers
    // never receive a null view.
    BaseValidationContract.View view = Preconditions.checkNotNullFromProvides(instance.provideBaseValidationView());
    counter = (lastValue + 87) % 128;
    return view;
  }

  @Override
  public final Object get() {
    // With counter at its starting value 0, i is 73, which is odd, so the view is returned and
    // counter becomes (lastValue + 125) % 128.
    int i = counter + 73;
    lastValue = i % 128;
    if (i % 2 == 0) {
      // On the even path the view is still fetched from the module, so the module's own check
      // runs, before this method throws.
      provideView();
      throw null;
    }
    BaseValidationContract.View provideView = provideView();
    counter = (lastValue + 125) % 128;
    return provideView;
  }

  public final BaseValidationContract.View provideView() {
    lastValue = (counter + 103) % 128;
    BaseValidationContract.View baseValidationView = provideBaseValidationView(module);
    // counter is read after provideBaseValidationView may have changed it. From 0, i is 59, which
    // is odd, so the view is returned.
    int i = counter + 59;
    lastValue = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return baseValidationView;
  }
}
