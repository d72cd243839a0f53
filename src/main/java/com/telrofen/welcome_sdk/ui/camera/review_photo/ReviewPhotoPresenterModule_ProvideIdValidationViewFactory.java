/*
 * Supplies the ReviewPhotoContract.View by calling provideIdValidationView on a given
 * ReviewPhotoPresenterModule. get() delegates to the static helper, which returns the view stored
 * in the module.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoPresenterModule_ProvideIdValidationViewFactory implements Factory<ReviewPhotoContract.View> {
  private final ReviewPhotoPresenterModule module;

  public ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(
      ReviewPhotoPresenterModule module) {
    this.module = module;
  }

  @Override
  public ReviewPhotoContract.View get() {
    return provideIdValidationView(module);
  }

  public static ReviewPhotoPresenterModule_ProvideIdValidationViewFactory create(
      ReviewPhotoPresenterModule module) {
    return new ReviewPhotoPresenterModule_ProvideIdValidationViewFactory(module);
  }

  public static ReviewPhotoContract.View provideIdValidationView(
      ReviewPhotoPresenterModule instance) {
    // checkNotNullFromProvides throws if the module returns null. A module built with a null view
    // therefore fails here, when the view is first requested.
    return Preconditions.checkNotNullFromProvides(instance.provideIdValidationView());
  }
}
