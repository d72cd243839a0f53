/*
 * Dagger module that stores the review-photo view passed in at construction and offers it for
 * injection as ReviewPhotoContract.View.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.Provides;

@dagger.Module
public class ReviewPhotoPresenterModule {

    private final ReviewPhotoContract.View mView;

    public ReviewPhotoPresenterModule(ReviewPhotoContract.View view) {
        mView = view;
    }

    @Provides
    ReviewPhotoContract.View provideIdValidationView() {
        return mView;
    }
}
