/*
 * Hands the UserConsentContract.View given at construction to the Dagger graph, so whatever needs
 * the consent view receives that same object. Each provision also advances a static counter.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.Provides;

@dagger.Module public class UserConsentPresenterModule {
  // Call counters updated on every provision.
  private static int nextState = 1;
  private static int lastState;

  /**
   * Held for the module's lifetime and returned unchanged on every provision, including when it is
   * null.
   */
  private final UserConsentContract.View mView;

  public UserConsentPresenterModule(UserConsentContract.View view) {
    mView = view;
  }

  @Provides UserConsentContract.View provideUserConsentView() {
    UserConsentContract.View ret = mView;
    nextState = (lastState + 123) % 128;
    return ret;
  }
}
