/*
 * Injects a CurpValidationActivity by taking a presenter from the held provider and writing it
 * into the activity's ApiManager field. The untyped injectMembers casts its argument and hands it
 * to the typed overload, which calls the provider and passes the result to the static
 * injectPresenter. The two static int fields are shared by every instance and are rewritten modulo
 * 128 on each call.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CurpValidationActivity_MembersInjector implements MembersInjector {
    // Static state counters updated on every call.
    private static int previous;
    private static int counter = 1;
  /**
   * Asked for a presenter once per injected activity, when injection runs rather than when the
   * injector is built.
   */
  private final Provider<CurpValidationPresenter> presenterProvider;

  public CurpValidationActivity_MembersInjector(Provider<CurpValidationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CurpValidationActivity> create(
      Provider<CurpValidationPresenter> presenterProvider) {
    CurpValidationActivity_MembersInjector membersInjector = new CurpValidationActivity_MembersInjector(presenterProvider);
      counter = (previous + 73) % 128;
      return membersInjector;
  }

  /**
   * Assigns the presenter to the activity's ApiManager field, which the signature annotation
   * records under the name presenter.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity.presenter")
  public static void injectPresenter(CurpValidationActivity instance,
      CurpValidationPresenter presenter) {
      int i = previous;
      counter = (i + 107) % 128;
      instance.ApiManager = presenter;
      int next = i + 57;
      counter = next % 128;
      if (next % 2 == 0) {
          throw null;
      }
  }

  /**
   * Entry point through the raw MembersInjector interface; a non-CurpValidationActivity argument
   * makes the cast throw ClassCastException.
   */
  @Override
  public final void injectMembers(Object instance) {
      int i = counter + 11;
      previous = i % 128;
      int parity = i % 2;
      injectMembers((CurpValidationActivity) instance);
      if (parity != 0) {
          int unused = 19 / 0;
      }
  }

  /**
   * Injecting two activities calls presenterProvider.get() twice.
   */
  public final void injectMembers(CurpValidationActivity instance) {
      counter = (previous + 25) % 128;
      injectPresenter(instance, presenterProvider.get());
      int i = counter + 23;
      previous = i % 128;
      if (i % 2 != 0) {
          throw null;
      }
  }
}
