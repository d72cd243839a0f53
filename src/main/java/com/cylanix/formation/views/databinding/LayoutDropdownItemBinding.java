/*
 * Gives typed access to a dropdown list row: a tick FDIcon and a TextView inside a root
 * LinearLayout that also serves as listItemContainer. inflate builds the row detached, adds it to
 * parent only on request, and hands the inflated root to bind.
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

public final class LayoutDropdownItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FDIcon iconTick;

    @NonNull
    public final LinearLayout listItemContainer;

    @NonNull
    public final TextView textViewListItem;

    private LayoutDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull FDIcon iconTick,
            @NonNull LinearLayout listItemContainer, @NonNull TextView textViewListItem) {
        this.rootView = rootView;
        this.iconTick = iconTick;
        this.listItemContainer = listItemContainer;
        this.textViewListItem = textViewListItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDropdownItemBinding bind(@NonNull View rootView) {
        // Tracks the most recent ID looked up; after a break it names the missing view in the
        // exception.
        int id;
        missingId: {
            // Lookups run in order, so if both children are missing the message names icon_tick.
            id = R.id.icon_tick;
            FDIcon iconTick = ViewBindings.findChildViewById(rootView, id);
            if (iconTick == null) {
                break missingId;
            }

            // The cast happens after the icon check, so a missing icon is reported before a
            // wrongly typed root raises ClassCastException.
            LinearLayout listItemContainer = (LinearLayout) rootView;

            id = R.id.text_view_list_item;
            TextView textViewListItem = ViewBindings.findChildViewById(rootView, id);
            if (textViewListItem == null) {
                break missingId;
            }

            return new LayoutDropdownItemBinding((LinearLayout) rootView, iconTick, listItemContainer, textViewListItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching during inflate would make this call return the parent, so attachment is done
        // separately below.
        View root = inflater.inflate(R.layout.layout_dropdown_item, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
