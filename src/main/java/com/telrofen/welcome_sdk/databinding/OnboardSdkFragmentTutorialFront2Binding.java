package com.telrofen.welcome_sdk.databinding;

import F0.a_2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps only the root layout; no child view fields exist here.
 */
public final class OnboardSdkFragmentTutorialFront2Binding implements a_2 {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
