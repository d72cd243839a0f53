/*
 * Gives typed access to a dropdown field: a MaterialCardView root, also exposed as container,
 * holding a field container, a chevron FDIcon, a TextView for the entered text, and label, helper
 * and error TextViews. bind casts the root, checks six child IDs in a fixed order and throws
 * NullPointerException naming the first absent one. inflate creates the card detached, optionally
 * adds it to parent, and binds the card.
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
import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdDropdownBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final LinearLayout fieldContainer;

    @NonNull
    public final FDIcon imageViewChevron;

    @NonNull
    public final TextView textViewEnteredText;

    @NonNull
    public final TextView textViewErrorMessage;

    @NonNull
    public final TextView textViewHelperText;

    @NonNull
    public final TextView textViewLabel;

    private LayoutFdDropdownBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView container, @NonNull LinearLayout fieldContainer,
            @NonNull FDIcon imageViewChevron, @NonNull TextView textViewEnteredText,
            @NonNull TextView textViewErrorMessage, @NonNull TextView textViewHelperText,
            @NonNull TextView textViewLabel) {
        this.rootView = rootView;
        this.container = container;
        this.fieldContainer = fieldContainer;
        this.imageViewChevron = imageViewChevron;
        this.textViewEnteredText = textViewEnteredText;
        this.textViewErrorMessage = textViewErrorMessage;
        this.textViewHelperText = textViewHelperText;
        this.textViewLabel = textViewLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFdDropdownBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so that after a break the exception names it.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException instead of a missing-view error.
            MaterialCardView container = (MaterialCardView) rootView;

            id = R.id.field_container;
            LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldContainer == null) {
                break missingId;
            }

            id = R.id.image_view_chevron;
            FDIcon imageViewChevron = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChevron == null) {
                break missingId;
            }

            // If the container and chevron are found but both text_view_entered_text and
            // text_view_label are absent, the block breaks here first and the message names
            // text_view_entered_text.
            id = R.id.text_view_entered_text;
            TextView textViewEnteredText = ViewBindings.findChildViewById(rootView, id);
            if (textViewEnteredText == null) {
                break missingId;
            }

            id = R.id.text_view_error_message;
            TextView textViewErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewErrorMessage == null) {
                break missingId;
            }

            id = R.id.text_view_helper_text;
            TextView textViewHelperText = ViewBindings.findChildViewById(rootView, id);
            if (textViewHelperText == null) {
                break missingId;
            }

            id = R.id.text_view_label;
            TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewLabel == null) {
                break missingId;
            }

            return new LayoutFdDropdownBinding((MaterialCardView) rootView, container,
                    fieldContainer, imageViewChevron, textViewEnteredText, textViewErrorMessage,
                    textViewHelperText, textViewLabel);
        }
        // Runs only after a break; the stored ID is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFdDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach false makes inflate return the card itself rather than the parent, which is what
        // bind needs as its root.
        View root = inflater.inflate(R.layout.layout_fd_dropdown, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
