package com.telrofen.welcome_sdk.databinding;

import F0.a_2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Keeps only the root view; no child view fields exist.
 */
public final class OnboardSdkIdCaptureErrorGraphicsBinding implements a_2 {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
