package com.cylanix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.cylanix.utils.ExtensionsKt;

/**
 * {@code ProgressView} is an activity indicator drawn as three pulsing dots.
 */
public class ProgressView extends View {

    /**
     * Captured once when the class loads, so every instance pulses in the same phase.
     */
    private static final double reference = (double) System.currentTimeMillis();
    private static final double alpha1 = 0x20;
    private static final double alpha2 = 0xff;

    /**
     * Paint used for the three circles (blobs) of the indicator
     */
    private final Paint blobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float blobOneX;
    float blobTwoX;
    float blobThreeX;
    float blobRadius;
    int blobY;
    int dotColor = 0;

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

    /**
     * Determine the opacity (alpha) when drawing a blob
     * @param time seconds elapsed since the animation reference time
     * @param offset the phase offset of the blob (0, 0.15 or 0.3)
     * @return an opacity (alpha) value ranging from 0x20 to 0xff
     */
    float alphaValue(double time, double offset) {
        // Triangle wave with a one-second period: 0xff at whole seconds past the offset and 0x20
        // at the half seconds. For example, time 0.25 and offset 0 give |0.25 - 0.5| * 2 = 0.5,
        // and 0x20 + 0.5 * 0xdf = 143.5, which the caller truncates to 143.
        return (float)(((Math.abs(((time - offset) % 1d) - 0.5d) * 2d) * (alpha2 - alpha1)) + alpha1);
    }

    /**
     * Implement the setup of this view so that the user can update the color during
     * runtime
     */
    void init() {
        blobPaint.setStyle(Paint.Style.FILL);
        // A color of 0 means none was set, so the theme's colorPrimary is used instead. Passing 0
        // to setDotColor therefore also falls back to the theme.
        if (dotColor != 0) {
            blobPaint.setColor(dotColor);
        } else {
            TypedValue typedValue = new TypedValue();
            blobPaint.setColor(ExtensionsKt.resolveAttribute(typedValue, getContext(), android.R.attr.colorPrimary));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Frames are only rescheduled from here, so the redraw loop stops while the view is not
        // visible.
        if (this.getVisibility() == VISIBLE) {
            double time = ((double) System.currentTimeMillis() - reference) / 1000d;
            blobPaint.setAlpha((int) alphaValue(time, 0));
            canvas.drawCircle(blobOneX, blobY, blobRadius, blobPaint);
            blobPaint.setAlpha((int) alphaValue(time, 0.15d));
            canvas.drawCircle(blobTwoX, blobY, blobRadius, blobPaint);
            blobPaint.setAlpha((int) alphaValue(time, 0.3d));
            canvas.drawCircle(blobThreeX, blobY, blobRadius, blobPaint);

            // Redraws after 16 ms, which is about 60 frames per second.
            this.postInvalidateDelayed(16);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int minw = contentWidth;
        // The height is requested equal to the resolved width, which makes the view square where
        // the parent allows it.
        int w = resolveSizeAndState(minw, widthMeasureSpec, 1);
        setMeasuredDimension(w, resolveSizeAndState(MeasureSpec.getSize(w), heightMeasureSpec, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each dot's diameter is a quarter of the width, and each gap is a third of that. For w =
        // 120, the radius is 15, the gap is 10 and the centres are at 20, 60 and 100.
        blobRadius = ((float) w / 4.0f) / 2.0f;
        blobY = h / 2;
        float blobSpacing = (float) w / 4.0f / 3.0f;
        blobTwoX = (float) w / 2.0f;
        blobOneX = blobTwoX - blobRadius * 2.0f - blobSpacing;
        blobThreeX = blobTwoX + blobRadius * 2.0f + blobSpacing;
    }

    /**
     * @param dotColor the color of the dots
     */
    public void setDotColor(int dotColor) {
        // Re-runs init so the paint takes the new color; the next frame draws with it.
        this.dotColor = dotColor;
        init();
    }
}
