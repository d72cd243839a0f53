/*
 * ViewBinding keeping its root as a generic View in rootView, which getRoot returns with no child
 * bindings.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.View;

import androidx.annotation.NonNull;

public final class OnboardSdkIdCaptureHelpScreenBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
