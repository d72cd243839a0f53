/*
 * Gives typed access to a badge layout: a LinearLayout root with one TextView. With a single
 * required child, bind uses a plain null check rather than a labeled block, and inflate creates
 * the root detached, optionally attaches it, and binds it.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;

public final class LayoutFdBadgeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView badge;

    private LayoutFdBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView badge) {
        this.rootView = rootView;
        this.badge = badge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFdBadgeBinding bind(@NonNull View rootView) {
        int id = R.id.badge;
        TextView badge = ViewBindings.findChildViewById(rootView, id);
        // A missing badge throws NullPointerException carrying the ID's resource name.
        if (badge == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast after the lookup, so a found badge under a non-LinearLayout root still
        // fails, with ClassCastException.
        return new LayoutFdBadgeBinding((LinearLayout) rootView, badge);
    }

    @NonNull
    public static LayoutFdBadgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_fd_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
