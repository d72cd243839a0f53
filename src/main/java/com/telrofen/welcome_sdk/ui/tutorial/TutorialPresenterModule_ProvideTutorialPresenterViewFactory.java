/*
 * Turns a TutorialPresenterModule method into a Dagger Factory for the tutorial screen's
 * TutorialContract.View. get returns Object, as the raw Factory interface requires, and delegates
 * to getView. getView passes the module given at construction to the static
 * provideTutorialPresenterView. That method calls the module and runs the result through
 * Preconditions.checkNotNullFromProvides, so a null from the module becomes a NullPointerException
 * instead of an injected null. Nothing is cached here, so each get asks the module again.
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
public final class TutorialPresenterModule_ProvideTutorialPresenterViewFactory implements Factory {
  private static int current = 1;

  private static int next;
  /**
   * The module supplies the view; this factory only keeps the reference it was created with.
   */
  private final TutorialPresenterModule module;

  public TutorialPresenterModule_ProvideTutorialPresenterViewFactory(
      TutorialPresenterModule module) {
    this.module = module;
  }

  public static TutorialPresenterModule_ProvideTutorialPresenterViewFactory create(
      TutorialPresenterModule module) {
    TutorialPresenterModule_ProvideTutorialPresenterViewFactory tutorialPresenterViewFactory = new TutorialPresenterModule_ProvideTutorialPresenterViewFactory(module);
    current = (next + 101) % 128;
    return tutorialPresenterViewFactory;
  }

  @Override
  public final Object get() {
    int i = next + 19;
    current = i % 128;
    TutorialContract.View view;
    if (i % 2 == 0) {
      view = getView();
      int i2 = 27 / 0;
    } else {
      view = getView();
    }
    return view;
  }

  /**
   * Static, so callers can get a checked view from any module instance without creating a factory.
   */
  public static TutorialContract.View provideTutorialPresenterView(TutorialPresenterModule instance) {
    int i = current + 87;
    next = i % 128;
    int i2 = i % 2;
    // If the module returns null, the check throws here and the view is never returned.
    TutorialContract.View checkNotNullFromProvides = Preconditions.checkNotNullFromProvides(instance.provideTutorialPresenterView());
    if (i2 != 0) {
      int i3 = 99 / 0;
    }
    return checkNotNullFromProvides;
  }

  public final TutorialContract.View getView() {
    int i = current + 33;
    next = i % 128;
    TutorialContract.View provideTutorialPresenterView;
    if (i % 2 != 0) {
      provideTutorialPresenterView = provideTutorialPresenterView(module);
      int i2 = 66 / 0;
    } else {
      provideTutorialPresenterView = provideTutorialPresenterView(module);
    }
    int i3 = current + 113;
    next = i3 % 128;
    if (i3 % 2 != 0) {
      throw null;
    }
    return provideTutorialPresenterView;
  }
}
