package com.telrofen.welcome_sdk.databinding;

import F0.a_2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Keeps only the root FrameLayout; no child view fields exist.
 */
public final class OnboardSdkLayoutCloseButtonBinding implements a_2 {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
