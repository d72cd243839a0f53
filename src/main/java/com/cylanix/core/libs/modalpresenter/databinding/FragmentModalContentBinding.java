/*
 * Binds the fragment_modal_content layout to typed fields for its toolbar, title, content frame
 * and the leading and trailing action views. inflate creates the layout and hands its root to
 * bind. bind looks up all eleven required descendants by id and builds the binding only if every
 * one is present. Otherwise it fails with the name of the first id it could not find.
 */
package com.cylanix.core.libs.modalpresenter.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylanix.core.libs.modalpresenter.R;
import com.cylanix.formation.views.components.FDIcon;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentModalContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final MaterialButton leadingActionButton;

  @NonNull
  public final FrameLayout leadingActionButtonContainer;

  @NonNull
  public final FDIcon leadingActionIcon;

  @NonNull
  public final FrameLayout leadingCustomActionItemContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton trailingActionButton;

  @NonNull
  public final FrameLayout trailingActionButtonContainer;

  @NonNull
  public final FDIcon trailingActionIcon;

  @NonNull
  public final FrameLayout trailingCustomActionItemContainer;

  private FragmentModalContentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull MaterialButton leadingActionButton,
      @NonNull FrameLayout leadingActionButtonContainer, @NonNull FDIcon leadingActionIcon,
      @NonNull FrameLayout leadingCustomActionItemContainer, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton trailingActionButton,
      @NonNull FrameLayout trailingActionButtonContainer, @NonNull FDIcon trailingActionIcon,
      @NonNull FrameLayout trailingCustomActionItemContainer) {
    this.rootView = rootView;
    this.content = content;
    this.leadingActionButton = leadingActionButton;
    this.leadingActionButtonContainer = leadingActionButtonContainer;
    this.leadingActionIcon = leadingActionIcon;
    this.leadingCustomActionItemContainer = leadingCustomActionItemContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.trailingActionButton = trailingActionButton;
    this.trailingActionButtonContainer = trailingActionButtonContainer;
    this.trailingActionIcon = trailingActionIcon;
    this.trailingCustomActionItemContainer = trailingCustomActionItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModalContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModalContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root rather than parent,
    // which bind requires. Attaching happens afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_modal_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModalContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and stop at the first null. If several views are absent,
    // only the earliest one in this sequence is reported.
    missingId: {
      // id is assigned before each lookup because it is the value the code after the block reports
      // if this lookup fails.
      id = R.id.content;
      // findChildViewById searches beneath rootView and returns null when no view has the id. Its
      // result is typed by the variable it is assigned to, so a view of another class with this id
      // fails with ClassCastException.
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.leadingActionButton;
      MaterialButton leadingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButton == null) {
        break missingId;
      }

      id = R.id.leadingActionButtonContainer;
      FrameLayout leadingActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.leadingActionIcon;
      FDIcon leadingActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingActionIcon == null) {
        break missingId;
      }

      id = R.id.leadingCustomActionItemContainer;
      FrameLayout leadingCustomActionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingCustomActionItemContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout has no toolbar, the lookups from content through title succeed and
      // id is set to R.id.toolbar. The null check then breaks out, and the exception message ends
      // with that id's resource name.
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trailingActionButton;
      MaterialButton trailingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButton == null) {
        break missingId;
      }

      id = R.id.trailingActionButtonContainer;
      FrameLayout trailingActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionButtonContainer == null) {
        break missingId;
      }

      id = R.id.trailingActionIcon;
      FDIcon trailingActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingActionIcon == null) {
        break missingId;
      }

      id = R.id.trailingCustomActionItemContainer;
      FrameLayout trailingCustomActionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingCustomActionItemContainer == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups succeeded. The root is cast to
      // LinearLayout here, so a root of another type fails with ClassCastException even though its
      // children were found.
      return new FragmentModalContentBinding((LinearLayout) rootView, content, leadingActionButton,
          leadingActionButtonContainer, leadingActionIcon, leadingCustomActionItemContainer, title,
          toolbar, trailingActionButton, trailingActionButtonContainer, trailingActionIcon,
          trailingCustomActionItemContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always surfaces as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
