/*
 * Wraps an image view in a sized container. Init reads the size, the tint and the standard
 * android:src resource, then loads the image, tints it and sizes the container. Public members
 * forward straight to the inner image view, and setEnabled passes the enabled state down so a
 * state-based tint list can react to it.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdIconBinding

class FDIcon
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(
    ContextThemeWrapper(
        context,
        R.style.Formation_Icon_Small
    ),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_Icon_Small
        ),
        attrs,
        0
    )

    private val binding =
        LayoutFdIconBinding.inflate(LayoutInflater.from(context), this, true)

    private val iconSize: Float
    private val icon: Int

    private val tint: Int

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDIcon,
        )
        try {

            // Pixel size, 0 when the attribute is absent, which leaves the container zero-sized.
            // setIconSize truncates it, e.g. 23.6 becomes 23.
            iconSize = typedArray.getDimension(R.styleable.FDIcon_iconSize, 0F)
            // Read straight from the AttributeSet in the android namespace rather than from the
            // styleable; 0 when attrs is null or src is not set.
            icon = attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0) ?: 0

            tint = typedArray.getResourceId(
                R.styleable.FDIcon_tint,
                0
            )
        } finally {
            typedArray.recycle()
        }

        setIcon()
        setIconSize()
    }

    private fun setIcon() {
        // An id that cannot be resolved throws NotFoundException; the stack trace is printed and
        // construction continues.
        try {
            binding.imageViewIcon.setImageResource(icon)
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }

        when {
            // Uses a color state list, so tints with per-state colors work. When tint is 0, the
            // image keeps its existing tint.
            tint != 0 -> binding.imageViewIcon.imageTintList = ContextCompat.getColorStateList(context, tint)
        }
    }

    private fun setIconSize() {
        val layoutParams = binding.container.layoutParams
        layoutParams.width = iconSize.toInt()
        layoutParams.height = iconSize.toInt()
        binding.container.layoutParams = layoutParams
    }

    var imageTintList: ColorStateList?
        get() = binding.imageViewIcon.imageTintList
        set(value) {
            binding.imageViewIcon.imageTintList = value
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.imageViewIcon.isEnabled = enabled
    }

    fun setImageDrawable(drawable: Drawable?){
        binding.imageViewIcon.setImageDrawable(drawable)
    }

    fun setImageResource(resId: Int){
        binding.imageViewIcon.setImageResource(resId)
    }
}
