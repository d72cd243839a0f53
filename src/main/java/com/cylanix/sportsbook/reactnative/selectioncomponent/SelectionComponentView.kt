/*
 * A native Android view for React Native that shows a price and an optional handicap inside a
 * stroked GradientDrawable background, and briefly animates when the price moves. The prop
 * setters, which SelectionComponentViewManager calls, update the theme, highlight, market and
 * price state. When setPriceUpdate sees a new price marked INCREASE or DECREASE, it starts three
 * timed effects: the market text dips out and back, the odds icon fades in tinted and later fades
 * out, and the border tints and later returns to blue. Theme and highlight feed shared color
 * helpers, so the text colors, border and fill are re-applied whenever either changes. A new
 * marketId cancels these effects and forgets the last price.
 */
package com.cylanix.sportsbook.reactnative.selectioncomponent

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.animation.doOnStart
import androidx.core.content.ContextCompat
import com.facebook.react.uimanager.annotations.ReactProp
import com.cylanix.sportsbook.R

class SelectionComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These views are looked up in init; the !! makes construction throw if the inflated layout
     * lacks any of the ids.
     */
    private val priceTextView: TextView
    private val handicapTextView: TextView
    private val selectionLayoutView: LinearLayout
    private val marketTextView: LinearLayout
    private val oddsChangeIcon: ImageView
    private val selectionIconDrawable: Drawable?
    private var selectionBackgroundColor = Color.parseColor("#00000000")
    /**
     * oddsDecreaseColor and oddsIncreaseColor tint both the icon and the border, and are the same
     * in either theme.
     */
    private var oddsDecreaseColor = Color.parseColor("#D22839")
    private var oddsIncreaseColor = Color.parseColor("#128000")
    private var priceLabelColor = Color.parseColor("#005FC8")

    /**
     * Each pair is cancelled before it is rebuilt, so an older run cannot keep writing alpha or
     * stroke color over a newer one.
     */
    private var oddsFadeInAnimator: ValueAnimator? = null
    private var oddsFadeOutAnimator: ValueAnimator? = null
    private var fadeInMarketTextAnimator: ValueAnimator? = null
    private var fadeOutMarketTextAnimator: ValueAnimator? = null
    /**
     * Starts empty, so the first non-empty marketId triggers the reset in setMarketId.
     */
    private var currentMarketId = ""
    private var fadeInBorderAnimator: ValueAnimator? = null
    private var fadeOutBorderAnimator: ValueAnimator? = null

    private var displayPrice: String = ""
    /**
     * Empty means no baseline yet: the first price after creation or a market change is stored
     * without animating.
     */
    private var previousPrice: String = ""

    /**
     * Only the exact string "DARK" selects dark colors; any other value gets the light ones.
     */
    private var currentTheme = "LIGHT"
    /**
     * Remembers the last isHighlighted prop so setCurrentTheme can rebuild the fill and text
     * colors.
     */
    private var isLocalHighlighted = false

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated tree becomes this view's children and findViewById
        // below can search it.
        inflater.inflate(R.layout.selection_component, this, true)

        priceTextView = findViewById<TextView>(R.id.priceTextView)!!
        handicapTextView = findViewById<TextView>(R.id.handicapTextView)!!
        selectionLayoutView = findViewById<LinearLayout>(R.id.selectionLayoutView)!!
        marketTextView = findViewById<LinearLayout>(R.id.marketTextView)!!
        oddsChangeIcon = findViewById<ImageView>(R.id.selectionOddsChangeIcon)!!
        selectionIconDrawable = ContextCompat.getDrawable(context, R.drawable.selection_odds_change_icon)
        // The icon starts invisible; only animateOddsIconColor raises its alpha.
        oddsChangeIcon.alpha = 0f
        // currentTheme is still "LIGHT" here, so the initial stroke uses the light blue.
        setStrokeBorder(getBorderBlueColor())
    }

    @ReactProp(name = "currentTheme")
    fun setCurrentTheme(currentTheme: String) {
        this.currentTheme = currentTheme
        // Border animators are cancelled because their ArgbEvaluator endpoints captured the old
        // theme's blue; left running, the fade-back would restore the wrong blue.
        stopTextAnimation()
        // A cancelled dip can leave the market text partly transparent, so alpha is forced back to
        // fully visible.
        marketTextView.alpha = 1f
        updateTextColors()
        fadeInBorderAnimator?.cancel()
        fadeOutBorderAnimator?.cancel()
        setStrokeBorder(getBorderBlueColor())
        (selectionLayoutView.background as GradientDrawable).setColor(if (isLocalHighlighted) getSelectedBackgroundColor() else selectionBackgroundColor)
    }

    @ReactProp(name = "isHighlighted")
    fun setIsHighlighted(isHighlighted: Boolean) {
        stopTextAnimation()
        marketTextView.alpha = 1f
        val background = selectionLayoutView.background as GradientDrawable
        // Stored before updateTextColors, which reads it.
        isLocalHighlighted = isHighlighted
        background.setColor(if (isHighlighted) getSelectedBackgroundColor() else selectionBackgroundColor)
        updateTextColors()
    }

    private fun changeOddsDisplay(oddsChange: String) {
        // Any other value, such as "NONE", changes nothing.
        if (oddsChange == "DECREASE" || oddsChange == "INCREASE") {
            animateMarketTextGroup(marketTextView)
            if (oddsChange == "DECREASE") {
                // The same drawable serves both directions; rotating it by 180 degrees flips it
                // for a decrease.
                oddsChangeIcon.rotation = 180f
                animateOddsIconColor(oddsChangeIcon, oddsDecreaseColor)
                animateBorderColor(getBorderBlueColor(), oddsDecreaseColor)
            } else {
                oddsChangeIcon.rotation = 0f
                animateOddsIconColor(oddsChangeIcon, oddsIncreaseColor)
                animateBorderColor(getBorderBlueColor(), oddsIncreaseColor)
            }
        }
    }

    /**
     * Both animators start together: the first fades from start to end over 0–300 ms, and the
     * second waits 5000 ms and then fades back over 5000–5300 ms.
     */
    private fun animateBorderColor(startColorFormBorder: Int, endColorForBorder: Int) {
        fadeInBorderAnimator?.cancel()
        fadeOutBorderAnimator?.cancel()

        fadeInBorderAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColorFormBorder, endColorForBorder).apply {
            duration = 300L
            addUpdateListener { animator -> setStrokeBorder(animator.animatedValue as Int) }
        }

        fadeOutBorderAnimator = ValueAnimator.ofObject(ArgbEvaluator(), endColorForBorder, startColorFormBorder).apply {
            startDelay = 5000L
            duration = 300L
            addUpdateListener { animator -> setStrokeBorder(animator.animatedValue as Int) }
        }

        fadeInBorderAnimator?.start()
        fadeOutBorderAnimator?.start()
    }

    private fun setStrokeBorder(color: Int) {
        val background = (selectionLayoutView.background as GradientDrawable)
        // GradientDrawable.setStroke takes the width in pixels, so the border is 3 px at every
        // screen density.
        background.setStroke(3, color)
    }

    private fun stopOddsChangeAnimation() {
        oddsFadeInAnimator?.cancel()
        oddsFadeOutAnimator?.cancel()
        fadeInBorderAnimator?.cancel()
        fadeOutBorderAnimator?.cancel()
        oddsChangeIcon.alpha = 0f
    }

    private fun stopTextAnimation() {
        fadeInMarketTextAnimator?.cancel()
        fadeOutMarketTextAnimator?.cancel()
    }

    private fun animateMarketTextGroup(component: LinearLayout) {
        fadeInMarketTextAnimator?.cancel()
        fadeOutMarketTextAnimator?.cancel()

        // fadeInMarketTextAnimator takes alpha from 1 to 0, and fadeOutMarketTextAnimator brings
        // it from 0 back to 1.
        fadeInMarketTextAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300L
            addUpdateListener { animator -> component.alpha = animator.animatedValue as Float }
        }

        fadeOutMarketTextAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener { animator -> component.alpha = animator.animatedValue as Float }
        }

        fadeInMarketTextAnimator?.start()

        fadeInMarketTextAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // The chain gives a 600 ms dip: fully hidden at 300 ms and visible again at 600
                // ms.
                fadeOutMarketTextAnimator?.start()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * price odds change display using animation
     *
     * @param component the image view of the odds change icon
     * @param targetColor the color to fade to before fading back out to clear
     */
    private fun animateOddsIconColor(component: ImageView, targetColor: Int) {
        oddsFadeInAnimator?.cancel()
        oddsFadeOutAnimator?.cancel()

        oddsFadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener { animator -> component.alpha = animator.animatedValue as Float }
            // The tint is applied only when the fade-in begins; until then the icon is at alpha 0,
            // so a filter left from the previous change is not seen.
            doOnStart { component.setColorFilter(targetColor) }
        }

        oddsFadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300L
            // The delay starts when the fade-in ends at 300 ms, so the icon fades out over
            // 5300–5600 ms, just after the border has returned.
            startDelay = 5000L
            addUpdateListener { animator -> component.alpha = animator.animatedValue as Float }
        }

        oddsFadeInAnimator?.start()

        oddsFadeInAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                oddsFadeOutAnimator?.start()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    @ReactProp(name = "priceUpdate")
    fun setPriceUpdate(priceUpdate: PriceUpdate) {
        displayPrice = priceUpdate.price
        // The text is always updated, even when no animation follows.
        priceTextView.text = displayPrice

        // Example: "" then "2.10" INCREASE stores 2.10 without animating; then "2.30" INCREASE
        // animates and stores 2.30; "2.30" again does nothing. An update marked "NONE" leaves
        // previousPrice unchanged.
        if (priceUpdate.oddsChange != "NONE" && previousPrice != priceUpdate.price) {
            if (previousPrice.isNotEmpty()) {
                changeOddsDisplay(priceUpdate.oddsChange)
            }
            previousPrice = priceUpdate.price
        }
    }

    @ReactProp(name = "marketId")
    fun setMarketId(marketId: String) {
        // Repeating the same id keeps any animation that is running.
        if (marketId != currentMarketId) {
            stopOddsChangeAnimation()
            stopTextAnimation()
            marketTextView.alpha = 1f
            setStrokeBorder(getBorderBlueColor())
            previousPrice = ""
        }
        currentMarketId = marketId
    }

    @ReactProp(name = "handicap")
    fun setHandicap(handicap: String) {
        handicapTextView.text = handicap
        // GONE removes the handicap from layout, so an empty value takes no space.
        handicapTextView.visibility = if (handicap.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Evaluated at each call, so values read after a theme change pick up the new theme.
     */
    private fun getBorderBlueColor(): Int {
        return if (isDarkMode()) {
            Color.parseColor("#64AEFF")
        } else {
            Color.parseColor("#2B90FF")
        }
    }

    private fun getSelectedBackgroundColor(): Int {
        return if (isDarkMode()) {
            Color.parseColor("#2B90FF")
        } else {
            Color.parseColor("#005FC8")
        }
    }

    private fun getSelectedTextColor(): Int {
        return if (isDarkMode()) {
            Color.parseColor("#EAF0F6")
        } else {
            Color.parseColor("#FFFFFF")
        }
    }

    /**
     * When selected, the price and handicap share getSelectedTextColor; otherwise the price uses
     * the theme-independent priceLabelColor.
     */
    private fun priceTextColor(isMarketSelected: Boolean): Int {
        return if (isMarketSelected) {
            getSelectedTextColor()
        } else {
            priceLabelColor
        }
    }

    private fun handicapTextColor(isMarketSelected: Boolean): Int {
        return if (isMarketSelected) {
            getSelectedTextColor()
        } else {
            if (isDarkMode()) {
                Color.parseColor("#CED4DB")
            } else {
                Color.parseColor("#1C1D1D")
            }
        }
    }

    private fun isDarkMode(): Boolean {
        return currentTheme == "DARK"
    }

    /**
     * Must run after any change to isLocalHighlighted or currentTheme, since both helpers read
     * them.
     */
    private fun updateTextColors() {
        priceTextView.setTextColor(priceTextColor(isLocalHighlighted))
        handicapTextView.setTextColor(handicapTextColor(isLocalHighlighted))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
