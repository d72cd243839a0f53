/*
 * Binds the pill layout, whose LinearLayout root holds a MaterialCardView, an FDIcon, a label and
 * an FDBadge. inflate produces the tree and calls bind. bind resolves those four children by id in
 * a fixed order and builds the holder, or throws a NullPointerException naming the first missing
 * id. The container field is the root itself.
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
import com.cylanix.formation.views.components.FDBadge;
import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdPillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FDBadge badge;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * This is the same object as the root, and bind fills it by cast, not by lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FDIcon icon;

  @NonNull
  public final TextView label;

  private LayoutFdPillBinding(@NonNull LinearLayout rootView, @NonNull FDBadge badge,
      @NonNull MaterialCardView cardView, @NonNull LinearLayout container, @NonNull FDIcon icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.badge = badge;
    this.cardView = cardView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdPillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below as a separate step, so attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_fd_pill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdPillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookups run badge, card_view, icon, then label. If both badge and label are missing,
      // only badge is reported, because the first break ends the block.
      id = R.id.badge;
      FDBadge badge = (FDBadge) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No id is recorded here because the root cannot be missing, and a root of the wrong type
      // throws ClassCastException instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.icon;
      FDIcon icon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutFdPillBinding((LinearLayout) rootView, badge, cardView, container, icon,
          label);
    }
    // id still holds the lookup that failed; for example, a missing label gives a message ending
    // in id/label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
