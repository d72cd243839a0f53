/*
 * Draws one indicator dot with the thin worm animation: an unselected circle at the given center,
 * then a selected rounded bar spanning the animated start and end along the orientation axis.
 * Unlike WormDrawer, the bar's cross-axis thickness comes from the animation value's size rather
 * than the indicator radius, so the worm can be thinner than the dots. It reuses the inherited
 * rect and paint, so each call overwrites their state.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.drawer.type;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.Value;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ThinWormAnimationValue;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;

public class ThinWormDrawer extends WormDrawer {
    private static int previousSequence = 1;
    private static int sequence;

    public ThinWormDrawer(@NonNull Paint paint, @NonNull Indicator indicator) {
        super(paint, indicator);
    }

    @Override
    public final void draw(@NonNull Canvas canvas, @NonNull Value value, int i, int i2) {
        int i3 = previousSequence + 49;
        sequence = i3 % 128;
        if ((i3 % 2 != 0 ? 98 : 97) != 97) {
            boolean isThinWormValue = value instanceof ThinWormAnimationValue;
            int i4 = 63 / 0;
            if (!isThinWormValue) {
                return;
            }
        } else if (!(value instanceof ThinWormAnimationValue)) {
            return;
        }
        // Only thin worm values reach this cast; any other Value type returns earlier without
        // drawing anything.
        ThinWormAnimationValue thinWormAnimationValue = (ThinWormAnimationValue) value;
        int start = thinWormAnimationValue.getStart();
        int end = thinWormAnimationValue.getEnd();
        // Halved because the bar extends this far on each side of the center line; e.g. size 6
        // with center y 40 gives top 37 and bottom 43.
        int size = thinWormAnimationValue.getSize() / 2;
        int radius = this.indicator.getRadius();
        int unselectedColor = this.indicator.getUnselectedColor();
        int selectedColor = this.indicator.getSelectedColor();
        int i5;
        // Horizontal orientation takes the first branch, where the bar runs from start to end
        // along x around center y; otherwise it runs along y around center x.
        if ((this.indicator.getOrientation() == Orientation.HORIZONTAL ? '?' : 27) != 27) {
            RectF rectF = this.rect;
            rectF.left = (float) start;
            rectF.right = (float) end;
            rectF.top = (float) (i2 - size);
            rectF.bottom = (float) (i2 + size);
            i5 = previousSequence + 113;
            sequence = i5 % 128;
        } else {
            RectF rectF2 = this.rect;
            rectF2.left = (float) (i - size);
            rectF2.right = (float) (i + size);
            rectF2.top = (float) start;
            rectF2.bottom = (float) end;
            i5 = sequence + 119;
            previousSequence = i5 % 128;
        }
        int i6 = i5 % 2;
        // The unselected circle is drawn first so the selected bar paints over it.
        this.paint.setColor(unselectedColor);
        float f = (float) i;
        float f2 = (float) i2;
        float f3 = (float) radius;
        canvas.drawCircle(f, f2, f3, this.paint);
        this.paint.setColor(selectedColor);
        canvas.drawRoundRect(this.rect, f3, f3, this.paint);
    }
}
