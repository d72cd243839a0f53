/*
 * Gives typed access to a date field: a MaterialCardView root, also exposed as container, holding
 * a field container, an EditText, a calendar FDIcon inside a LinearLayout named as a button, and
 * label, helper and error TextViews. bind casts the root, checks six child IDs in order and throws
 * NullPointerException naming the first absent one. inflate creates the card detached, adds it to
 * parent only when asked, and binds the card itself.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;
import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdDateFieldBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Same object as rootView; bind supplies the cast root for both.
     */
    @NonNull
    public final MaterialCardView container;

    @NonNull
    public final EditText editText;

    @NonNull
    public final LinearLayout fieldContainer;

    @NonNull
    public final FDIcon iconCalendar;

    /**
     * Typed as LinearLayout, not an image button, so callers get only LinearLayout methods on it.
     */
    @NonNull
    public final LinearLayout imageButtonCalendar;

    @NonNull
    public final TextView textViewErrorMessage;

    @NonNull
    public final TextView textViewHelperText;

    @NonNull
    public final TextView textViewLabel;

    private LayoutFdDateFieldBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView container, @NonNull EditText editText,
            @NonNull LinearLayout fieldContainer, @NonNull FDIcon iconCalendar,
            @NonNull LinearLayout imageButtonCalendar, @NonNull TextView textViewErrorMessage,
            @NonNull TextView textViewHelperText, @NonNull TextView textViewLabel) {
        this.rootView = rootView;
        this.container = container;
        this.editText = editText;
        this.fieldContainer = fieldContainer;
        this.iconCalendar = iconCalendar;
        this.imageButtonCalendar = imageButtonCalendar;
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
    public static LayoutFdDateFieldBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves it holding the ID that was not found.
        int id;
        missingId: {
            // The cast happens first, so a root that is not a MaterialCardView throws
            // ClassCastException before any lookup.
            MaterialCardView container = (MaterialCardView) rootView;

            // Order matters for the error: if edit_text and text_view_label are both absent, the
            // block breaks at edit_text and the message names it.
            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.field_container;
            LinearLayout fieldContainer = ViewBindings.findChildViewById(rootView, id);
            if (fieldContainer == null) {
                break missingId;
            }

            id = R.id.icon_calendar;
            FDIcon iconCalendar = ViewBindings.findChildViewById(rootView, id);
            if (iconCalendar == null) {
                break missingId;
            }

            id = R.id.image_button_calendar;
            LinearLayout imageButtonCalendar = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCalendar == null) {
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

            return new LayoutFdDateFieldBinding((MaterialCardView) rootView, container, editText,
                    fieldContainer, iconCalendar, imageButtonCalendar, textViewErrorMessage,
                    textViewHelperText, textViewLabel);
        }
        // getResourceName turns the integer ID into its resource name so the message identifies
        // the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFdDateFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the card; attaching here would return the parent,
        // which bind would then treat as the root.
        View root = inflater.inflate(R.layout.layout_fd_date_field, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
