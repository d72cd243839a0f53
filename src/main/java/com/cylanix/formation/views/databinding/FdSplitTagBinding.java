/*
 * Gives typed access to the two FDTag views of the split-tag layout. inflate adds the layout's
 * views straight into the given parent and then calls bind on that parent, so the parent, not a
 * newly inflated view, becomes the binding's root. bind returns a binding only when both tags are
 * found and otherwise throws.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.cylanix.formation.views.R;
import com.cylanix.formation.views.components.FDTag;

public final class FdSplitTagBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FDTag leftTag;

    @NonNull
    public final FDTag rightTag;

    private FdSplitTagBinding(@NonNull View rootView, @NonNull FDTag leftTag,
            @NonNull FDTag rightTag) {
        this.rootView = rootView;
        this.leftTag = leftTag;
        this.rightTag = rightTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FdSplitTagBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up so the exception after the block can name whichever view
        // was missing.
        int id;
        missingId: {
            id = R.id.leftTag;
            FDTag leftTag = ViewBindings.findChildViewById(rootView, id);
            if (leftTag == null) {
                break missingId;
            }

            id = R.id.rightTag;
            FDTag rightTag = ViewBindings.findChildViewById(rootView, id);
            if (rightTag == null) {
                break missingId;
            }

            return new FdSplitTagBinding(rootView, leftTag, rightTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FdSplitTagBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Parent cannot be null here because the layout is attached into it and it becomes the
        // root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.fd_split_tag, parent);
        return bind(parent);
    }
}
