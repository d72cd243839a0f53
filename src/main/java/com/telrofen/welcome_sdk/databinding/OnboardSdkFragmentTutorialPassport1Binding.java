/*
 * Wraps a ConstraintLayout root in the rootView field and exposes it through getRoot, as the
 * ViewBinding interface requires of bindings.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OnboardSdkFragmentTutorialPassport1Binding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
