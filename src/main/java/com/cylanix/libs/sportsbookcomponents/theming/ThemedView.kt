package com.cylanix.libs.sportsbookcomponents.theming

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.use
import androidx.core.view.ViewCompat
import com.cylanix.libs.sportsbookcomponents.R

class ThemedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    @AttrRes private var backgroundColorAttrResId: Int = 0
    @ColorRes private var backgroundColorResId: Int = 0
    @ColorInt private var backgroundColorInt: Int? = null

    @AttrRes private var backgroundDrawableAttrResId: Int = 0
    @DrawableRes private var backgroundDrawableResId: Int = 0

    @AttrRes private var backgroundTintAttrResId: Int = 0
    @ColorRes private var backgroundTintResId: Int = 0
    @ColorInt private var backgroundTintInt: Int? = null

    private val themeTask = ThemedViewCoroutineTask { applyTheming() }

    init {
        parseAttributes(context, attrs, defStyleAttr)
        applyTheming()
    }

    /**
     * A drawable takes precedence, and the color is resolved only if no drawable resolves. The
     * tint is applied last, so a tint source overrides a tint list set by a multi-state color.
     */
    private fun applyTheming() {
        val themedContext = themedContextForCurrentScheme(context)
        
        // Try to resolve background drawable first (if available)
        val backgroundDrawable = resolveBackgroundDrawable(themedContext)
        if (backgroundDrawable != null) {
            background = backgroundDrawable
        } else {
            // Resolve background color
            val backgroundColor = resolveColorStateList(
                themedContext,
                backgroundColorAttrResId,
                backgroundColorResId,
                backgroundColorInt
            )

            // A single color is drawn with setBackgroundColor and any earlier tint is cleared. A
            // multi-state list goes on as a tint over the current background instead, over a plain
            // one of its default color when the view has none.
            if (backgroundColor != null) {
                // Check if it has multiple states or just a single color
                if (isSingleColor(backgroundColor)) {
                    // Single color, use setBackgroundColor
                    setBackgroundColor(backgroundColor.defaultColor)
                    // Clear any previous background tint
                    ViewCompat.setBackgroundTintList(this, null)
                } else {
                    // Multiple states, use background tint list
                    if (background == null) setBackgroundColor(backgroundColor.defaultColor)
                    ViewCompat.setBackgroundTintList(this, backgroundColor)
                }
            }
        }

        // Resolve background tint
        val backgroundTint = resolveColorStateList(
            themedContext,
            backgroundTintAttrResId,
            backgroundTintResId,
            backgroundTintInt
        )

        // Null leaves any tint list set above in place.
        if (backgroundTint != null) {
            ViewCompat.setBackgroundTintList(this, backgroundTint)
        }
    }

    /**
     * Checks if a ColorStateList represents a single color (no state variations).
     */
    private fun isSingleColor(colorStateList: ColorStateList): Boolean {
        // Only four states are probed, so a list that varies only in other states (focused,
        // checked) counts as single. Example: default blue with pressed red makes the pressed
        // probe return red, which differs from blue, so the result is false.
        val defaultColor = colorStateList.defaultColor
        
        // Test common color state combinations
        val testStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected)
        )
        
        // If all test states return the same color as default, it's a single color
        return testStates.all { state ->
            colorStateList.getColorForState(state, defaultColor) == defaultColor
        }
    }

    private fun parseAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, R.styleable.ThemedView, defStyleAttr, 0).use { array ->
            // Background Drawable
            // An unresolved attribute reference comes back as TYPE_ATTRIBUTE with the attr id in data
            if (array.hasValue(R.styleable.ThemedView_themedBackgroundDrawableAttr)) {
                val typedValue = TypedValue()
                if (array.getValue(R.styleable.ThemedView_themedBackgroundDrawableAttr, typedValue)) {
                    // A literal or other inline value leaves neither a resource id nor an
                    // attribute reference, so the attribute source stays 0.
                    backgroundDrawableAttrResId = typedValue.resourceId.takeIf { it != 0 } 
                        ?: if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) typedValue.data else 0
                }
            }
            
            // Background Drawable Resource
            val drawableResId = array.getResourceId(R.styleable.ThemedView_themedBackgroundDrawable, 0)
            // Assigned only when present, so parsing never resets the field to 0.
            if (drawableResId != 0) {
                backgroundDrawableResId = drawableResId
            }

            // Background Color
            if (array.hasValue(R.styleable.ThemedView_themedBackgroundColorAttr)) {
                val typedValue = TypedValue()
                if (array.getValue(R.styleable.ThemedView_themedBackgroundColorAttr, typedValue)) {
                    backgroundColorAttrResId = typedValue.resourceId.takeIf { it != 0 } 
                        ?: if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) typedValue.data else 0
                }
            }
            
            val colorResId = array.getResourceId(R.styleable.ThemedView_themedBackgroundColor, 0)
            // As with text color, a literal of 0x00000000 is treated as unset.
            if (colorResId != 0) {
                backgroundColorResId = colorResId
            } else {
                val colorInt = array.getColor(R.styleable.ThemedView_themedBackgroundColor, 0)
                if (colorInt != 0) {
                    backgroundColorInt = colorInt
                }
            }

            // Background Tint
            if (array.hasValue(R.styleable.ThemedView_themedBackgroundTintAttr)) {
                val typedValue = TypedValue()
                if (array.getValue(R.styleable.ThemedView_themedBackgroundTintAttr, typedValue)) {
                    backgroundTintAttrResId = typedValue.resourceId.takeIf { it != 0 } 
                        ?: if (typedValue.type == TypedValue.TYPE_ATTRIBUTE) typedValue.data else 0
                }
            }
            
            val backgroundTintRes = array.getResourceId(R.styleable.ThemedView_themedBackgroundTintColor, 0)
            if (backgroundTintRes != 0) {
                backgroundTintResId = backgroundTintRes
            } else {
                val backgroundTintColor = array.getColor(R.styleable.ThemedView_themedBackgroundTintColor, 0)
                if (backgroundTintColor != 0) {
                    backgroundTintInt = backgroundTintColor
                }
            }
        }
    }

    /**
     * Resolves a background drawable from themed attributes or resources.
     * Tries attributes first, then falls back to resources.
     */
    private fun resolveBackgroundDrawable(themedContext: Context): Drawable? {
        // Try to resolve from attribute first (if we have an attribute ID)
        if (backgroundDrawableAttrResId != 0) {
            // A null here falls through to the resource, so XML may set both and use the resource
            // as backup.
            val attrDrawable = resolveDrawableFromAttr(themedContext, backgroundDrawableAttrResId)
            if (attrDrawable != null) {
                return attrDrawable
            }
        }
        
        // Fall back to drawable resource
        if (backgroundDrawableResId != 0) {
            // Loaded against the themed context's theme so ?attr references inside the drawable
            // follow the current scheme.
            return ResourcesCompat.getDrawable(themedContext.resources, backgroundDrawableResId, themedContext.theme)
        }

        return null
    }

    /**
     * Resolves a drawable from a theme attribute reference.
     */
    private fun resolveDrawableFromAttr(context: Context, attrResId: Int): Drawable? {
        val typedValue = TypedValue()
        // resolveRefs = true follows reference chains, so resourceId names the final resource.
        val resolved = context.theme.resolveAttribute(attrResId, typedValue, true)

        if (!resolved) return null

        // An attribute that resolves to an inline value has resourceId 0, which yields null and
        // lets the caller fall back.
        return when {
            typedValue.resourceId != 0 -> ResourcesCompat.getDrawable(context.resources, typedValue.resourceId, context.theme)
            else -> null
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        themeTask.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        themeTask.stop()
    }

    /**
     * Set themed background color by attribute reference
     */
    fun setThemedBackgroundColorAttr(@AttrRes attrResId: Int) {
        backgroundColorAttrResId = attrResId
        backgroundColorResId = 0
        backgroundColorInt = null
        applyTheming()
    }

    /**
     * Set themed background color by resource ID
     */
    fun setThemedBackgroundColorRes(@ColorRes colorResId: Int) {
        backgroundColorAttrResId = 0
        backgroundColorResId = colorResId
        backgroundColorInt = null
        applyTheming()
    }

    /**
     * Set themed background drawable by attribute reference
     */
    fun setThemedBackgroundDrawableAttr(@AttrRes drawableAttrResId: Int) {
        // The drawable setters leave the color sources untouched. The color applies again only
        // when no drawable resolves.
        backgroundDrawableAttrResId = drawableAttrResId
        backgroundDrawableResId = 0
        applyTheming()
    }

    /**
     * Set themed background drawable by resource ID
     */
    fun setThemedBackgroundDrawableRes(@DrawableRes drawableResId: Int) {
        backgroundDrawableAttrResId = 0
        backgroundDrawableResId = drawableResId
        applyTheming()
    }

    /**
     * Set themed background tint by attribute reference
     */
    fun setThemedBackgroundTintAttr(@AttrRes tintAttrResId: Int) {
        backgroundTintAttrResId = tintAttrResId
        backgroundTintResId = 0
        backgroundTintInt = null
        applyTheming()
    }

    /**
     * Set themed background tint by resource ID
     */
    fun setThemedBackgroundTintRes(@ColorRes tintResId: Int) {
        backgroundTintAttrResId = 0
        backgroundTintResId = tintResId
        backgroundTintInt = null
        applyTheming()
    }
}
