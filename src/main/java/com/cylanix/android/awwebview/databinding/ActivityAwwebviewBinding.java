/*
 * Typed holder for the views of the activity_awwebview layout. inflate builds the view tree and
 * then calls bind, which finds the required children and fails at once if one is absent. The root
 * ConstraintLayout is kept both as the ViewBinding root and as the public activityContainer.
 */
package com.cylanix.android.awwebview.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylanix.android.awwebview.AWWebView;
import com.cylanix.android.awwebview.R;

public final class ActivityAwwebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final AWWebView awWebview;

  @NonNull
  public final FrameLayout toolbarContainer;

  private ActivityAwwebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContainer, @NonNull AWWebView awWebview,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.awWebview = awWebview;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAwwebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from a parent are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwwebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true the root is added below instead,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_awwebview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAwwebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is absent.
    int id;
    missingId: {
      // The root itself is the container, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout activityContainer = (ConstraintLayout) rootView;

      id = R.id.aw_webview;
      // findChildViewById searches the root's descendants. If aw_webview is absent, id still holds
      // R.id.aw_webview when the block is left.
      AWWebView awWebview = ViewBindings.findChildViewById(rootView, id);
      if (awWebview == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      return new ActivityAwwebviewBinding((ConstraintLayout) rootView, activityContainer, awWebview,
          toolbarContainer);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar container is
    // reported by name rather than by its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
