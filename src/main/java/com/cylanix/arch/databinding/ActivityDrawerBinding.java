/*
 * Inflates or wraps the drawer activity layout and exposes the root drawer and the debug content
 * frame as typed fields. Both inflate overloads end in bind, which looks up the child frame by id
 * and throws with the missing resource's name when it is absent.
 */
package com.cylanix.arch.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylanix.arch.R;

public final class ActivityDrawerBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final FrameLayout debugContent;

    @NonNull
    public final DrawerLayout drawerLayout;

    private ActivityDrawerBinding(@NonNull DrawerLayout rootView,
            @NonNull FrameLayout debugContent, @NonNull DrawerLayout drawerLayout) {
        this.rootView = rootView;
        this.debugContent = debugContent;
        this.drawerLayout = drawerLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards lets bind receive the
        // inflated root rather than the parent; parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDrawerBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the missing-view error
        // with id still set.
        missingId: {
            id = R.id.debug_content;
            FrameLayout debugContent = ViewBindings.findChildViewById(rootView, id);
            if (debugContent == null) {
                break missingId;
            }

            // The root itself is the drawer, so rootView and drawerLayout are the same object; a
            // root of any other type throws ClassCastException.
            final DrawerLayout drawerLayout = (DrawerLayout) rootView;

            return new ActivityDrawerBinding((DrawerLayout) rootView, debugContent,
                    drawerLayout);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
