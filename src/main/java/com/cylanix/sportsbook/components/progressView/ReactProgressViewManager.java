/*
 * Exposes ProgressView to React Native as the FDLoadingIndicator component and forwards its
 * dotColor prop to each view.
 */
package com.cylanix.sportsbook.components.progressView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class ReactProgressViewManager extends SimpleViewManager<ProgressView> {

  private static final String REACT_CLASS = "FDLoadingIndicator";

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  /**
   * The string reaches Color.parseColor, so it must be in a format that method accepts.
   */
  @ReactProp(name = "dotColor")
  public void setDotColor(ProgressView progressView, String color) {
    progressView.setDotColor(color);
  }

  @Override
  public ProgressView createViewInstance(ThemedReactContext context) {
    return new ProgressView(context);
  }
}
