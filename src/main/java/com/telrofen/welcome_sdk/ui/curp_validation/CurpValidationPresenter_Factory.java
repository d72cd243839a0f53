/*
 * Builds a new CurpValidationPresenter on each request, passing it the view taken from the held
 * provider. The untyped get returns what getPresenter produces, getPresenter asks the view
 * provider for a view, and the static newInstance passes that view to the presenter constructor.
 * No presenter is cached here, so each get yields a separate object. The static int fields are
 * shared by every instance and are rewritten modulo 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CurpValidationPresenter_Factory implements Factory {
    // Static state counters updated on every call.
    private static int counter = 1;
    private static int previous;
  /**
   * Asked for a view once per presenter built, not when the factory is created.
   */
  private final Provider<CurpValidationContract.View> viewProvider;
  public CurpValidationPresenter_Factory(Provider<CurpValidationContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static CurpValidationPresenter_Factory create(Provider<CurpValidationContract.View> viewProvider) {
      CurpValidationPresenter_Factory presenterFactory = new CurpValidationPresenter_Factory(viewProvider);
      int i = counter + 105;
      previous = i % 128;
      if (i % 2 != 0) {
          throw null;
      }
      return presenterFactory;
  }

  /**
   * Static so a presenter can be built from a view already in hand, without a factory or provider.
   */
  public static CurpValidationPresenter newInstance(CurpValidationContract.View view) {
      CurpValidationPresenter presenter = new CurpValidationPresenter(view);
      previous = (counter + 15) % 128;
      return presenter;
  }

  @Override
  public final Object get() {
      int i = counter + 121;
      previous = i % 128;
      CurpValidationPresenter presenter;
      if (i % 2 != 0) {
          presenter = getPresenter();
          int unused = 95 / 0;
      } else {
          presenter = getPresenter();
      }
      counter = (previous + 83) % 128;
      return presenter;
  }

  // Typed variant of get().
  public final CurpValidationPresenter getPresenter() {
      int i = previous + 9;
      counter = i % 128;
      if (i % 2 == 0) {
          newInstance(viewProvider.get());
          throw null;
      }
      // The view is fetched before the constructor runs, so an exception from the view binding,
      // such as the module's null check, is thrown here before any presenter exists.
      CurpValidationPresenter presenter = newInstance(viewProvider.get());
      int next = previous + 23;
      counter = next % 128;
      if (next % 2 == 0) {
          throw null;
      }
      return presenter;
  }
}
