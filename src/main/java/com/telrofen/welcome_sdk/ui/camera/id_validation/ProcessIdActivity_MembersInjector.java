/*
 * Injects a ProcessIdPresenter into a ProcessIdActivity's mPresenter field for Dagger. create
 * wraps a presenter provider in a new injector. injectMembers takes one presenter from that
 * provider on each call and passes it, with the activity, to the static injectMPresenter, which
 * writes the field. The static state and nextState counters are shared by every instance of the
 * class and are rewritten on each of these calls.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProcessIdActivity_MembersInjector implements MembersInjector {
  private static int state = 0;

  private static int nextState = 1;

  /**
   * Source of the presenter. get is called once for each injectMembers call.
   */
  private final Provider<ProcessIdPresenter> mPresenterProvider;

  public ProcessIdActivity_MembersInjector(Provider<ProcessIdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProcessIdActivity> create(
      Provider<ProcessIdPresenter> mPresenterProvider) {
    MembersInjector<ProcessIdActivity> membersInjector =
        new ProcessIdActivity_MembersInjector(mPresenterProvider);
    nextState = (state + 105) % 128;
    return membersInjector;
  }

  @InjectedFieldSignature(
      "com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity.mPresenter")
  public static void injectMPresenter(
      ProcessIdActivity instance, ProcessIdPresenter mPresenter) {
    int i = (state + 45) % 128;
    nextState = i;
    if ((i % 2 == 0 ? 'c' : '7') != '7') {
      instance.mPresenter = mPresenter;
      int i1 = 69 / 0;
    } else {
      instance.mPresenter = mPresenter;
    }
  }

  @Override
  public final void injectMembers(Object instance) {
    nextState = (state + 55) % 128;
    injectMembers((ProcessIdActivity) instance);
    nextState = (state + 109) % 128;
  }

  public final void injectMembers(ProcessIdActivity instance) {
    nextState = (state + 25) % 128;
    injectMPresenter(instance, mPresenterProvider.get());
    int i = (state + 113) % 128;
    nextState = i;
    if (i % 2 == 0) {
      throw null;
    }
  }
}
