/*
 * Holds typed references to the views of the fixed banner layout, whose root is a
 * MaterialCardView. inflate builds the layout and passes it to bind, and bind can also be called
 * on a view tree that already exists. bind resolves each child by id and builds the holder, so
 * every public field is set and non-null once an instance exists. If a child is missing, binding
 * stops with a NullPointerException that names its id, and a child of the wrong type fails its
 * cast.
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
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdFixedBannerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FDIcon actionButtonIcon;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LinearLayout buttonActionContainer;

  /**
   * This is not a separate child: bind casts the root itself into this field, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final FDIcon leadingIcon;

  @NonNull
  public final TextView textViewAction;

  @NonNull
  public final TextView textViewBannerText;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private LayoutFdFixedBannerBinding(@NonNull MaterialCardView rootView,
      @NonNull FDIcon actionButtonIcon, @NonNull LinearLayout bannerContainer,
      @NonNull LinearLayout buttonActionContainer, @NonNull MaterialCardView cardView,
      @NonNull FDIcon leadingIcon, @NonNull TextView textViewAction,
      @NonNull TextView textViewBannerText) {
    this.rootView = rootView;
    this.actionButtonIcon = actionButtonIcon;
    this.bannerContainer = bannerContainer;
    this.buttonActionContainer = buttonActionContainer;
    this.cardView = cardView;
    this.leadingIcon = leadingIcon;
    this.textViewAction = textViewAction;
    this.textViewBannerText = textViewBannerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdFixedBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from the root's layout attributes,
    // while false keeps the root detached. Attaching happens below instead, and with
    // attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.layout_fd_fixed_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdFixedBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_button_icon;
      FDIcon actionButtonIcon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (actionButtonIcon == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.button_action_container;
      LinearLayout buttonActionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonActionContainer == null) {
        break missingId;
      }

      // This view comes from the root by cast, not by lookup, so it has no null check, and a root
      // that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.leading_icon;
      FDIcon leadingIcon = (FDIcon) ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.text_view_action;
      TextView textViewAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewAction == null) {
        break missingId;
      }

      id = R.id.text_view_banner_text;
      TextView textViewBannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewBannerText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts refer to the same
      // view.
      return new LayoutFdFixedBannerBinding((MaterialCardView) rootView, actionButtonIcon,
          bannerContainer, buttonActionContainer, cardView, leadingIcon, textViewAction,
          textViewBannerText);
    }
    // This line is reached only by a break, so id holds the lookup that failed. For example, a
    // missing text_view_action gives a resource name ending in id/text_view_action.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
