/*
 * Shows one avatar image inside an inflated layout. init reads a custom avatar and a fallback
 * image from FDAvatar attributes and shows the custom one if set, otherwise the fallback.
 * setAvatar changes the image at any later time.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdAvatarBinding

class FDAvatar(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayout(ContextThemeWrapper(context, R.style.Formation_Avatar), attrs, defStyleAttr) {

    /**
     * Declared above init, so the layout exists before init calls setAvatar.
     */
    private val binding = LayoutFdAvatarBinding.inflate(LayoutInflater.from(context), this, true)

    private var fallbackImage: Int = 0
    private var customImage: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_Avatar),
        attrs,
        0
    )

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FDAvatar)
        try {
            fallbackImage = a.getResourceId(R.styleable.FDAvatar_fallbackImage, 0)
            customImage = a.getResourceId(R.styleable.FDAvatar_avatar, 0)
        } finally {
            a.recycle()
        }

        // 0 means the avatar attribute was absent; for example, no avatar and a given
        // fallbackImage shows the fallback.
        if (customImage == 0) {
            setAvatar(fallbackImage)
        } else {
            setAvatar(customImage)
        }
    }

    /**
     * Sets the image straight from a drawable resource id; customImage is not updated.
     */
    fun setAvatar(image: Int) {
        binding.imageViewIcon.setImageResource(image)
    }
}
