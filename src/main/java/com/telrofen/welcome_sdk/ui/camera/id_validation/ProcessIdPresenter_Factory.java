/*
 * Builds ProcessIdPresenter instances for Dagger from a repository provider and a view provider.
 * create stores both providers in a new factory. get delegates to get_2, which pulls one
 * repository and one view and passes them to the static newInstance, where the presenter
 * constructor is called. Each successful get therefore yields a new presenter object, and nothing
 * here caches it.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProcessIdPresenter_Factory implements Factory {
  private static int state = 0;

  private static int nextState = 1;

  /**
   * Queried once for each presenter built, alongside viewProvider.
   */
  private final Provider<IncodeWelcomeRepository> repoProvider;

  private final Provider<ProcessIdContract.View> viewProvider;

  public ProcessIdPresenter_Factory(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    this.repoProvider = repoProvider;
    this.viewProvider = viewProvider;
  }

  public static ProcessIdPresenter_Factory create(Provider<IncodeWelcomeRepository> repoProvider,
      Provider<ProcessIdContract.View> viewProvider) {
    ProcessIdPresenter_Factory factory = new ProcessIdPresenter_Factory(repoProvider, viewProvider);
    int i = (state + 7) % 128;
    nextState = i;
    if (i % 2 == 0) {
      int i1 = 69 / 0;
    }
    return factory;
  }

  /**
   * Static, so a presenter can be built from ready-made dependencies without any providers.
   */
  public static ProcessIdPresenter newInstance(IncodeWelcomeRepository repo,
      ProcessIdContract.View view) {
    ProcessIdPresenter processIdPresenter = new ProcessIdPresenter(repo, view);
    nextState = (state + 49) % 128;
    return processIdPresenter;
  }

  @Override
  public final Object get() {
    nextState = (state + 61) % 128;
    ProcessIdPresenter presenter = get_2();
    int i = state + 11;
    nextState = i % 128;
    if (i % 2 == 0) {
      throw null;
    }
    return presenter;
  }

  public final ProcessIdPresenter get_2() {
    int i = nextState + 21;
    state = i % 128;
    if (i % 2 != 0) {
      newInstance(repoProvider.get(), viewProvider.get());
      throw null;
    }
    // Java evaluates arguments left to right, so the repository provider is always asked before
    // the view provider. An exception from either one means no presenter is constructed.
    ProcessIdPresenter presenter = newInstance(repoProvider.get(), viewProvider.get());
    state = (nextState + 59) % 128;
    return presenter;
  }
}
