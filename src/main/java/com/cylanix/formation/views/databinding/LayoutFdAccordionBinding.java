/*
 * Gives typed access to an accordion layout: heading, content and footer LinearLayouts, a label
 * and subtext, and leading and trailing FDIcons, all found under a root LinearLayout that is also
 * exposed as parentContainer. bind checks seven child IDs in a fixed order and throws
 * NullPointerException naming the first one absent. inflate creates the layout detached,
 * optionally attaches it, then binds the inflated root.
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

public final class LayoutFdAccordionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final LinearLayout headingContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final FDIcon leadingIcon;

    /**
     * Same object as rootView, since bind passes the root cast to LinearLayout for both.
     */
    @NonNull
    public final LinearLayout parentContainer;

    @NonNull
    public final TextView subtext;

    @NonNull
    public final FDIcon trailingIcon;

    private LayoutFdAccordionBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentContainer, @NonNull LinearLayout footerContainer,
            @NonNull LinearLayout headingContainer, @NonNull TextView label,
            @NonNull FDIcon leadingIcon, @NonNull LinearLayout parentContainer,
            @NonNull TextView subtext, @NonNull FDIcon trailingIcon) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.footerContainer = footerContainer;
        this.headingContainer = headingContainer;
        this.label = label;
        this.leadingIcon = leadingIcon;
        this.parentContainer = parentContainer;
        this.subtext = subtext;
        this.trailingIcon = trailingIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFdAccordionBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception names the view that was missing.
        int id;
        missingId: {
            // Check order decides which ID is reported: if the three containers are found but both
            // label and trailing_icon are absent, the block breaks at label and the message names
            // label.
            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.footer_container;
            LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
            if (footerContainer == null) {
                break missingId;
            }

            id = R.id.heading_container;
            LinearLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
            if (headingContainer == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.leading_icon;
            FDIcon leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // Not looked up by ID: the root is cast directly, so a non-LinearLayout root throws
            // ClassCastException only after the five earlier lookups succeed.
            LinearLayout parentContainer = (LinearLayout) rootView;

            id = R.id.subtext;
            TextView subtext = ViewBindings.findChildViewById(rootView, id);
            if (subtext == null) {
                break missingId;
            }

            id = R.id.trailing_icon;
            FDIcon trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            return new LayoutFdAccordionBinding((LinearLayout) rootView, contentContainer,
                    footerContainer, headingContainer, label, leadingIcon, parentContainer, subtext,
                    trailingIcon);
        }
        // Reached only by break; getResourceName converts the stored ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFdAccordionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the accordion view itself; the parent, when given, only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.layout_fd_accordion, parent, false);
        // Attaching after inflation keeps the returned view the same either way; a null parent
        // here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
