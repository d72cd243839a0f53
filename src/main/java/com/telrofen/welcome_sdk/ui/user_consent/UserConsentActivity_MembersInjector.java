/*
 * Injects a UserConsentPresenter into the presenter field of a UserConsentActivity. create wraps a
 * presenter provider, and injectMembers takes one presenter from that provider and passes it to
 * the static injectPresenter, which assigns the field directly. Every method also updates the two
 * static counters, which all instances share, and both injectMembers overloads throw a
 * NullPointerException after injecting when the counter they compute is odd.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserConsentActivity_MembersInjector implements MembersInjector {
  // Call counters; on some parities a call deliberately throws.
  private static int nextState = 1;
  private static int state;

  /**
   * Asked for a fresh presenter once per injectMembers call; no presenter is cached here.
   */
  private final Provider<UserConsentPresenter> presenterProvider;

  public UserConsentActivity_MembersInjector(Provider<UserConsentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * For a fresh class (state 0, nextState 1) this sets state to (1 + 67) % 128 = 68.
   */
  public static MembersInjector<UserConsentActivity> create(Provider<UserConsentPresenter> presenterProvider) {
    MembersInjector<UserConsentActivity> ret = new UserConsentActivity_MembersInjector(presenterProvider);
    state = (nextState + 67) % 128;
    return ret;
  }

  /**
   * Writes the field with no null check, so a null presenter is stored as given and a null
   * instance fails on the assignment.
   */
  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity.presenter")
  public static void injectPresenter(UserConsentActivity instance, UserConsentPresenter presenter) {
    state = (nextState + 61) % 128;
    instance.presenter = presenter;
    state = (nextState + 15) % 128;
  }

  /**
   * Casts before delegating, so an object that is not a UserConsentActivity raises
   * ClassCastException and nothing is injected.
   */
  @Override
  public void injectMembers(Object object) {
    nextState = (state + 79) % 128;
    injectMembers((UserConsentActivity) object);
    state = (nextState + 57) % 128;
    // After create, the counters come out as nextState 25 and state (25 + 57) % 128 = 82, which is
    // even, so the call returns normally.
    if (state % 2 != 0) {
      throw null;
    }
  }

  public void injectMembers(UserConsentActivity activity) {
    nextState = (state + 85) % 128;
    // The provider is queried before the counter check, so the field is already set even when the
    // check below throws.
    injectPresenter(activity, presenterProvider.get());
    state = (nextState + 5) % 128;
    if (state % 2 != 0) {
      throw null;
    }
  }
}
