/*
 * Provides a base FrameLayout that fills its parent and holds a single native child view, whose
 * type T is chosen by the subclass.
 */
package com.cylanix.libs.sportsbookcomponents.react.core

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/*
* Wraps a native view and measures and lays it out again after every layout request.
* */

abstract class RNLayoutSafeWrapper<T: View> (context: Context, val nativeView: T): FrameLayout(context) {
  init {
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    addView(nativeView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
  }

  private val measureAndLayout =
    Runnable {
      measure(
        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
      )
      layout(left, top, right, bottom)
    }
  override fun requestLayout() {
    super.requestLayout()
    // Posting defers the pass until the current message finishes, so the measure uses the width
    // and height already assigned. The same Runnable instance is reused for every request.
    post(measureAndLayout)
  }
}
