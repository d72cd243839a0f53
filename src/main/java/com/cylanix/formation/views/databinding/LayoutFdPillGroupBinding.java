/*
 * Binds the pill group layout, a HorizontalScrollView root with a LinearLayout found by the
 * container id. inflate creates the tree and passes it to bind, which either returns the holder or
 * throws a NullPointerException naming that id.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;

public final class LayoutFdPillGroupBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Unlike in the icon and pill bindings, this container is a separate view found by id, not the
   * root itself.
   */
  @NonNull
  public final LinearLayout container;

  private LayoutFdPillGroupBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdPillGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fd_pill_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdPillGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new LayoutFdPillGroupBinding((HorizontalScrollView) rootView, container);
    }
    // With only one lookup, the message always names container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
