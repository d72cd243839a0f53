/*
 * Shows a card with an optional leading icon and a message that may start with a styled title,
 * read from XML attributes in init and changeable later through public properties. The title and
 * message setters re-render the text through setText from the stored values, while showIcon and
 * customIcon go through setIcon. Init assigns these properties while reading attributes, so their
 * setters render along the way, and then applies the background, text and icon a final time.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdInlineMessageBinding

class FDInlineMessage
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(
    ContextThemeWrapper(
        context,
        R.style.Formation_InlineMessage_Positive
    ),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_InlineMessage_Positive
        ),
        attrs,
        0
    )

    // Created before init, since the setters called while reading attributes write into these
    // views.
    private val binding =
        LayoutFdInlineMessageBinding.inflate(LayoutInflater.from(context), this, true)

    // Resource ids from attributes, 0 when absent, resolved later through ContextCompat.
    private var backgroundColor: Int = 0
    private var contentColor: Int = 0
    private var iconColor: Int = 0
    private var defaultIcon: Int = 0
    // True shows customIcon, or defaultIcon when customIcon is 0. False hides the icon. Setting
    // true makes a hidden icon visible again.
    var showIcon: Boolean = true
        set(showIcon) {
            field = showIcon
            when {
                showIcon -> setIcon(
                    if (customIcon == 0) {
                        defaultIcon
                    } else {
                        customIcon
                    }, iconColor
                )
                else -> setIcon(null, iconColor)
            }
        }
    // Stored even while showIcon is false, where the setter returns early, so a later showIcon =
    // true uses it. After construction, showIcon = false hides even a custom icon.
    var customIcon: Int = 0
        set(customIcon) {
            field = customIcon
            when {
                showIcon -> setIcon(
                    if (customIcon == 0) {
                        defaultIcon
                    } else {
                        customIcon
                    }, iconColor
                )
                else -> return
            }
        }
    // Both text setters pass the stored title and message, so one change re-renders the whole
    // text.
    var title: String? = null
        set(value) {
            field = value
            setText(title, message)
        }
    var message: String = ""
        set(value) {
            field = value
            setText(title, message)
        }

    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDInlineMessage,
        )

        try {
            backgroundColor =
                typedArray.getResourceId(
                    R.styleable.FDInlineMessage_backgroundColor,
                    0
                )
            contentColor = typedArray.getResourceId(
                R.styleable.FDInlineMessage_contentColor,
                0
            )
            iconColor = typedArray.getResourceId(
                R.styleable.FDInlineMessage_iconColor,
                0
            )
            defaultIcon = typedArray.getResourceId(
                R.styleable.FDInlineMessage_defaultIcon,
                0
            )
            // When this is true, its setter briefly shows defaultIcon, because customIcon is still
            // 0; the customIcon setter then replaces it when one is set.
            showIcon =
                typedArray.getBoolean(R.styleable.FDInlineMessage_showDefaultIcon, true)
            customIcon = typedArray.getResourceId(
                R.styleable.FDInlineMessage_customIcon,
                0
            )
            title = typedArray.getString(R.styleable.FDInlineMessage_title)
            // A missing message becomes empty, so the non-null property always holds a string.
            message = typedArray.getString(R.styleable.FDInlineMessage_message) ?: ""
        } finally {
            typedArray.recycle()
        }

        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        setText(title, message)
        // A custom icon is shown even when the default icon is disabled
        setIcon(
            when {
                customIcon != 0 -> customIcon
                showIcon -> defaultIcon
                else -> null
            }, iconColor
        )
    }

    // Non-null sets the tint and then the image and makes the icon visible, so an icon
    // hidden earlier is shown again.
    private fun setIcon(icon: Int?, iconColor: Int) {
        when (icon) {
            null -> binding.leadingIcon.visibility = View.GONE
            else -> {
                setIconTint(iconColor)
                binding.leadingIcon.setImageResource(icon)
                binding.leadingIcon.visibility = View.VISIBLE
            }
        }
    }

    // Resolves iconColor, a resource id, into a single-color tint list.
    private fun setIconTint(iconColor: Int) {
        binding.leadingIcon.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    iconColor
                )
            )
    }

    // Without a title, the message is set as plain text in contentColor. With a title, the two are
    // joined by a space, the heading style covers the title and contentColor covers the whole
    // string. For example, title "Note" and message "Saved" give "Note Saved", with the heading
    // over 0..4 and the color over 0..10. An empty message still leaves the trailing space.
    private fun setText(title: String?, message: String) {

        if (title == null) {
            binding.textViewMessage.text = message
            binding.textViewMessage.setTextColor(ContextCompat.getColor(context, contentColor))
        } else {
            val finalText =
                "$title $message"

            val spannableString = SpannableString(finalText)

            spannableString.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.Formation_TextAppearance_Heading_Small
                ),
                0,
                title.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, contentColor)),
                0,
                finalText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            binding.textViewMessage.text = spannableString
        }
    }
}
