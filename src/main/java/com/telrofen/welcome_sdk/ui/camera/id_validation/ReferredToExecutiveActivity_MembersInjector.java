/*
 * Injects a ReferredToExecutivePresenter into the mPresenter field of a
 * ReferredToExecutiveActivity, in the same shape as the ProcessIdActivity injector in this
 * package. create wraps a presenter provider. injectMembers takes one presenter from it on each
 * call and passes it to the static injectMPresenter for the field write. The static state and
 * nextState counters start at 1 and 0, the reverse of the ProcessId injector, and every instance
 * shares them.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReferredToExecutiveActivity_MembersInjector implements MembersInjector {
  private static int state = 1;

  private static int nextState = 0;

  /**
   * Read in injectMembers. Its get runs before the field write, so an exception from the provider
   * leaves mPresenter unchanged.
   */
  private final Provider<ReferredToExecutivePresenter> mPresenterProvider;

  public ReferredToExecutiveActivity_MembersInjector(
      Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReferredToExecutiveActivity> create(
      Provider<ReferredToExecutivePresenter> mPresenterProvider) {
    MembersInjector<ReferredToExecutiveActivity> membersInjector = new ReferredToExecutiveActivity_MembersInjector(mPresenterProvider);
    int i = (nextState + 113) % 128;
    state = i;
    if ((i % 2 != 0 ? 'b' : (char) 14) != 14) {
      return membersInjector;
    }
    throw null;
  }

  /**
   * The annotation names the target field, which must match
   * ReferredToExecutiveActivity.mPresenter, the field assigned in both branches below.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity.mPresenter")
  public static void injectMPresenter(ReferredToExecutiveActivity instance,
      ReferredToExecutivePresenter mPresenter) {
    int i = state;
    int i2 = (i + 49) % 128;
    nextState = i2;
    if ((i2 % 2 == 0 ? 'U' : 'I') != 'U') {
      instance.mPresenter = mPresenter;
      throw null;
    }
    instance.mPresenter = mPresenter;
    int i3 = (i + 33) % 128;
    nextState = i3;
    if ((i3 % 2 == 0 ? (char) 15 : 31) == 31) {
      throw null;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    nextState = (state + 3) % 128;
    injectMembers((ReferredToExecutiveActivity) instance);
    nextState = (state + 59) % 128;
  }

  public final void injectMembers(ReferredToExecutiveActivity instance) {
    nextState = (state + 1) % 128;
    injectMPresenter(instance, mPresenterProvider.get());
    int i = (state + 83) % 128;
    nextState = i;
    if ((i % 2 != 0 ? 27 : ' ') != ' ') {
      throw null;
    }
  }
}
