/*
 * Builds TutorialSelfiePresenter instances for Dagger from a Provider of the selfie view. get
 * delegates to getPresenter. getPresenter asks viewProvider for a view and passes it to the static
 * newInstance, which calls the presenter's constructor with that view. No scoping or caching
 * happens here, so each get yields a new presenter built around whatever view the provider returns
 * at that call.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TutorialSelfiePresenter_Factory implements Factory {
  private static int current = 1;

  /**
   * The view provider is read at each presenter creation, not at factory construction.
   */
  private final Provider<TutorialSelfieContract.View> viewProvider;
  private static int next;

  public TutorialSelfiePresenter_Factory(Provider<TutorialSelfieContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static TutorialSelfiePresenter_Factory create(
      Provider<TutorialSelfieContract.View> viewProvider) {
    TutorialSelfiePresenter_Factory tutorialSelfiePresenterFactory = new TutorialSelfiePresenter_Factory(viewProvider);
    int i = current + 51;
    next = i % 128;
    if (i % 2 != 0) {
      int i2 = 94 / 0;
    }
    return tutorialSelfiePresenterFactory;
  }

  @Override
  public final Object get() {
    int i = next + 41;
    current = i % 128;
    if (i % 2 == 0) {
      getPresenter();
      throw null;
    }
    TutorialSelfiePresenter presenter = getPresenter();
    current = (next + 73) % 128;
    return presenter;
  }

  /**
   * Static, so code that already holds a view can build a presenter without the provider.
   */
  public static TutorialSelfiePresenter newInstance(TutorialSelfieContract.View view) {
    TutorialSelfiePresenter tutorialSelfiePresenter = new TutorialSelfiePresenter(view);
    int i = current + 83;
    next = i % 128;
    if (i % 2 != 0) {
      throw null;
    }
    return tutorialSelfiePresenter;
  }

  public final TutorialSelfiePresenter getPresenter() {
    int i = current + 87;
    next = i % 128;
    if (i % 2 != 0) {
      newInstance(viewProvider.get());
      throw null;
    }
    return newInstance(viewProvider.get());
  }
}
