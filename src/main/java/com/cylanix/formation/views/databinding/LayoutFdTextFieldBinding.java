/*
 * Binds the text field layout, a MaterialCardView root that holds a field container, an EditText,
 * and label, optional, helper and error text views. inflate builds the tree and passes it to bind.
 * bind resolves the six children by id in a fixed order and builds the holder only once all are
 * present; otherwise it throws a NullPointerException naming the first missing id. The container
 * field and getRoot return the same card.
 */
package com.cylanix.formation.views.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.formation.views.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutFdTextFieldBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This field is not looked up: bind casts the root into it, so changes made through container
   * apply to the root card itself.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout fieldContainer;

  @NonNull
  public final TextView textViewErrorMessage;

  @NonNull
  public final TextView textViewHelperText;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewOptional;

  /**
   * The constructor takes the root twice, once as rootView and once as container, and bind passes
   * the same view for both.
   */
  private LayoutFdTextFieldBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull EditText editText,
      @NonNull LinearLayout fieldContainer, @NonNull TextView textViewErrorMessage,
      @NonNull TextView textViewHelperText, @NonNull TextView textViewLabel,
      @NonNull TextView textViewOptional) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.fieldContainer = fieldContainer;
    this.textViewErrorMessage = textViewErrorMessage;
    this.textViewHelperText = textViewHelperText;
    this.textViewLabel = textViewLabel;
    this.textViewOptional = textViewOptional;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fd_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdTextFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any id is set, so a root of the wrong type throws
      // ClassCastException and never reaches the error path that reads id.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.edit_text;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.field_container;
      LinearLayout fieldContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fieldContainer == null) {
        break missingId;
      }

      // The error, helper, label and optional views are checked in that order, so a layout lacking
      // both text_view_helper_text and text_view_label reports the helper text.
      id = R.id.text_view_error_message;
      TextView textViewErrorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewErrorMessage == null) {
        break missingId;
      }

      id = R.id.text_view_helper_text;
      TextView textViewHelperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewHelperText == null) {
        break missingId;
      }

      id = R.id.text_view_label;
      TextView textViewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.text_view_optional;
      TextView textViewOptional = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOptional == null) {
        break missingId;
      }

      return new LayoutFdTextFieldBinding((MaterialCardView) rootView, container, editText,
          fieldContainer, textViewErrorMessage, textViewHelperText, textViewLabel,
          textViewOptional);
    }
    // getResourceName gives the package, type and entry of the failed id; for example, a missing
    // edit_text gives a name ending in id/edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
