/*
 * Sets the activity's presenter field from a presenter provider. The static create wraps a
 * provider in an injector. injectMembers(Object) casts its argument and delegates to the typed
 * overload, which asks the provider for one presenter per call and passes it to the static
 * injectMPresenter, which assigns the field. Both counters are static, so every injector instance
 * and every call shares and advances them, and each update keeps them in the range 0 to 127
 * through the modulo.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class GovernmentValidationActivity_MembersInjector implements MembersInjector {
  // Call counters; some paths throw when the updated value is odd or even.
  private static int stateIndex = 1;

  private static int stateCount;

  /**
   * Queried once per injection, so whether activities share a presenter is decided by the
   * provider's scope, not by this class.
   */
  private final Provider<GovernmentValidationPresenter> mPresenterProvider;

  public GovernmentValidationActivity_MembersInjector(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GovernmentValidationActivity> create(
      Provider<GovernmentValidationPresenter> mPresenterProvider) {
    GovernmentValidationActivity_MembersInjector governmentValidationActivity_MembersInjector =
        new GovernmentValidationActivity_MembersInjector(mPresenterProvider);
    int next = stateIndex + 77;
    stateCount = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return governmentValidationActivity_MembersInjector;
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity.mPresenter")
  public static void injectMPresenter(GovernmentValidationActivity instance,
      GovernmentValidationPresenter mPresenter) {
    int state = stateCount;
    int next = state + 41;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      instance.mPresenter = mPresenter;
      throw null;
    }
    instance.mPresenter = mPresenter;
    state += 63;
    stateIndex = state % 128;
    if (state % 2 == 0) {
      throw null;
    }
  }

  @Override
  public void injectMembers(Object instance) {
    int next = stateIndex + 11;
    stateCount = next % 128;
    int parity = next % 2;
    // The cast throws ClassCastException for any object that is not a
    // GovernmentValidationActivity, and injection runs before the parity check that follows.
    injectMembers((GovernmentValidationActivity) instance);
    if (parity != 0) {
      throw null;
    }
    stateIndex = (stateCount + 41) % 128;
  }

  public void injectMembers(GovernmentValidationActivity instance) {
    stateIndex = (stateCount + 51) % 128;
    // The provider is resolved before injectMPresenter runs, so a provider that fails leaves the
    // field as it was.
    injectMPresenter(instance, mPresenterProvider.get());
    stateIndex = (stateCount + 13) % 128;
  }
}
