/*
 * Binds the validating_curp layout, which needs only an icon ImageView and a title text view.
 * inflate looks them up in that order and wraps them with the root ConstraintLayout, or throws
 * naming the first id it could not find. getRoot and getRootLayout return the same root object.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentValidatingCurpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final IncodeTextView title;

    private OnboardSdkFragmentValidatingCurpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
                                                    @NonNull IncodeTextView incodeTextView) {
        this.rootView = rootView;
        this.icon = imageView;
        this.title = incodeTextView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentValidatingCurpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = R.layout.onboard_sdk_fragment_validating_curp;
        // Inflated without attaching to viewGroup, so the caller must add the root to a container.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // findViewById is updated before each lookup. If ivIcon is missing, the exception names
        // ivIcon and tvTitle is never searched; if only tvTitle is missing, the exception names
        // tvTitle.
        int findViewById = R.id.ivIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, findViewById);
        if (imageView != null) {
            findViewById = R.id.tvTitle;
            IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
            if (incodeTextView != null) {
                // The layout's top-level element must be a ConstraintLayout, or this cast throws
                // ClassCastException.
                return new OnboardSdkFragmentValidatingCurpBinding((ConstraintLayout) inflate, imageView, incodeTextView);
            }
        }
        String missingId = inflate.getResources().getResourceName(findViewById);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
