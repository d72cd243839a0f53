package com.cylanix.libs.sportsbookcomponents.marketselectionbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.theming.ColorSchemeManager
import com.cylanix.libs.sportsbookcomponents.theming.Theme
import com.cylanix.libs.sportsbookcomponents.theming.resolveThemeColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OddsChangeIconBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val MODE_NONE = 0
        private const val MODE_INCREASE = 1
        private const val MODE_DECREASE = 2
    }

    // Internal helpers:
    // View to draw up/down arrow. Icon is assigned later on.
    private val oddsIcon: AppCompatImageView

    // Scope for collecting colorScheme updates
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Holds the active collector so attach and detach can cancel it. The scope itself is never
     * cancelled, and its SupervisorJob keeps it usable for later launches.
     */
    private var job: Job? = null

    // Colors for the arrows taken from the attributes
    private var oddsIncreaseColor: Int = 0
    private var oddsDecreaseColor: Int = 0
    private var originalBackgroundConstantState: Drawable.ConstantState? = null

    // Current state of arrow
    private var currentMode: Int = MODE_NONE

    init {
        // Build the ImageView that will be used as the arrow
        val arrow = AppCompatImageView(context).apply {
            // Used as the margin on every side, insetting the arrow from the view's edges.
            val arrowSize = resources.getDimension(R.dimen.selection_border_radius_size).toInt()
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP or Gravity.START,
            ).apply {
                gravity = Gravity.TOP or Gravity.START
            }.apply {
                setMargins(arrowSize, arrowSize, arrowSize, arrowSize)
            }
            // mutate() gives this view its own drawable state, so tinting and color filters don't
            // leak into other users of the resource.
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.market_selection_button_odds_change_icon,
                )?.mutate()
            )
            alpha = 1f
            visibility = View.VISIBLE
            rotation = 0f
        }
        // Put the icon into the view so it will draw it
        oddsIcon = arrow
        addView(oddsIcon)
        // Snapshot of the initial background, used to rebuild it when the stroke is cleared. With
        // no background it is null, and restoring then does nothing.
        originalBackgroundConstantState = background?.constantState
        resolveThemeColors()
    }

    // Resolves themed colors for the arrows and reapplies the current mode
    fun resolveThemeColors() {
        // The theme comes from ColorSchemeManager, not from the theme of the view's own context.
        val themedContext = currentThemedContext()

        // Colors of the arrow (up and down)
        oddsIncreaseColor = resolveThemeColor(
            themedContext,
            R.attr.componentMarketSelectionButtonIncrease,
        )
        oddsDecreaseColor = resolveThemeColor(
            themedContext,
            R.attr.componentMarketSelectionButtonDecrease,
        )

        // Ensure arrow is the correct color
        oddsIcon.drawable?.mutate()?.setTint(oddsIncreaseColor)

        // State machine logic for re-coloring the view
        val mode = currentMode
        currentMode = MODE_NONE
        when (mode) {
            MODE_INCREASE -> applyIncrease()
            MODE_DECREASE -> applyDecrease()
            else -> applyNone()
        }
    }

    /**
     * Only a GradientDrawable background is changed; any other background keeps its look. A null
     * color restores the captured background instead of setting a stroke.
     */
    private fun setStrokeColor(color: Int?) {
        val drawable = background
        val strokeWidth =
            resources.getDimension(R.dimen.selection_odds_change_border_size).toInt()
        if (drawable is GradientDrawable) {
            if (color != null) {
                drawable.setStroke(strokeWidth, color)
                invalidate()
            } else {
                restoreOriginalBackground()
            }
        }
    }

    /*--------- Drawing up/down and recoloring helpers ----------*/
    // Each helper takes care of updating arrow rotation, tint and border
    private fun applyNone() {
        // Returns early when already in this mode, so repeated calls with the same mode do no
        // work.
        if (currentMode == MODE_NONE) return
        currentMode = MODE_NONE
        // Restore the original border
        setStrokeColor(null)
        oddsIcon.colorFilter = null
    }

    private fun applyIncrease() {
        if (currentMode == MODE_INCREASE) return
        currentMode = MODE_INCREASE
        setStrokeColor(oddsIncreaseColor)
        // Arrow points up
        oddsIcon.rotation = 0f
        // Recolor arrow
        oddsIcon.setColorFilter(oddsIncreaseColor)
    }

    private fun applyDecrease() {
        if (currentMode == MODE_DECREASE) return
        currentMode = MODE_DECREASE
        setStrokeColor(oddsDecreaseColor)
        // Flip the up arrow to be a down arrow
        oddsIcon.rotation = 180f
        // Recolor arrow
        oddsIcon.setColorFilter(oddsDecreaseColor)
    }

    // Lifecycle hooks to handle possible theme changes when view is in the visual tree
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancels any earlier collector, so attaching again never leaves two collectors running.
        job?.cancel()
        job = scope.launch {
            // Main.immediate runs resolveThemeColors on the main thread, where touching views is
            // allowed.
            ColorSchemeManager.colorSchemeFlow.collectLatest {
                resolveThemeColors()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops theme updates while detached. Collection starts again in onAttachedToWindow.
        job?.cancel()
        job = null
    }

    /** Returns a themed context mapping the current global Theme (Light or Dark) */
    private fun currentThemedContext(): Context {
        // Any value other than the dark theme's falls back to the light style.
        val styleRes = if (ColorSchemeManager.colorSchemeFlow.value == Theme.DARK.theme) {
            R.style.SportsbookComponentsTheme_Dark
        } else {
            R.style.SportsbookComponentsTheme_Light
        }
        return ContextThemeWrapper(context, styleRes)
    }

    private fun restoreOriginalBackground() {
        // Each restore builds a new drawable from the captured state and mutates it, so later
        // setStroke calls change only this view's copy.
        originalBackgroundConstantState?.newDrawable()?.mutate()?.let {
            background = it
        }
    }

    fun setOddsChangeDecrease() {
        applyDecrease()
    }

    /*--------- Public hooks -------------*/
    fun setOddsChangeIncrease() {
        applyIncrease()
    }

    fun setOddsChangeNone() {
        applyNone()
    }
}
