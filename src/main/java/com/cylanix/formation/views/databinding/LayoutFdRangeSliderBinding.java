/*
 * Binds the range slider layout: a LinearLayout root whose descendants include a RangeSlider,
 * label containers for the minimum and maximum, and a text label and a value label for each.
 * inflate creates the tree and passes it to bind. bind resolves eight children by id in
 * alphabetical order of field names and builds the holder only when all of them are present. The
 * first missing id ends binding with a NullPointerException that names it, so a layout missing
 * several views reports only the earliest in that order.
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
import com.google.android.material.slider.RangeSlider;

public final class LayoutFdRangeSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout maxLabelContainer;

  @NonNull
  public final TextView maxTextLabel;

  @NonNull
  public final TextView maxValueLabel;

  @NonNull
  public final LinearLayout minLabelContainer;

  @NonNull
  public final TextView minTextLabel;

  @NonNull
  public final TextView minValueLabel;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final LinearLayout textLabelsContainer;

  /**
   * The constructor is private, so the nine references can come only from bind, which has checked
   * each child for null.
   */
  private LayoutFdRangeSliderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout maxLabelContainer, @NonNull TextView maxTextLabel,
      @NonNull TextView maxValueLabel, @NonNull LinearLayout minLabelContainer,
      @NonNull TextView minTextLabel, @NonNull TextView minValueLabel,
      @NonNull RangeSlider rangeSlider, @NonNull LinearLayout textLabelsContainer) {
    this.rootView = rootView;
    this.maxLabelContainer = maxLabelContainer;
    this.maxTextLabel = maxTextLabel;
    this.maxValueLabel = maxValueLabel;
    this.minLabelContainer = minLabelContainer;
    this.minTextLabel = minTextLabel;
    this.minValueLabel = minValueLabel;
    this.rangeSlider = rangeSlider;
    this.textLabelsContainer = textLabelsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFdRangeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params without attaching it. Attaching
    // is done below, where a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.layout_fd_range_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFdRangeSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Max views are looked up before min ones, so if both max_value_label and min_value_label
      // are missing, the error names max_value_label.
      id = R.id.max_label_container;
      LinearLayout maxLabelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (maxLabelContainer == null) {
        break missingId;
      }

      id = R.id.max_text_label;
      TextView maxTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxTextLabel == null) {
        break missingId;
      }

      id = R.id.max_value_label;
      TextView maxValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (maxValueLabel == null) {
        break missingId;
      }

      id = R.id.min_label_container;
      LinearLayout minLabelContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (minLabelContainer == null) {
        break missingId;
      }

      id = R.id.min_text_label;
      TextView minTextLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minTextLabel == null) {
        break missingId;
      }

      id = R.id.min_value_label;
      TextView minValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (minValueLabel == null) {
        break missingId;
      }

      id = R.id.range_slider;
      // If the view with this id is not a RangeSlider, the cast throws ClassCastException rather
      // than taking the missing-view path.
      RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.text_labels_container;
      LinearLayout textLabelsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLabelsContainer == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a LinearLayout fails only
      // once every child has been found.
      return new LayoutFdRangeSliderBinding((LinearLayout) rootView, maxLabelContainer, maxTextLabel,
          maxValueLabel, minLabelContainer, minTextLabel, minValueLabel, rangeSlider,
          textLabelsContainer);
    }
    // id holds the last value set before the break; for example, a missing range_slider gives a
    // message ending in id/range_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
