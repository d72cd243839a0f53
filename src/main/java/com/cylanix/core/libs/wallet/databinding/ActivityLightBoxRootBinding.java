/*
 * Wraps the light box root layout and its one required payment widget view. Both inflate methods
 * end in the three-argument form, which inflates the layout and passes the result to bind. bind
 * finds the widget by id and returns a binding that holds the root and the widget, or throws when
 * the widget is absent.
 */
package com.cylanix.core.libs.wallet.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.core.libs.wallet.R;
import com.paywithmybank.android.sdk.views.PayWithMyBankView;

/**
 * Built only through bind, because the constructor is private, so every instance has a non-null
 * widget.
 */
public final class ActivityLightBoxRootBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PayWithMyBankView lightBoxWidget;

    private ActivityLightBoxRootBinding(@NonNull FrameLayout rootView,
                                        @NonNull PayWithMyBankView lightBoxWidget) {
        this.rootView = rootView;
        this.lightBoxWidget = lightBoxWidget;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLightBoxRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLightBoxRootBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterward keeps the returned view
        // the inflated root, not the parent, and bind needs that root to find the widget and cast
        // it.
        View root = inflater.inflate(R.layout.activity_light_box_root, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLightBoxRootBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a missing widget break out to the error path below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.lightBoxWidget;
            PayWithMyBankView lightBoxWidget = (PayWithMyBankView) ViewBindings.findChildViewById(rootView, id);
            if (lightBoxWidget == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityLightBoxRootBinding((FrameLayout) rootView, lightBoxWidget);
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
