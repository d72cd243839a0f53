/*
 * Builds IdInfo presenters from a view provider and a repository provider. get delegates to
 * createPresenter, which resolves the view and then the repository and hands both to the static
 * newInstance, which runs the constructor. Parameters come view first, the reverse of the
 * government validation presenter factory. The static counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.id_info;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IdInfoPresenter_Factory implements Factory<IdInfoPresenter> {
  // Call counters; some paths throw when the updated value is odd or even.
  private static int stateIndex = 1;

  private static int stateCount;

  private final Provider<IdInfoContract.View> viewProvider;

  /**
   * Resolved only after the view provider, so a view provider that fails means the repository is
   * never requested.
   */
  private final Provider<IncodeWelcomeRepository> repositoryProvider;

  public IdInfoPresenter_Factory(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static IdInfoPresenter_Factory create(Provider<IdInfoContract.View> viewProvider,
      Provider<IncodeWelcomeRepository> repositoryProvider) {
    IdInfoPresenter_Factory idInfoPresenter_Factory = new IdInfoPresenter_Factory(viewProvider,repositoryProvider);
    int next = stateCount + 5;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      throw null;
    }
    return idInfoPresenter_Factory;
  }

  public static IdInfoPresenter newInstance(IdInfoContract.View view,
      IncodeWelcomeRepository repository) {
    IdInfoPresenter idInfoPresenter = new IdInfoPresenter(view,repository);
    // Writes only stateIndex; with stateCount at 0 this sets it to 83.
    stateIndex = (stateCount + 83) % 128;
    return idInfoPresenter;
  }

  @Override
  public IdInfoPresenter get() {
    int next = stateCount + 33;
    stateIndex = next % 128;
    if (next % 2 == 0) {
      createPresenter();
      throw null;
    }
    return createPresenter();
  }

  public IdInfoPresenter createPresenter() {
    stateCount = (stateIndex + 45) % 128;
    // One view and one repository are pulled per call, so repeated get calls create new presenters
    // unless the providers return shared objects.
    IdInfoPresenter idInfoPresenter = newInstance(viewProvider.get(),repositoryProvider.get());
    int next = stateIndex + 1;
    stateCount = next % 128;
    if (next % 2 != 0) {
      int unused = 28 / 0;
    }
    return idInfoPresenter;
  }
}
