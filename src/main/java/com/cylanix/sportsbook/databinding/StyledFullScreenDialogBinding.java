/*
 * Holds typed references to the views of the styled_full_screen_dialog layout: two buttons, two
 * guidelines, a title and a subtitle. The root ConstraintLayout is stored both as rootView and as
 * styledOnNativeDialog. inflate builds the layout and passes it to bind. bind looks up each child
 * by id and either returns the binding or throws, naming the first id it could not find.
 */
package com.cylanix.sportsbook.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cylanix.sportsbook.R;

public final class StyledFullScreenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final ConstraintLayout styledOnNativeDialog;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private StyledFullScreenDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cta,
      @NonNull Button dismiss, @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull ConstraintLayout styledOnNativeDialog, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.dismiss = dismiss;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.styledOnNativeDialog = styledOnNativeDialog;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyledFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the root are not applied and the view is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyledFullScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.styled_full_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyledFullScreenDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the missing
    // view's id, so a single throw path serves every field.
    missingId: {
      id = R.id.cta;
      Button cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // The root itself is styledOnNativeDialog, so no lookup is needed. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      ConstraintLayout styledOnNativeDialog = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StyledFullScreenDialogBinding((ConstraintLayout) rootView, cta, dismiss, endGuide,
          startGuide, styledOnNativeDialog, subtitle, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
