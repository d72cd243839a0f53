/*
 * Converts between indicator item indexes and pixel coordinates, and turns pager scroll callbacks
 * into a target item plus progress. getCoordinateOf walks the items, stepping by stroke, diameter
 * and spacing, and is the common core of the coordinate getters. findPosition walks similar slots
 * the other way, from a touch point back to an index. Vertical indicators reuse the horizontal
 * math by swapping which getter or which touch axis is used. resolvePositionAndOffset writes the
 * selected position back into the Indicator, while the other methods only read it.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.utils;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type.AnimationType;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Indicator;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.draw.data.Orientation;

public class CoordinatesUtils {

    /**
     * Returns the item's centre along the axis for horizontal indicators and the fixed cross-axis
     * value for vertical ones, then adds the integer that Indicator.dispatch returns for this
     * indicator. A null indicator yields 0.
     */
    public static int getCoordinate(@Nullable Indicator indicator, int position) {
        if (indicator == null) return 0;

        int indicatorCoordinate = 0;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            indicatorCoordinate = getCoordinateOf(indicator, position);
        } else {
            indicatorCoordinate = getIndicatorSize(indicator);
        }
        return indicatorCoordinate + ((Integer) Indicator.dispatch(new Object[]{indicator}, -2067592160, 2067592160,
                System.identityHashCode(indicator))).intValue();
    }

    /**
     * Mirror of getCoordinate with the orientation cases swapped: vertical gives the item's centre
     * along the axis, horizontal gives the cross-axis value, and both add the top padding.
     */
    public static int getCoordinateWithSpacing(@Nullable Indicator indicator, int position) {
        if (indicator == null) return 0;

        int indicatorCoordinate = 0;
        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            indicatorCoordinate = getIndicatorSize(indicator);
        } else {
            indicatorCoordinate = getCoordinateOf(indicator, position);
        }
        return indicatorCoordinate + indicator.getPaddingTop();
    }

    /**
     * Turns a pager position and fractional offset into the item being moved toward and the
     * progress toward it, clamped to 0..1. Example, left-to-right with selected 2: position 2 and
     * offset 0.3 give (3, 0.3); position 1 and offset 0.7 give (1, 0.3).
     */
    public static Pair<Integer, Float> resolvePositionAndOffset(@NonNull Indicator indicator, int position, float offset, boolean isRtl) {
        int count = indicator.getCount();

        int selectedPosition = indicator.getSelectedPosition();
        int lastSelectedPosition = position;
        // Right-to-left mirrors the index: with count 5, position 1 becomes 3.
        int newPosition = isRtl ? count - 1 - lastSelectedPosition : lastSelectedPosition;

        if (newPosition < 0) {
            newPosition = 0;
        } else if (newPosition > count - 1) {
            newPosition = count - 1;
        }

        boolean scrollingRightSide = newPosition > selectedPosition;
        // Left-to-right, a position exactly one below the selected one is not a jump, so selected
        // 2 with position 1 keeps selection 2 and takes the inverted-offset branch below.
        boolean scrollingLeftSide = !isRtl && newPosition + 1 < selectedPosition || isRtl && newPosition - 1 < selectedPosition;

        // Fast scrolling can skip positions, so the selected position is updated here.
        if (scrollingRightSide || scrollingLeftSide) {
            selectedPosition = newPosition;

            // Writes the jump back to the indicator; this is the only place in the class that
            // changes indicator state.
            indicator.setSelectedPosition(newPosition);
        }

        float newOffset = offset;

        // Still on the selected position: move to the neighbouring one and keep the offset,
        // otherwise the offset is inverted.
        if (selectedPosition == newPosition && offset != 0) {
            newPosition = (isRtl) ? newPosition - 1 : newPosition + 1;
        } else {
            newOffset = 1 - offset;
        }

        // Keep the offset between 0 and 1.
        if (newOffset > 1) {
            newOffset = 1;
        } else if (newOffset < 0) {
            newOffset = 0;
        }

        return new Pair<>(newPosition, newOffset);
    }

    /**
     * Both branches give the item's centre along the axis, because each one picks the getter whose
     * along-axis branch matches the orientation.
     */
    public static int getCoordinateAt(@Nullable Indicator indicator, int position) {
        int coordinate = 0;

        if (indicator == null) return coordinate;

        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            coordinate = getCoordinate(indicator, position);
        } else {
            coordinate = getCoordinateWithSpacing(indicator, position);
        }
        return coordinate;
    }

    // Returns the boxed index of the item at the coordinates in args (indicator, x, y), or -1.
    public static Object findPosition(Object[] args, int keyA, int keyB, int salt) {
        Object[] indicatorArgs = new Object[1];
        Indicator indicator = (Indicator) args[0];
        indicatorArgs[0] = indicator;
        float x = ((Number) args[1]).floatValue();
        float y = ((Number) args[2]).floatValue();

        int count = indicator.getCount();
        int lastCoordinateX = 0;
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();

        int space = ((Integer) Indicator.dispatch(indicatorArgs, -790741861, 790741865,
                System.identityHashCode(indicator))).intValue();

        // Bound for the cross-axis check: the view height for horizontal and the width for
        // vertical, since findPositionAt has already swapped the touch axes.
        int height = indicator
                .getOrientation() == Orientation.HORIZONTAL ? indicator.getHeight() : indicator.getWidth();

        for (int i = 0; i < count; i++) {
            // The first slot gets half the spacing. With stroke 4, radius 10 and space 8, slot 0
            // spans 0..26 and slot 1 spans 26..56.
            int availableSpace = i > 0 ? space : space / 2;

            int newCoordinateX = lastCoordinateX + stroke / 2 + radius * 2 + availableSpace;

            // Both bounds are inclusive, so a point on a shared edge, such as x = 26 above, goes
            // to the lower index.
            boolean isClicked = x >= lastCoordinateX && x <= newCoordinateX;
            isClicked = isClicked && (y >= 0 && y <= height);

            if (isClicked)
                return i;

            lastCoordinateX = newCoordinateX;
        }
        return -1;
    }

    /**
     * Returns -1 for a null indicator or for a point outside every slot.
     */
    public static int findPositionAt(@Nullable Indicator indicator, float x, float y) {
        if (indicator == null) return -1;

        // Vertical items are laid out along y, so x and y are swapped and findPosition can always
        // treat its first coordinate as the along-axis one.
        if (indicator.getOrientation() != Orientation.HORIZONTAL) {
            float temp = x;
            x = y;
            y = temp;
        }

        return ((Integer) findPosition(new Object[]{indicator, Float.valueOf(x), Float.valueOf(y)}, 207150730, -207150730,
                (int) System.currentTimeMillis())).intValue();
    }

    private static int findPositionInternal(@NonNull Indicator indicator, float x, float y) {
        return ((Integer) findPosition(new Object[]{indicator, Float.valueOf(x), Float.valueOf(y)}, 207150730, -207150730,
                (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Returns the radius, or three radii when the EXPANDED animation is set.
     */
    private static int getIndicatorSize(@NonNull Indicator indicator) {
        int radius = indicator.getRadius();
        return indicator.getAnimationType() == AnimationType.EXPANDED ? radius * 3 : radius;
    }

    /**
     * Finds the centre of the item at position along the axis. Each item adds stroke/2 + radius
     * before its centre and the same plus spacing after it. With stroke 4, radius 10 and space 8,
     * item 0 is at 12 and item 1 at 44.
     */
    private static int getCoordinateOf(@NonNull Indicator indicator, int position) {
        int totalCoordinate = 0;
        int count = indicator.getCount();
        int radius = indicator.getRadius();
        int stroke = indicator.getStroke();
        int space = ((Integer) Indicator.dispatch(new Object[]{indicator}, -790741861, 790741865,
                System.identityHashCode(indicator))).intValue();

        for (int i = 0; i < count; i++) {
            totalCoordinate += stroke / 2 + radius;

            if (position == i) {
                return totalCoordinate;
            }
            totalCoordinate += stroke / 2 + radius + space;
        }
        // Reached only when position is outside 0..count-1. The result is then the full length of
        // all items, plus two radii for EXPANDED, and 0 when count is 0 without EXPANDED.
        return indicator.getAnimationType() == AnimationType.EXPANDED ? totalCoordinate + radius * 2 : totalCoordinate;
    }
}
