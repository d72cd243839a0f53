/*
 * Draws three filled circles in a row whose opacity pulses out of step, forming an animated
 * loading indicator. onSizeChanged derives the radius and circle centres from the height.
 * setDotColor configures the paint. While the view is visible, onDraw redraws itself about every
 * 16 ms.
 */
package com.cylanix.sportsbook.components.progressView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ProgressView extends View {
  float blobRadius;
  int blobY;
  float blobOneX;
  float blobTwoX;
  float blobThreeX;
  private float blobSpacing = 0;
  /**
   * Start time shared by every instance, so all indicators on screen pulse in step.
   */
  private static final double reference = System.currentTimeMillis();

  private final Paint blobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  String dotColor;

  public ProgressView(Context context) {
    this(context, null);
  }

  public ProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  void init() {
    // The constructors call this before any colour is set, so that first call does nothing. Fill
    // style, colour and the 10 dp spacing are applied only once setDotColor supplies a colour
    // string.
    if (dotColor != null) {
      blobPaint.setStyle(Paint.Style.FILL);
      blobPaint.setColor(Color.parseColor(dotColor));

      blobSpacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10,
        getContext().getResources().getDisplayMetrics()
      );
    }
  }

  /**
   * Alpha follows a triangle wave with a one-second period: it is 255 at whole seconds and 32 at
   * the half. For example, time 1.25 and offset 0 give a fraction of 0.25, then |0.25 − 0.5| × 2 ×
   * 223 = 111.5, so alpha is 143.5.
   */
  float alphaValue(double time, double offset) {
    double fractPart = (time - offset) % 1.0;
    return (float) (32.0f + 223.0f * 2.0 * Math.abs(fractPart - 0.5));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (this.getVisibility() == VISIBLE) {
      // Seconds elapsed since the class was loaded.
      double time = (System.currentTimeMillis() - reference) / 1000.0;

      blobPaint.setAlpha((int) (alphaValue(time, 0.0)));
      canvas.drawCircle(blobOneX, blobY, blobRadius, blobPaint);

      // The offsets of 0.15 s and 0.3 s make each dot dim 0.15 s after the one to its left.
      blobPaint.setAlpha((int) (alphaValue(time, 0.15)));
      canvas.drawCircle(blobTwoX, blobY, blobRadius, blobPaint);

      blobPaint.setAlpha((int) (alphaValue(time, 0.3)));
      canvas.drawCircle(blobThreeX, blobY, blobRadius, blobPaint);

      // Schedule the next frame of the animation.
      postInvalidateDelayed(16);
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int desiredWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
    int finalWidth = resolveSizeAndState(desiredWidth, widthMeasureSpec, 1);
    // Height is resolved from the already-resolved width, so the view asks for a square unless the
    // parent's height spec overrides it.
    int finalHeight = resolveSizeAndState(
      MeasureSpec.getSize(finalWidth),
      heightMeasureSpec,
      MeasureSpec.UNSPECIFIED
    );
    setMeasuredDimension(finalWidth, finalHeight);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // The radius is half the height, so each circle spans the full height. With h = 20 and a
    // spacing of 10 px, the centres fall at 10, 40 and 70.
    blobRadius = h / 2.0f;
    blobY = h / 2;

    blobOneX = 1.0f * blobRadius;
    blobTwoX = (1.0f * blobRadius) + (blobRadius * 2) + blobSpacing;
    blobThreeX = blobTwoX + (blobRadius * 2) + blobSpacing;
  }

  public void setDotColor(String color) {
    dotColor = color;
    init();
  }
}
