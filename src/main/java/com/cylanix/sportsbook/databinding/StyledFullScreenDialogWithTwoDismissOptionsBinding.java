/*
 * Binds the styled_full_screen_dialog_with_two_dismiss_options layout: a title and subtitle, a cta
 * button, dismiss and dismissAndDontAskAgain buttons, and two guidelines inside a root
 * ConstraintLayout. Both inflate overloads pass through bind. bind resolves the children in a
 * fixed order and either returns a binding with every field set or throws naming the first missing
 * id.
 */
package com.cylanix.sportsbook.databinding;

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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StyledFullScreenDialogWithTwoDismissOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cta;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final Button dismissAndDontAskAgain;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  /**
   * styledOnNativeDialog is the root view, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout styledOnNativeDialog;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private StyledFullScreenDialogWithTwoDismissOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cta, @NonNull Button dismiss, @NonNull Button dismissAndDontAskAgain,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull ConstraintLayout styledOnNativeDialog, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.dismiss = dismiss;
    this.dismissAndDontAskAgain = dismissAndDontAskAgain;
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
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the layout params on the XML root are dropped; use the three-argument
    // form with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so the inflater returns the layout
    // root that bind needs.
    View root = inflater.inflate(R.layout.styled_full_screen_dialog_with_two_dismiss_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyledFullScreenDialogWithTwoDismissOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with both cta and title missing, only cta is reported.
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

      id = R.id.dismiss_and_dont_ask_again;
      Button dismissAndDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (dismissAndDontAskAgain == null) {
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

      // Taken from the cast rather than a lookup, so this step never breaks, and its place among
      // the lookups does not change which id is reported.
      ConstraintLayout styledOnNativeDialog = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      // title is checked last, so it is reported only when every earlier view was found.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StyledFullScreenDialogWithTwoDismissOptionsBinding((ConstraintLayout) rootView, cta, dismiss,
          dismissAndDontAskAgain, endGuide, startGuide, styledOnNativeDialog, subtitle, title);
    }
    // id still holds the last value set before the break, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
