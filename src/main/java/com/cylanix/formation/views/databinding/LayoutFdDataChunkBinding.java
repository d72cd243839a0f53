/*
 * Gives typed access to a label-value data chunk: two TextViews under a root LinearLayout that is
 * also exposed as dataChunkLayout. bind looks up the label then the value and throws on the first
 * one missing; inflate creates the root detached, optionally adds it to parent, and binds the
 * inflated view.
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

public final class LayoutFdDataChunkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dataChunkLabel;

    /**
     * Refers to the same LinearLayout as rootView; bind passes the root for both.
     */
    @NonNull
    public final LinearLayout dataChunkLayout;

    @NonNull
    public final TextView dataChunkValue;

    private LayoutFdDataChunkBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dataChunkLabel, @NonNull LinearLayout dataChunkLayout,
            @NonNull TextView dataChunkValue) {
        this.rootView = rootView;
        this.dataChunkLabel = dataChunkLabel;
        this.dataChunkLayout = dataChunkLayout;
        this.dataChunkValue = dataChunkValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFdDataChunkBinding bind(@NonNull View rootView) {
        // Holds the last attempted ID so the code after the block can report it.
        int id;
        missingId: {
            id = R.id.dataChunkLabel;
            TextView dataChunkLabel = ViewBindings.findChildViewById(rootView, id);
            if (dataChunkLabel == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so only the label and value need IDs
            // under it.
            LinearLayout dataChunkLayout = (LinearLayout) rootView;

            id = R.id.dataChunkValue;
            TextView dataChunkValue = ViewBindings.findChildViewById(rootView, id);
            if (dataChunkValue == null) {
                break missingId;
            }

            return new LayoutFdDataChunkBinding((LinearLayout) rootView, dataChunkLabel,
                    dataChunkLayout, dataChunkValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutFdDataChunkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Without attaching here, the returned view is the data chunk root, which bind requires.
        View root = inflater.inflate(R.layout.layout_fd_data_chunk, parent, false);
        // attachToParent true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
