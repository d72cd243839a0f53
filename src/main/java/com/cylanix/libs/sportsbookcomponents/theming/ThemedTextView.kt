/*
 * Keeps the text color as a theme attribute, color resource or literal color and resolves it
 * against the context for the current color scheme. XML attributes fill these fields at
 * construction, then applyTheming runs once. While the view is attached, themeTask reruns
 * applyTheming on each scheme emission, and detaching stops it.
 */
package com.cylanix.libs.sportsbookcomponents.theming

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.use
import com.cylanix.libs.sportsbookcomponents.R

class ThemedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Zero or null means unset; each public setter clears the other two sources.
     */
    @AttrRes private var textColorAttrResId: Int = 0
    @ColorRes private var textColorResId: Int = 0
    @ColorInt private var textColorInt: Int? = null

    private val themeTask = ThemedViewCoroutineTask { applyTheming() }

    init {
        parseAttributes(context, attrs, defStyleAttr)
        // Runs before the view is attached, so the first draw already has the resolved color.
        applyTheming()
    }

    private fun applyTheming() {
        val themedContext = themedContextForCurrentScheme(context)
        
        val textColor = resolveColorStateList(
            themedContext,
            textColorAttrResId,
            textColorResId,
            textColorInt
        )

        // A null result leaves the current text color in place.
        if (textColor != null) {
            setTextColor(textColor)
        }
    }

    private fun parseAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        // Without an AttributeSet, every source stays unset.
        if (attrs == null) return

        context.obtainStyledAttributes(attrs, R.styleable.ThemedTextView, defStyleAttr, 0).use { array ->
            // Text Color
            textColorAttrResId = array.getResourceId(R.styleable.ThemedTextView_themedTextColorAttr, 0)
            
            // themedTextColor may hold a reference or a literal color; getResourceId returns 0 for
            // a literal, so the literal is read with getColor instead.
            val textColorRes = array.getResourceId(R.styleable.ThemedTextView_themedTextColor, 0)
            if (textColorRes != 0) {
                textColorResId = textColorRes
            } else {
                val textColorColor = array.getColor(R.styleable.ThemedTextView_themedTextColor, 0)
                // A literal 0 (transparent black) is treated as unset, leaving textColorInt null.
                if (textColorColor != 0) {
                    textColorInt = textColorColor
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starting again cancels the previous collection first, so repeated attaches never stack
        // collectors.
        themeTask.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this, the collection would keep calling applyTheming after the view has left the
        // window.
        themeTask.stop()
    }

    /**
     * Set themed text color by attribute reference
     */
    fun setThemedTextColorAttr(@AttrRes attrResId: Int) {
        textColorAttrResId = attrResId
        textColorResId = 0
        textColorInt = null
        applyTheming()
    }

    /**
     * Set themed text color by resource ID
     */
    fun setThemedTextColorRes(@ColorRes colorResId: Int) {
        textColorAttrResId = 0
        textColorResId = colorResId
        textColorInt = null
        applyTheming()
    }

    /**
     * Set themed text color by color int value
     */
    fun setThemedTextColorInt(@ColorInt colorInt: Int) {
        textColorAttrResId = 0
        textColorResId = 0
        textColorInt = colorInt
        // Sets the color directly; later scheme changes still pass the stored value to
        // resolveColorStateList.
        setTextColor(colorInt)
    }
}
