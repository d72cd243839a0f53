/*
 * Draws one indicator dot with the worm animation: an unselected circle of the indicator radius at
 * the given center, then a selected rounded rectangle whose long axis spans the animated start and
 * end. Its thickness is twice the radius, so its rounded ends line up with the dots. The rect
 * field is public and reused on every call, and subclasses such as ThinWormDrawer fill it
 * themselves before drawing with the same paint.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.WormAnimationValue;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;

public class WormDrawer extends BaseDrawer {
    private static int previousSequence = 1;
    private static int sequence;
    public RectF rect = new RectF();

    public WormDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    public void draw(@NonNull Canvas canvas, @NonNull Value value, int i, int i2) {
        // Values of other animation types are ignored, leaving the canvas untouched.
        if (!(value instanceof WormAnimationValue)) {
            return;
        }

        WormAnimationValue wormAnimationValue = (WormAnimationValue) value;
        int start = wormAnimationValue.getStart();
        int end = wormAnimationValue.getEnd();
        int radius = this.indicator.getRadius();
        int unselectedColor = this.indicator.getUnselectedColor();
        int selectedColor = this.indicator.getSelectedColor();

        if ((this.indicator.getOrientation() == Orientation.HORIZONTAL ? '\f' : '=') != '=') {
            RectF rectF = this.rect;
            int i3 = sequence + 5;
            previousSequence = i3 % 128;
            int bottom;
            if ((i3 % 2 == 0 ? '@' : 'O') != 'O') {
                rectF.left = (float) start;
                rectF.right = (float) end;
                rectF.top = (float) (i2 >>> radius);
                bottom = i2 >> radius;
            } else {
                // With center y 40 and radius 6, the bar spans y 34 to 46 between x start and end.
                rectF.left = (float) start;
                rectF.right = (float) end;
                rectF.top = (float) (i2 - radius);
                bottom = i2 + radius;
            }
            rectF.bottom = (float) bottom;
        } else {
            // Vertical orientation: the bar is as wide as the dot around center x and runs from
            // start to end along y.
            RectF rectF2 = this.rect;
            rectF2.left = (float) (i - radius);
            rectF2.right = (float) (i + radius);
            rectF2.top = (float) start;
            rectF2.bottom = (float) end;
        }

        this.paint.setColor(unselectedColor);
        float f = (float) i;
        float f2 = (float) i2;
        float f3 = (float) radius;
        canvas.drawCircle(f, f2, f3, this.paint);
        this.paint.setColor(selectedColor);
        // The corner radii equal the dot radius, so a bar exactly two radii long and two radii
        // thick draws as a circle.
        canvas.drawRoundRect(this.rect, f3, f3, this.paint);
        int i4 = previousSequence + 7;
        sequence = i4 % 128;
        int i5 = i4 % 2;
    }
}
