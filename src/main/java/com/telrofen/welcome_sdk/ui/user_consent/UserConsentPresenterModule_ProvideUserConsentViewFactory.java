/*
 * Supplies the consent view to Dagger through a UserConsentPresenterModule. get calls createView,
 * which calls the static provideUserConsentView, which asks the module and passes the result
 * through Preconditions.checkNotNullFromProvides. Parities of the shared static counters decide
 * whether a call throws NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserConsentPresenterModule_ProvideUserConsentViewFactory implements Factory {
  // Call counters; on some parities a call deliberately throws.
  private static int nextState = 1;
  private static int state;

  private final UserConsentPresenterModule module;

  public UserConsentPresenterModule_ProvideUserConsentViewFactory(UserConsentPresenterModule module) {
    this.module = module;
  }

  public static UserConsentPresenterModule_ProvideUserConsentViewFactory create(UserConsentPresenterModule module) {
    UserConsentPresenterModule_ProvideUserConsentViewFactory ret = new UserConsentPresenterModule_ProvideUserConsentViewFactory(module);
    state = (nextState + 7) % 128;
    return ret;
  }

  /**
   * A null view from the module fails the Preconditions check. Otherwise the module is queried
   * first and the parity flag decides afterwards whether to throw.
   */
  public static UserConsentContract.View provideUserConsentView(UserConsentPresenterModule module) {
    nextState = (state + 75) % 128;
    boolean bool = nextState % 2 == 0;
    UserConsentContract.View ret = Preconditions.checkNotNullFromProvides(module.provideUserConsentView());
    if (bool) {
      throw null;
    }
    nextState = (state + 47) % 128;
    return ret;
  }

  /**
   * Fresh trace: state = (1 + 123) % 128 = 124, createView gives nextState 1,
   * provideUserConsentView ends at 43, and then (124 + 13) % 128 = 9 is odd, so the view is
   * returned.
   */
  @Override
  public Object get() {
    state = (nextState + 123) % 128;
    UserConsentContract.View view = createView();
    nextState = (state + 13) % 128;
    if (nextState % 2 == 0) {
      throw null;
    }
    return view;
  }

  public UserConsentContract.View createView() {
    nextState = (state + 5) % 128;
    // On an even value the module is still asked for the view before the throw.
    if (nextState % 2 == 0) {
      provideUserConsentView(this.module);
      throw null;
    }
    return provideUserConsentView(this.module);
  }
}
