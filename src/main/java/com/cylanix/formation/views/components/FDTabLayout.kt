/*
 * Extends the Material tab layout with styled colors, margins and tab mode, a 1 dp bottom divider,
 * and fading gradients on whichever horizontal edge still has tabs scrolled out of view. The
 * constructor reads the attributes, paints the background and registers listeners. Every layout
 * change and scroll then rebuilds both gradient shaders at the current scroll offset and
 * recomputes the two edge flags, which dispatchDraw reads to decide which gradients to paint over
 * the tabs. Selecting, reselecting or dragging sets the indicator to the active color. Saved state
 * keeps this view's own state plus the selected position, but not its children's state.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.google.android.material.tabs.TabLayout

/**
 * JvmOverloads generates the constructor forms, but attrs has no default value, so code that
 * creates this view must still pass it (null is allowed).
 */
class FDTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * This is 16 dp in pixels, which is 32 px at density 2, and it sets the width of each edge
     * gradient band.
     */
    private val gradientWidth =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
    /**
     * This is 1 dp in pixels. It is the divider's height, and the right gradient also stops this
     * far above the bottom.
     */
    private val dividerHeight =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
    private val dividerPaint = Paint()
    private val leftGradientPaint = Paint()
    private val rightGradientPaint = Paint()
    /**
     * With these start values, no left gradient is drawn before the first edge update, while the
     * right one may be.
     */
    private var atLeftmostEdge = true
    private var atRightmostEdge = false
    private val defaultIcon: Drawable?
    private var iconColor: Int
    private var showIcon: Boolean
    private val showBadge: Boolean
    private var titleTextColor: Int
    private var descriptionTextColor: Int
    private var badgeTextColor: Int
    private var badgeBackgroundColor: Int
    private var tabIndicatorColorActive: Int
    private var tabIndicatorColorHover: Int
    /**
     * This holds a color resource id, so every use resolves it through ContextCompat.
     */
    private var tabLayoutBackgroundColor: Int
    private var dividerColor: Int
    /**
     * This is applied as this view's start and end layout margins, not as padding inside the tabs.
     */
    private var tabPaddingStart: Int
    private var tabPaddingEnd: Int

    /**
     * The TypedArray is recycled in finally, so it is released even if a lookup throws. Title,
     * description and badge text colors hold resource ids (0 when unset), background and divider
     * colors too (transparent when unset). The other colors hold resolved color ints.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.FDTabLayout).run {
            try {
                defaultIcon = getDrawable(R.styleable.FDTabLayout_defaultIcon)
                iconColor = getColor(R.styleable.FDTabLayout_iconColor, 0)
                showIcon = getBoolean(R.styleable.FDTabLayout_showIcon, false)
                showBadge = getBoolean(R.styleable.FDTabLayout_showBadge, false)
                titleTextColor = getResourceId(R.styleable.FDTabLayout_tabTitleTextColor, 0)
                descriptionTextColor =
                    getResourceId(R.styleable.FDTabLayout_tabDescriptionTextColor, 0)
                badgeTextColor = getResourceId(R.styleable.FDTabLayout_tabBadgeTextColor, 0)
                badgeBackgroundColor = getColor(R.styleable.FDTabLayout_tabBadgeBackgroundColor, 0)
                tabIndicatorColorActive = getColor(R.styleable.FDTabLayout_tabIndicatorColorActive, 0)
                tabIndicatorColorHover = getColor(R.styleable.FDTabLayout_tabIndicatorColorHover, 0)
                tabLayoutBackgroundColor =
                    getResourceId(R.styleable.FDTabLayout_backgroundColor, android.R.color.transparent)
                dividerColor =
                    getResourceId(R.styleable.FDTabLayout_dividerColor, android.R.color.transparent)
                // This is assigned through the superclass property and defaults to scrollable, so
                // the tabs can overflow and scroll under the edge gradients.
                tabMode =  getInt(R.styleable.FDTabLayout_tabMode, MODE_SCROLLABLE)
                tabPaddingStart = getDimensionPixelSize(R.styleable.FDTabLayout_tabPaddingStart, 0)
                tabPaddingEnd = getDimensionPixelSize(R.styleable.FDTabLayout_tabPaddingEnd, 0)
            } finally {
                recycle()
            }
        }

        // This must run after the attribute block, because it resolves the resource ids read
        // there.
        setupGradientsAndColors()
        addListeners()
    }

    private fun addListeners() {
        // This runs after every layout of this view. It refreshes the gradients for the new width
        // and forces the start and end margins from the padding attributes, with a zero bottom
        // margin.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateGradatedEdges()
            val params = layoutParams as? MarginLayoutParams ?: return@addOnLayoutChangeListener
            // Changed margins are set again after this pass, so that the parent resolves and
            // applies them (a layout asked for during this pass would be dropped).
            if (params.marginStart != tabPaddingStart || params.marginEnd != tabPaddingEnd ||
                params.bottomMargin != 0) post { layoutParams = params }
            // The params object is changed in place before the posted reassignment runs, so the
            // post applies these values. When nothing differed, nothing is posted and the same
            // values are simply written back.
            params.marginStart = tabPaddingStart
            params.marginEnd = tabPaddingEnd
            params.bottomMargin = 0
        }
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                // Selecting a tab and reselecting the current tab both set the indicator to the
                // active color.
                setSelectedTabIndicatorColor(tabIndicatorColorActive)
            }

            override fun onTabReselected(tab: Tab?) {
                setSelectedTabIndicatorColor(tabIndicatorColorActive)
            }
            override fun onTabUnselected(tab: Tab?) {
            }

        })
    }

    private fun setupGradientsAndColors() {
        // tabLayoutBackgroundColor must name a color resource, and it is transparent by default.
        setBackgroundColor(ContextCompat.getColor(context, tabLayoutBackgroundColor))
        dividerPaint.color = ContextCompat.getColor(context, dividerColor)
        // These are the initial shaders. updateGradatedEdges replaces both on every layout change
        // and scroll.
        leftGradientPaint.shader = android.graphics.LinearGradient(
            scrollX.toFloat(), 0f,
            scrollX + gradientWidth, 0f,
            intArrayOf(
                Color.TRANSPARENT,
                ContextCompat.getColor(context, tabLayoutBackgroundColor),
            ), null,
            android.graphics.Shader.TileMode.CLAMP
        )
        rightGradientPaint.shader = android.graphics.LinearGradient(
            scrollX.toFloat(), 0f,
            scrollX + gradientWidth, 0f,
            intArrayOf(
                Color.TRANSPARENT,
                ContextCompat.getColor(context, tabLayoutBackgroundColor),
            ), null,
            android.graphics.Shader.TileMode.CLAMP
        )
    }

    private fun updateGradatedEdges() {
        // The left band runs from scrollX to scrollX + gradientWidth, opaque at the edge and
        // fading to transparent inward. It includes scrollX because drawing happens in scrolled
        // content coordinates.
        leftGradientPaint.shader = android.graphics.LinearGradient(
            scrollX.toFloat(), 0f,
            scrollX + gradientWidth, 0f,
            intArrayOf(
                ContextCompat.getColor(context, tabLayoutBackgroundColor),
                Color.TRANSPARENT
            ), null,
            android.graphics.Shader.TileMode.CLAMP
        )
        // The right band mirrors the left one. With scrollX 100, width 400 and a 32 px gradient,
        // it spans x 468 to 500, transparent at 468 and opaque at the visible right edge.
        rightGradientPaint.shader = LinearGradient(
            scrollX + width - gradientWidth, 0f,
            (scrollX + width).toFloat(), 0f,
            intArrayOf(
                Color.TRANSPARENT,
                ContextCompat.getColor(context, tabLayoutBackgroundColor),
            ),
            null,
            android.graphics.Shader.TileMode.CLAMP
        )

        // Scroll is measured against the first child's width minus the display width. For example,
        // a 1500 px tab strip on a 1080 px display counts as at the right edge once scrollX
        // reaches 420. With no child the bound is negative, so the flag is true.
        atRightmostEdge = scrollX >= (getChildAt(0)?.width
            ?: 0) - resources.displayMetrics.widthPixels
        // Only an exact zero scroll counts as the left edge.
        atLeftmostEdge = scrollX == 0
    }

    /**
     * The shaders are fixed to absolute content coordinates, so they are rebuilt on every scroll
     * to stay at the visible edges.
     */
    override fun onScrollChanged(left: Int, top: Int, oldleft: Int, oldtop: Int) {
        super.onScrollChanged(left, top, oldleft, oldtop)
        updateGradatedEdges()
    }

    /**
     * Draw the bottom divider and the edge gradients
     */
    override fun dispatchDraw(canvas: Canvas) {
        // The divider is drawn before the children so the tabs and indicator paint over it.
        // Offsetting by scrollX keeps it under the visible area.
        canvas.drawRect(
            scrollX.toFloat(),
            (height - dividerHeight).toFloat(),
            (scrollX + width).toFloat(),
            height.toFloat(),
            dividerPaint
        )

        super.dispatchDraw(canvas)

        // The gradients are drawn after the children so they lie over the tab content.
        if (!atLeftmostEdge) {
            canvas.drawRect(
                scrollX.toFloat(), 0f, scrollX + gradientWidth,
                height.toFloat(),
                leftGradientPaint
            )
        }

        if (!atRightmostEdge) {
            // The right band stops above the divider so the divider stays visible under it, while
            // the left band covers the full height.
            canvas.drawRect(
                (scrollX + width - gradientWidth), 0f,
                (scrollX + width).toFloat(),
                (height - dividerHeight),
                rightGradientPaint
            )
        }
    }

    /**
     * Do not restore view hierarchy state
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        // Children are neither restored nor saved, so the tab views never get their own state
        // back. The selection comes back through SavedState instead.
        dispatchThawSelfOnly(container)
    }

    /**
     * Do not save view hierarchy state
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        dispatchFreezeSelfOnly(container)
    }

    /**
     * On move, up or cancel, set the indicator to the active color
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // A null event falls through to the superclass unchanged. ACTION_DOWN does not reset the
        // color, and whether to intercept is always left to the superclass.
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_MOVE -> {
                setSelectedTabIndicatorColor(tabIndicatorColorActive)
            }
        }
        return super.onInterceptTouchEvent(event)
    }

    /**
     * Handle restoring state with extra data
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // getTabAt gives null for a position with no tab, and then nothing is selected. So the
        // tabs must already exist when state is restored.
        getTabAt(state.selectedTabPosition)?.select()
    }

    /**
     * Handle saving state with extra data
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(
        super.onSaveInstanceState(),
        selectedTabPosition
    )

    /**
     * The parcel holds the super state first and then the selected position, and CREATOR reads
     * them back in that same order.
     */
    class SavedState(
        state: Parcelable?,
        val selectedTabPosition: Int
    ) : BaseSavedState(state) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(selectedTabPosition)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // BaseSavedState reads back what super.writeToParcel wrote, and its super state
                // is this state's.
                override fun createFromParcel(source: Parcel) = SavedState(
                    BaseSavedState.CREATOR.createFromParcel(source).superState,
                    source.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
