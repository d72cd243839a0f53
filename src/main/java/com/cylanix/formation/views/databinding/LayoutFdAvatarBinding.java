/*
 * Gives typed access to an avatar layout: a MaterialCardView root holding one ImageView. inflate
 * creates the card detached, optionally adds it to the parent, and binds the card itself.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdAvatarBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView imageViewIcon;

    private LayoutFdAvatarBinding(@NonNull MaterialCardView rootView,
                                  @NonNull ImageView imageViewIcon) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFdAvatarBinding bind(@NonNull View rootView) {
        // Keeps the looked-up ID so that, after a break from the block, the exception can name it.
        int id;
        missingId: {
            id = R.id.image_view_icon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }
            // The root is cast to MaterialCardView here, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            return new LayoutFdAvatarBinding((MaterialCardView) rootView, imageViewIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFdAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card rather than the parent, which bind needs as
        // its root.
        View root = inflater.inflate(R.layout.layout_fd_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
