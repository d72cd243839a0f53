/*
 * Builds a UserConsentPresenter from a repository provider and a view provider. get calls
 * createPresenter, which takes one value from each provider and passes both to the static
 * newInstance, which constructs the presenter. The static counters decide the outcome: on an odd
 * parity createPresenter builds a presenter and then throws NullPointerException, and newInstance
 * divides by zero, raising ArithmeticException.
 */
package com.telrofen.welcome_sdk.ui.user_consent;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UserConsentPresenter_Factory implements Factory {
  // Call counters; on some parities a call deliberately fails.
  private static int nextState;
  private static int state = 1;

  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  /**
   * Supplies the consent view, which is resolved again on each createPresenter call.
   */
  private final Provider<UserConsentContract.View> viewProvider;

  public UserConsentPresenter_Factory(Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider,
      Provider<UserConsentContract.View> viewProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static UserConsentPresenter_Factory create(Provider<IncodeWelcomeRepository> repositoryProvider,
      Provider<UserConsentContract.View> viewProvider) {
    UserConsentPresenter_Factory ret = new UserConsentPresenter_Factory(repositoryProvider, viewProvider);
    state = (nextState + 41) % 128;
    return ret;
  }

  /**
   * Because 128 is even, testing (state + 69) % 2 gives the same parity as the stored nextState.
   */
  public static UserConsentPresenter newInstance(IncodeWelcomeRepository repository,
      UserConsentContract.View view) {
    UserConsentPresenter ret = new UserConsentPresenter(repository, view);
    nextState = (state + 69) % 128;
    if ((state + 69) % 2 != 0) {
      int i = 43 / 0;
    }
    return ret;
  }

  /**
   * Fresh trace (state 1, nextState 0): state becomes 97, createPresenter sees 110, which is even,
   * and newInstance sees 166, which is even, so the presenter is returned and nextState ends at
   * 24.
   */
  @Override
  public Object get() {
    state = (nextState + 97) % 128;
    UserConsentPresenter presenter = createPresenter();
    nextState = (state + 55) % 128;
    return presenter;
  }

  public UserConsentPresenter createPresenter() {
    nextState = (state + 13) % 128;
    // On the odd branch both providers are called and a presenter is built before the throw.
    if ((state + 13) % 2 != 0) {
      newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
      throw null;
    }
    return newInstance(mIncodeWelcomeRepositoryProvider.get(), viewProvider.get());
  }
}
