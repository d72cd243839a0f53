/*
 * Ties a CoordinatorLayout child to the first AppBarLayout it sees. As the bar scrolls, the
 * child's content scrolls by up to 68dp, the score text fades with the scrolled fraction, and the
 * name switches between full and short text at that 68dp limit. onLayoutChild supplies the density
 * and both text views, so offsets only take full effect after a layout pass. Removing the bar
 * unregisters the listener and clears the cached scroll range.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior<V> {

    private AppBarLayout appBarLayout;
    private V scrollTarget;
    private TextViewName nameView;
    private TextView scoreText;
    /**
     * True while the full name and score are shown, so the text is swapped only when the limit is
     * crossed, not on every offset.
     */
    private boolean isCollapsed;

    /**
     * -1 means the range has not been read yet. It is read on the first offset and reset when the
     * bar is removed.
     */
    private int totalScrollRange = -1;
    /**
     * Stays 0 until the first onLayoutChild, which makes the collapsed height 0 until then.
     */
    private float density;

    /**
     * Built once per instance, so the same reference can be removed in onDependentViewRemoved.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    public ScrollingNameScoreBehaviour() {
        initOffsetListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
        initOffsetListener();
    }

    private void initOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset);
    }

    private void showShortNameHideScore() {
        nameView.showShortName();
        scoreText.setVisibility(View.INVISIBLE);
    }

    private void showFullNameAndScore() {
        nameView.showFullName();
        scoreText.setVisibility(View.VISIBLE);
    }


    /**
     * verticalOffset is 0 when the bar is fully expanded and negative as it scrolls up. For
     * example, at density 2 the collapsed height is 136px. An offset of -200 with a range of 300
     * gives scrollCoeff 136, which shows the short name and hides the score, and gives a score
     * alpha of 1 - 0.667.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // collapsed header height of 68dp, in pixels
        int appBarCollapsedHeight = (int) (68.0f * density);

        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        float headerTransparency = 0;
        // A range of 0 leaves transparency at 0, so the score stays opaque and no division by zero
        // occurs.
        if (totalScrollRange > 0) {
            headerTransparency = -verticalOffset / (float) totalScrollRange;
        }

        int verticalOffsetPosition = -verticalOffset;
        int scrollCoeff = Math.min(verticalOffsetPosition, appBarCollapsedHeight);

        if (scrollTarget != null) {
            scrollTarget.setScrollY(scrollCoeff);
        }

        // For example, an offset of -100 at density 2 gives 100 < 136, so the full name and score
        // are shown.
        boolean isCollapsedDelta = scrollCoeff < appBarCollapsedHeight;
        // showFullNameAndScore also uses scoreText, which relies on both views being set in the
        // same onLayoutChild call.
        if (nameView != null) {
            if (isCollapsedDelta && !isCollapsed) {
                showFullNameAndScore();
                isCollapsed = true;
            } else if (!isCollapsedDelta && isCollapsed) {
                showShortNameHideScore();
                isCollapsed = false;
            }
        }
        if (scoreText != null) {
            scoreText.setAlpha(1 - headerTransparency);
        }
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        // Only the first AppBarLayout is captured and given the listener. Other views return false
        // unless they are that same bar.
        if (dependency instanceof AppBarLayout && appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
            appBarLayout.addOnOffsetChangedListener(offsetListener);
            return true;
        }
        return dependency == appBarLayout;
    }

    @Override
    public void onDependentViewRemoved(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull View dependency) {
        if (dependency == appBarLayout) {
            appBarLayout.removeOnOffsetChangedListener(offsetListener);
            appBarLayout = null;
            // Makes the range be read again from whichever bar is attached next.
            totalScrollRange = -1;
        }
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        scrollTarget = child;
        if (scrollTarget != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            scrollTarget.getDisplay().getMetrics(metrics);
            density = metrics.density;
        }
        // The child's first two children must be a TextViewName and a TextView, or these casts
        // throw.
        nameView = (TextViewName) scrollTarget.getChildAt(0);
        scoreText = (TextView) scrollTarget.getChildAt(1);
        return super.onLayoutChild(parent, child, layoutDirection);
    }
}
