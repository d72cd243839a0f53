/*
 * Wraps an inflated bottom-sheet layout whose root is a RelativeLayout, and exposes its two
 * buttons and two text views as fields. Callers either inflate the layout through one of the
 * inflate methods, both of which end in bind, or hand an already inflated view straight to bind.
 * bind looks up every child by id before it builds the object, so a binding only exists when all
 * four views were found. Otherwise it throws, naming the first id that was missing.
 */
package com.ixsafen.android.sdk.capture.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsafen.android.sdk.capture.SdkResources;

public final class IxsafenUnsupportedDocumentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button alternativeDocument;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button dismiss;

  @NonNull
  public final TextView title;

  private IxsafenUnsupportedDocumentBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull Button alternativeDocument, @NonNull TextView description, @NonNull Button dismiss,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.alternativeDocument = alternativeDocument;
    this.description = description;
    this.dismiss = dismiss;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxsafenUnsupportedDocumentBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added by hand below, so the root passed to
    // bind is always the inflated view itself and never the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(SdkResources.layout.ixsafen_unsupported_document_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxsafenUnsupportedDocumentBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId:
    {
      id = SdkResources.id.alternativeDocument;
      Button alternativeDocument = ViewBindings.findChildViewById(rootView, id);
      if (alternativeDocument == null) {
        // Breaking out skips the constructor and falls through to the throw. The checks run in the
        // order alternativeDocument, description, dismiss, title, so only the first missing view
        // is reported.
        break missingId;
      }

      id = SdkResources.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = SdkResources.id.dismiss;
      Button dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = SdkResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new IxsafenUnsupportedDocumentBottomSheetBinding((RelativeLayout) rootView,
          alternativeDocument, description, dismiss, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
