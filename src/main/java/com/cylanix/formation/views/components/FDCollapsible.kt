package com.cylanix.formation.views.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/*
* To be used for implementing a collapsible container. Animates the height of a child view
* between 0 and its measured height when it is collapsed or expanded.
*/
abstract class FDCollapsible : LinearLayout {

    /**
     * Holds one animator per child, so a repeat call on the same view can stop the animation
     * already running.
     */
    private val animators = HashMap<View, ValueAnimator>()

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * expanded is the view's current state. true shrinks it from its height to 0 and then hides
     * it. false measures it and grows it from 0.
     */
    fun animateContainer(
        view: View,
        expanded: Boolean
    ) {
        // Close any existing animators
        animators[view]?.end()

        // If expanding, the current height is 0 and the final height is
        // the height of the view that was measured
        // If collapsing, the current height is the view height and
        // the final height is 0
        if (!expanded) {
            val parentView = view.parent as View
            view.measure(
                View.MeasureSpec.makeMeasureSpec(
                    parentView.width - parentView.paddingLeft - parentView.paddingRight,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
        }

        val startHeight = if (expanded) view.height else 0
        val endHeight = if (expanded) 0 else view.measuredHeight

        // Force the height of container for animation
        view.layoutParams.height = startHeight
        // Made visible first so that growth from 0 can be seen.
        view.visibility = View.VISIBLE

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.addUpdateListener { animator ->
            view.layoutParams.height = animator.animatedValue as Int
            view.requestLayout()
        }

        // The animation lasts 200 ms.
        animator.duration = 200
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                if (expanded) {
                    // The view is hidden only after a collapse finishes.
                    view.visibility = View.GONE
                }

                // Restore the wrap_content height once the animation is done
                view.layoutParams.height = LayoutParams.WRAP_CONTENT;
                view.requestLayout()
            }
        })

        animators[view] = animator
        animator.start()
    }
}
