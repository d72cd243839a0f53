/*
 * Binds the dialog_download_update layout to typed fields: a title, a message, a progress bar and
 * progress text, three buttons, a divider, an expander and two guidelines. inflate never attaches
 * during inflation; it adds the root to the parent afterwards if asked and then passes it to bind.
 * bind checks the children in a fixed order and throws on the first missing id, so a returned
 * binding has every field set.
 */
package com.cylanix.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.cylanix.sportsbook.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogDownloadUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View downloadDialogButtonDivider;

  @NonNull
  public final ConstraintLayout downloadDialogContainer;

  @NonNull
  public final View downloadDialogExpander;

  @NonNull
  public final TextView downloadDialogMessage;

  @NonNull
  public final Button downloadDialogNegative;

  @NonNull
  public final Button downloadDialogNeutral;

  @NonNull
  public final Button downloadDialogPositive;

  @NonNull
  public final ProgressBar downloadDialogProgressBar;

  @NonNull
  public final TextView downloadDialogProgressText;

  @NonNull
  public final TextView downloadDialogTitle;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final Guideline startGuide;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found.
   */
  private DialogDownloadUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View downloadDialogButtonDivider, @NonNull ConstraintLayout downloadDialogContainer,
      @NonNull View downloadDialogExpander, @NonNull TextView downloadDialogMessage,
      @NonNull Button downloadDialogNegative, @NonNull Button downloadDialogNeutral,
      @NonNull Button downloadDialogPositive, @NonNull ProgressBar downloadDialogProgressBar,
      @NonNull TextView downloadDialogProgressText, @NonNull TextView downloadDialogTitle,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide) {
    this.rootView = rootView;
    this.downloadDialogButtonDivider = downloadDialogButtonDivider;
    this.downloadDialogContainer = downloadDialogContainer;
    this.downloadDialogExpander = downloadDialogExpander;
    this.downloadDialogMessage = downloadDialogMessage;
    this.downloadDialogNegative = downloadDialogNegative;
    this.downloadDialogNeutral = downloadDialogNeutral;
    this.downloadDialogPositive = downloadDialogPositive;
    this.downloadDialogProgressBar = downloadDialogProgressBar;
    this.downloadDialogProgressText = downloadDialogProgressText;
    this.downloadDialogTitle = downloadDialogTitle;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the returned view stays
    // the inflated root, which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_download_update, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order, so when several views are missing only the first is reported. For
    // example, with both the divider and the title absent, the message names
    // download_dialog_button_divider.
    missingId: {
      id = R.id.download_dialog_button_divider;
      View downloadDialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogButtonDivider == null) {
        break missingId;
      }

      // The container is the root itself, not a child lookup, so this step cannot be missing. The
      // cast throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout downloadDialogContainer = (ConstraintLayout) rootView;

      id = R.id.download_dialog_expander;
      View downloadDialogExpander = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogExpander == null) {
        break missingId;
      }

      id = R.id.download_dialog_message;
      TextView downloadDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogMessage == null) {
        break missingId;
      }

      id = R.id.download_dialog_negative;
      // All three buttons are required; a layout without one of them makes bind throw rather than
      // leave that field null.
      Button downloadDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogNegative == null) {
        break missingId;
      }

      id = R.id.download_dialog_neutral;
      Button downloadDialogNeutral = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogNeutral == null) {
        break missingId;
      }

      id = R.id.download_dialog_positive;
      Button downloadDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogPositive == null) {
        break missingId;
      }

      id = R.id.download_dialog_progress_bar;
      ProgressBar downloadDialogProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogProgressBar == null) {
        break missingId;
      }

      id = R.id.download_dialog_progress_text;
      TextView downloadDialogProgressText = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogProgressText == null) {
        break missingId;
      }

      id = R.id.download_dialog_title;
      TextView downloadDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadDialogTitle == null) {
        break missingId;
      }

      id = R.id.end_guide;
      // findChildViewById returns the type of the variable it is assigned to, so a view of another
      // class under this id fails here with ClassCastException.
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the same object fills both rootView and
      // downloadDialogContainer.
      return new DialogDownloadUpdateBinding((ConstraintLayout) rootView,
          downloadDialogButtonDivider, downloadDialogContainer, downloadDialogExpander,
          downloadDialogMessage, downloadDialogNegative, downloadDialogNeutral,
          downloadDialogPositive, downloadDialogProgressBar, downloadDialogProgressText,
          downloadDialogTitle, endGuide, startGuide);
    }
    // Gives the package-qualified name in package:id/entry form, so the exception names the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
