/*
 * A CoordinatorLayout behavior that ties its child to the first AppBarLayout it is offered.
 * layoutDependsOn registers an offset listener on that bar, and onLayoutChild records the child.
 * Each offset change then scrolls the child by the bar's offset and lowers its alpha in proportion
 * to how far the bar has collapsed. Removing the bar unregisters the listener and clears the
 * cached range so a later bar is measured again. Both constructors build the listener first,
 * because layoutDependsOn registers it.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
    private static int flowState;
    private static int flowSeed = 1;
    private AppBarLayout.OnOffsetChangedListener listener;
    private V child;
    private AppBarLayout appBar;
    /**
     * The value -1 means not yet measured. The range is read on the first offset event, once the
     * bar has been laid out.
     */
    private int scrollRange = -1;

    public ScrollingAlphaBehaviour() {
        initListener();
    }

    private void initListener() {
        int i = flowSeed + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            // The lambda forwards to the instance method, so the same listener object can be both
            // added and removed.
            listener = (layout, offset) -> onOffsetChanged(layout, offset);
            throw null;
        }
        listener = (layout, offset) -> onOffsetChanged(layout, offset);
    }

    // Scrolls the child along with the app bar and fades it out as the bar collapses.
    private void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        float f;
        if (this.scrollRange == -1) {
            int i2 = flowState + 13;
            flowSeed = i2 % 128;
            if (i2 % 2 == 0) {
                this.scrollRange = appBarLayout.getTotalScrollRange();
                int i4 = 40 / 0;
            } else {
                this.scrollRange = appBarLayout.getTotalScrollRange();
            }
        }
        // Offset events that arrive before the first layout only measure the range, because child
        // is still null.
        V v = this.child;
        if (v != null) {
            int i3 = this.scrollRange;
            if (i3 > 0) {
                // Offsets run from 0 when expanded to minus the range when collapsed. With a range
                // of 200 and an offset of -50, f is 0.25, so alpha becomes 0.75 and scrollY
                // becomes 50. A range of 0 skips the division and leaves the child opaque.
                f = (float) -i / i3;
                flowState = (flowSeed + 101) % 128;
            } else {
                f = 0.0f;
            }
            v.setScrollY(-i);
            this.child.setAlpha(1.0f - f);
        }
        flowSeed = (flowState + 25) % 128;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, @NonNull View view) {
        int i = flowState;
        flowSeed = (i + 59) % 128;
        if (view instanceof AppBarLayout) {
            i += 29;
            flowSeed = i % 128;
            // Only the first AppBarLayout is taken and given the listener; any other bar then
            // fails the equality test below and is not a dependency.
            if (this.appBar == null) {
                AppBarLayout appBarLayout = (AppBarLayout) view;
                this.appBar = appBarLayout;
                appBarLayout.addOnOffsetChangedListener(this.listener);
                int i2 = flowSeed + 103;
                flowState = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        // This is true again for the bar already held, so CoordinatorLayout keeps treating it as a
        // dependency on later passes.
        return view == this.appBar;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, @NonNull View view) {
        int seed = flowSeed;
        flowState = (seed + 29) % 128;
        if (view == this.appBar) {
            this.appBar.removeOnOffsetChangedListener(this.listener);
            this.appBar = null;
            // Resetting to -1 makes the next bar's total scroll range be read fresh on its first
            // offset.
            this.scrollRange = -1;
            seed += 113;
            flowState = seed % 128;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V v, int i) {
        int i2 = flowState + 13;
        flowSeed = i2 % 128;
        if (i2 % 2 == 0) {
            this.child = v;
            super.onLayoutChild(coordinatorLayout, v, i);
            throw null;
        }
        // The child is recorded on every layout pass before default layout runs, so the listener
        // always moves the view that was laid out most recently.
        this.child = v;
        return super.onLayoutChild(coordinatorLayout, v, i);
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initListener();
    }
}
