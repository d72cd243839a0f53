/*
 * Fills the mReviewPhotoPresenter field of a ReviewPhotoActivity with a presenter taken from a
 * provider. injectMembers fetches one presenter per call and passes it to the static
 * injectMReviewPhotoPresenter. That method writes the field directly from another class, so the
 * field cannot be private.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoActivity_MembersInjector implements MembersInjector<ReviewPhotoActivity> {
  private final Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider;

  public ReviewPhotoActivity_MembersInjector(
      Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider) {
    this.mReviewPhotoPresenterProvider = mReviewPhotoPresenterProvider;
  }

  public static MembersInjector<ReviewPhotoActivity> create(
      Provider<ReviewPhotoPresenter> mReviewPhotoPresenterProvider) {
    return new ReviewPhotoActivity_MembersInjector(mReviewPhotoPresenterProvider);
  }

  @Override
  public void injectMembers(ReviewPhotoActivity instance) {
    // Injecting the same activity twice replaces its presenter with whatever the provider returns
    // next.
    injectMReviewPhotoPresenter(instance, mReviewPhotoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoActivity.mReviewPhotoPresenter")
  public static void injectMReviewPhotoPresenter(ReviewPhotoActivity instance,
      ReviewPhotoPresenter mReviewPhotoPresenter) {
    // Plain assignment, with no null check at this point.
    instance.mReviewPhotoPresenter = mReviewPhotoPresenter;
  }
}
