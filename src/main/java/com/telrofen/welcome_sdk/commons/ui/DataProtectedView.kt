/*
 * Shows a row made of a decorative image followed by a text label with a highlighted section,
 * built in code rather than inflated. The init block gives both children generated ids and links
 * them to each other and to the parent as a packed horizontal chain. It then adds the image and
 * the label to the layout. The label text is built by the companion's buildLabelText from two
 * string resources.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.views.IncodeTextView

class DataProtectedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Passes the full label and the highlighted substring to StringUtils, which returns them
         * as a single spannable string.
         */
        private fun buildLabelText(context: Context): SpannableString {
            val highlightedText = context.getString(R.string.onboard_sdk_intro_data_protected_highlighted_text)
            val label = context.getString(R.string.onboard_sdk_intro_data_protected_label)
            return StringUtils.getSpannableStringWithHighlightedSection(label, highlightedText, context)
        }
    }

    private val imageView = ImageView(context)
    private val label = IncodeTextView(context)

    init {
        // The ids are assigned before any layout params are built, because those params refer to
        // label.id and imageView.id; without ids the constraints would point at no view.
        imageView.id = View.generateViewId()
        label.id = View.generateViewId()

        val marginStart = resources.getDimensionPixelSize(R.dimen.onboard_sdk_standard_margins)
        // 10 dp converted to pixels and truncated by toInt, used as the label's start and end
        // padding.
        val padding = LayoutUtils.convertDpToPx(context, 10f).toInt()

        val imageViewLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // The same dimension is used as the label's end margin, so both outer edges of the row
            // have equal margins.
            this.marginStart = marginStart
            // The chain style is read from the chain head, which is the image because it is the
            // leftmost view.
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = label.id
        }

        imageView.apply {
            adjustViewBounds = true
            setImageResource(R.drawable.onboard_sdk_intro_data_protection)
            contentDescription = null
            // The image is decorative, so screen readers announce only the label.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }

        addView(imageView, imageViewLayoutParams)

        val labelViewLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = marginStart
            startToEnd = imageView.id
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // Constraining top and bottom to the image centers the label vertically on it.
            topToTop = imageView.id
            bottomToBottom = imageView.id
        }

        label.apply {
            TextViewCompat.setTextAppearance(this, R.style.onboard_sdk_LabelBig)
            setPaddingRelative(padding, 0, padding, 0)
            text = buildLabelText(context)
        }

        addView(label, labelViewLayoutParams)
    }
}
