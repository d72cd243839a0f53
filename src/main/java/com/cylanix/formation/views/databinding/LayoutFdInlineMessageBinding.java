/*
 * Binds the inline message layout, a MaterialCardView root that holds a leading FDIcon and a
 * message TextView. inflate creates the tree and passes it to bind. bind looks up both children in
 * order and either returns a holder with both fields set or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;
import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdInlineMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FDIcon leadingIcon;

  @NonNull
  public final TextView textViewMessage;

  private LayoutFdInlineMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull FDIcon leadingIcon, @NonNull TextView textViewMessage) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.textViewMessage = textViewMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdInlineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only informs the layout params. Adding the root to it happens in the next
    // step, and with attachToParent true a null parent fails there.
    View root = inflater.inflate(R.layout.layout_fd_inline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdInlineMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This child is looked up first, so if both children are missing the error names
      // leading_icon.
      id = R.id.leading_icon;
      FDIcon leadingIcon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      // The root's type is checked only here, by cast, after both children were found, and a root
      // that is not a MaterialCardView throws ClassCastException.
      return new LayoutFdInlineMessageBinding((MaterialCardView) rootView, leadingIcon,
          textViewMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
