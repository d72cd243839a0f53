/*
 * Turns a TutorialSelfiePresenterModule method into a Dagger Factory for
 * TutorialSelfieContract.View. get delegates to getView. getView passes the module stored at
 * construction to the static provideTutorialSelfieView, which calls the module's
 * provideTutorialSelfieView and checks the result with Preconditions.checkNotNullFromProvides. A
 * null from the module therefore throws a NullPointerException instead of reaching the presenter
 * factory that consumes this view. No instance is cached, so every get call goes back to the
 * module.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory implements Factory {
  private static int current = 1;

  /**
   * The module decides which view instance is returned; this factory holds only this reference to
   * it.
   */
  private final TutorialSelfiePresenterModule module;
  private static int next;

  public TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(
      TutorialSelfiePresenterModule module) {
    this.module = module;
  }

  public static TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory create(
      TutorialSelfiePresenterModule module) {
    TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory tutorialSelfieViewFactory = new TutorialSelfiePresenterModule_ProvideTutorialSelfieViewFactory(module);
    int i = current + 119;
    next = i % 128;
    if (i % 2 != 0) {
      int i2 = 30 / 0;
    }
    return tutorialSelfieViewFactory;
  }

  @Override
  public final Object get() {
    int i = current + 37;
    next = i % 128;
    if (i % 2 != 0) {
      getView();
      throw null;
    }
    return getView();
  }

  /**
   * Static, so the module can be called and null-checked without creating a factory.
   */
  public static TutorialSelfieContract.View provideTutorialSelfieView(TutorialSelfiePresenterModule instance) {
    next = (current + 97) % 128;
    // The module call and the null check happen together, so no unchecked view leaves this method.
    TutorialSelfieContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideTutorialSelfieView());
    int i = current + 65;
    next = i % 128;
    if (i % 2 != 0) {
      int i2 = 63 / 0;
    }
    return checkNotNullFromProvides;
  }

  public final TutorialSelfieContract.View getView() {
    int i = current + 75;
    next = i % 128;
    TutorialSelfieContract.View provideTutorialSelfieView;
    if (i % 2 != 0) {
      provideTutorialSelfieView = provideTutorialSelfieView(module);
      int i2 = 66 / 0;
    } else {
      provideTutorialSelfieView = provideTutorialSelfieView(module);
    }
    int i3 = next + 35;
    current = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 13 / 0;
    }
    return provideTutorialSelfieView;
  }
}
