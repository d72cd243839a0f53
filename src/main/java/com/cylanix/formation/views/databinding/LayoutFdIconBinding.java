/*
 * Holds typed references to the icon layout, a LinearLayout root that wraps one ImageView. inflate
 * builds the tree and hands it to bind, which checks for the image view and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;

public final class LayoutFdIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageViewIcon;

  private LayoutFdIconBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView imageViewIcon) {
    this.rootView = rootView;
    this.container = container;
    this.imageViewIcon = imageViewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fd_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdIconBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The container field is the root itself, obtained by cast with no lookup, so it and getRoot
      // return the same view.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.image_view_icon;
      ImageView imageViewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      return new LayoutFdIconBinding((LinearLayout) rootView, container, imageViewIcon);
    }
    // There is only one lookup, so a failure here always names image_view_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
