/*
 * Builds presenters from a repository provider and a view provider. create stores both providers.
 * get calls createPresenter, which pulls one repository and one view and passes them to the static
 * newInstance, which runs the presenter constructor. Callers holding ready values can call
 * newInstance directly and bypass the providers. The counters are static and shared.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GovernmentValidationPresenter_Factory implements Factory<GovernmentValidationPresenter> {
  // Call counters; some paths throw when the updated value is odd.
  private static int stateIndex;

  /**
   * Starting at 1, the first create sets stateIndex to (1 + 11) % 128 = 12.
   */
  private static int stateCount = 1;

  private final Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider;

  private final Provider<GovernmentValidationContract.View> viewProvider;

  public GovernmentValidationPresenter_Factory(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    this.incodeWelcomeRepositoryProvider = incodeWelcomeRepositoryProvider;
    this.viewProvider = viewProvider;
  }

  public static GovernmentValidationPresenter_Factory create(
      Provider<IncodeWelcomeRepository> incodeWelcomeRepositoryProvider,
      Provider<GovernmentValidationContract.View> viewProvider) {
    GovernmentValidationPresenter_Factory governmentValidationPresenter_Factory = new GovernmentValidationPresenter_Factory(incodeWelcomeRepositoryProvider,viewProvider);
    stateIndex = (stateCount + 11) % 128;
    return governmentValidationPresenter_Factory;
  }

  public static GovernmentValidationPresenter newInstance(
      IncodeWelcomeRepository incodeWelcomeRepository, GovernmentValidationContract.View view) {
    GovernmentValidationPresenter governmentValidationPresenter = new GovernmentValidationPresenter(incodeWelcomeRepository,view);
    // newInstance writes only stateCount, derived from stateIndex; with stateIndex at 12 this
    // gives 39.
    stateCount = (stateIndex + 27) % 128;
    return governmentValidationPresenter;
  }

  @Override
  public GovernmentValidationPresenter get() {
    // Trace after one create: stateIndex is 12, this line sets stateCount to 17, createPresenter
    // sets 59, and newInstance sets 39. Then next is 40 and even, so the presenter is returned,
    // and stateIndex becomes (39 + 125) % 128 = 36.
    stateCount = (stateIndex + 5) % 128;
    GovernmentValidationPresenter governmentValidationPresenter = createPresenter();
    stateIndex = (stateCount + 125) % 128;
    return governmentValidationPresenter;
  }

  public GovernmentValidationPresenter createPresenter() {
    stateCount = (stateIndex + 47) % 128;
    // Java evaluates arguments left to right, so the repository is resolved before the view; the
    // order matches the constructor's parameters.
    GovernmentValidationPresenter governmentValidationPresenter = newInstance(incodeWelcomeRepositoryProvider.get(),viewProvider.get());
    int next = stateCount + 1;
    stateIndex = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return governmentValidationPresenter;
  }
}
