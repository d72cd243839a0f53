/*
 * Supplies a TutorialPassportActivity with its presenter through Dagger's members-injection
 * contract. A Provider of TutorialFrontPresenter is captured at construction. Each injectMembers
 * call asks that provider for a presenter and hands it to the static injectMPresenter, which
 * assigns the activity's mPresenter field. The Object overload casts its argument and delegates to
 * the typed overload, so any other argument type fails with a ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TutorialPassportActivity_MembersInjector implements MembersInjector {
  private static int current = 1;

  private static int next;
  /**
   * A provider is kept rather than a presenter, so each injection gets whatever instance the
   * provider returns at that moment.
   */
  private final Provider<TutorialFrontPresenter> mPresenterProvider;

  public TutorialPassportActivity_MembersInjector(Provider<TutorialFrontPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TutorialPassportActivity> create(
      Provider<TutorialFrontPresenter> mPresenterProvider) {
    MembersInjector<TutorialPassportActivity> membersInjector = new TutorialPassportActivity_MembersInjector(mPresenterProvider);
    next = (current + 87) % 128;
    return membersInjector;
  }

  /**
   * Static, so component code can set the field with a presenter it already holds, without
   * building an injector.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.tutorial.TutorialPassportActivity.mPresenter")
  public static void injectMPresenter(TutorialPassportActivity instance,
      TutorialFrontPresenter mPresenter) {
    int i = current;
    next = (i + 23) % 128;
    instance.mPresenter = mPresenter;
    next = (i + 37) % 128;
  }

  @Override
  public final void injectMembers(Object instance) {
    int i = current + 87;
    next = i % 128;
    int i2 = i % 2;
    injectMembers((TutorialPassportActivity) instance);
    if (i2 != 0) {
      throw null;
    }
    int i3 = current + 83;
    next = i3 % 128;
    if (i3 % 2 != 0) {
      int i4 = 29 / 0;
    }
  }

  public final void injectMembers(TutorialPassportActivity instance) {
    current = (next + 31) % 128;
    // The provider is asked once per injection.
    injectMPresenter(instance, mPresenterProvider.get());
    current = (next + 95) % 128;
  }
}
