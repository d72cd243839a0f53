/*
 * Creates ReviewPhotoPresenter instances from a provider of IncodeWelcomeRepository. get() asks
 * the provider for a repository on each call and passes it to newInstance, which calls the
 * presenter's constructor. create wraps a provider in a new factory.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewPhotoPresenter_Factory implements Factory<ReviewPhotoPresenter> {
  private final Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider;

  public ReviewPhotoPresenter_Factory(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    this.mIncodeWelcomeRepositoryProvider = mIncodeWelcomeRepositoryProvider;
  }

  @Override
  public ReviewPhotoPresenter get() {
    // A new presenter is built on every call. The repository is shared between presenters only if
    // its provider returns the same object each time.
    return newInstance(mIncodeWelcomeRepositoryProvider.get());
  }

  public static ReviewPhotoPresenter_Factory create(
      Provider<IncodeWelcomeRepository> mIncodeWelcomeRepositoryProvider) {
    return new ReviewPhotoPresenter_Factory(mIncodeWelcomeRepositoryProvider);
  }

  /**
   * Static, so callers holding a repository can build a presenter without a factory or provider.
   */
  public static ReviewPhotoPresenter newInstance(IncodeWelcomeRepository mIncodeWelcomeRepository) {
    return new ReviewPhotoPresenter(mIncodeWelcomeRepository);
  }
}
