/*
 * Gives typed access to a color swatch layout whose root LinearLayout is also exposed as
 * container, plus two TextViews for the color's hex value and name. inflate creates the view
 * detached, optionally adds it to the parent, and then bind locates the children under that root.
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

public final class LayoutColorSwatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView textViewColorHex;

    @NonNull
    public final TextView textViewColorName;

    private LayoutColorSwatchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull TextView textViewColorHex,
            @NonNull TextView textViewColorName) {
        this.rootView = rootView;
        this.container = container;
        this.textViewColorHex = textViewColorHex;
        this.textViewColorName = textViewColorName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutColorSwatchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is the container, so a root that is not a LinearLayout fails with
            // ClassCastException before any ID lookup.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.text_view_color_hex;
            TextView textViewColorHex = ViewBindings.findChildViewById(rootView, id);
            if (textViewColorHex == null) {
                break missingId;
            }

            id = R.id.text_view_color_name;
            TextView textViewColorName = ViewBindings.findChildViewById(rootView, id);
            if (textViewColorName == null) {
                break missingId;
            }

            return new LayoutColorSwatchBinding((LinearLayout) rootView, container,
                    textViewColorHex, textViewColorName);
        }
        // Reached only via break: getResourceName turns the last attempted ID into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutColorSwatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the return value, so bind gets the layout root
        // rather than the parent; a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_color_swatch, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
