/*
 * Supplies the CURP validation view by calling the held module's provideCurpValidationView each
 * time a value is requested. The untyped get returns what getView produces, and getView passes the
 * module to the static provideCurpValidationView, which checks the module's result for null. The
 * factory keeps no copy of the view, so any reuse depends on the module. The static int fields are
 * shared by every instance and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CurpValidationModule_ProvideCurpValidationViewFactory implements Factory {
    // Static state counters updated on every call.
    private static int counter;
    private static int previous = 1;
  /**
   * The only instance state; create and the constructor store the given module unchanged.
   */
  private final CurpValidationModule module;

  public CurpValidationModule_ProvideCurpValidationViewFactory(CurpValidationModule module) {
    this.module = module;
  }

  public static CurpValidationModule_ProvideCurpValidationViewFactory create(
      CurpValidationModule module) {
    CurpValidationModule_ProvideCurpValidationViewFactory modulecurpValidationViewFactory = new CurpValidationModule_ProvideCurpValidationViewFactory(module);
      int i = previous + 55;
      counter = i % 128;
      if (i % 2 != 0) {
          int unused = 37 / 0;
      }
      return modulecurpValidationViewFactory;
  }

  /**
   * Lets callers reach the module's provider method without a factory instance; if the module
   * returns null, checkNotNullFromProvides throws instead of handing back null.
   */
  public static CurpValidationContract.View provideCurpValidationView(
      CurpValidationModule instance) {
      counter = (previous + 105) % 128;
      CurpValidationContract.View curpValidationView = Preconditions.checkNotNullFromProvides(instance.provideCurpValidationView());
      previous = (counter + 95) % 128;
      return curpValidationView;
  }

  /**
   * Untyped Provider entry point; each call reaches the module once through getView.
   */
  @Override
  public final Object get() {
      previous = (counter + 15) % 128;
      CurpValidationContract.View view = getView();
      int i = counter + 73;
      previous = i % 128;
      if (i % 2 == 0) {
          throw null;
      }
      return view;
  }

  // Typed variant of get().
  public final CurpValidationContract.View getView() {
      int i = previous + 45;
      counter = i % 128;
      CurpValidationContract.View view;
      if (i % 2 != 0) {
          view = provideCurpValidationView(module);
          int unused = 16 / 0;
      } else {
          view = provideCurpValidationView(module);
      }
      return view;
  }
}
