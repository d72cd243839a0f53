/*
 * Shows a card banner with a leading icon, styled text, an optional action button and an optional
 * link, all read from XML attributes in init; some of these can be changed later through public
 * properties. The text is one SpannableString that setText rebuilds from title, message, linkText
 * and singleLine whenever any of those four is assigned. The icon properties go through
 * setLeadingIcon. The action button is chosen once in init, and a one-shot layout listener adjusts
 * gravity after the first layout. Subclasses reach the inflated views through the protected
 * binding.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdFixedBannerBinding

open class FDFixedBanner
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : RelativeLayout(
    ContextThemeWrapper(
        context,
        R.style.Formation_FixedBanner_Positive
    ),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(
            context,
            R.style.Formation_FixedBanner_Positive
        ),
        attrs,
        0
    )

    // Inflated and attached before init runs, because the property setters called from init write
    // into these views.
    protected val binding =
        LayoutFdFixedBannerBinding.inflate(LayoutInflater.from(context), this, true)

    // Resource ids read from attributes in init, 0 when the attribute is absent. They are resolved
    // through ContextCompat.getColor or setImageResource, never used as raw colors.
    private var backgroundColor: Int = 0
    private var contentColor: Int = 0
    private var iconColor: Int = 0
    private var defaultIcon: Int = 0
    // Assigning true shows customIcon, or defaultIcon when customIcon is 0; assigning false hides
    // the leading icon. The choice is recomputed on every assignment, including the one in init.
    var showIcon: Boolean = true
        set(showIcon) {
            field = showIcon
            when {
                showIcon -> setLeadingIcon(
                    if (customIcon == 0) {
                        defaultIcon
                    } else {
                        customIcon
                    }, iconColor
                )
                else -> setLeadingIcon(null, iconColor)
            }
        }
    // The id is stored even while showIcon is false, where the setter returns without touching the
    // view, so a later showIcon = true picks it up.
    var customIcon: Int = 0
        set(customIcon) {
            field = customIcon
            when {
                showIcon -> setLeadingIcon(
                    if (customIcon == 0) {
                        defaultIcon
                    } else {
                        customIcon
                    }, iconColor
                )
                else -> return
            }
        }
    private var actionIcon: Int = 0
    protected var actionText: String? = null
    // Each of the four text properties rebuilds the whole banner text, passing its new value
    // together with the current values of the other three to setText.
    var title: String? = null
        set(value) {
            field = value
            setText(value, message, linkText, singleLine)
        }
    var message: String = ""
        set(value) {
            field = value
            setText(title, value, linkText, singleLine)
        }
    var linkText: String? = null
        set(value) {
            field = value
            setText(title, message, value, singleLine)
        }
    // Read only from attributes; when it is non-null, init makes a click anywhere on the banner
    // container open it.
    private var linkUrl: String? = null
    private var linkColor = 0
    var singleLine: Boolean = false
        set(value) {
            field = value
            setText(title, message, linkText, value)
        }

    // Order matters here: the color ids must be read before showIcon and title are assigned,
    // because those setters tint and color right away. With showIcon true, its setter first shows
    // defaultIcon, since customIcon is still 0, and the customIcon setter then replaces it.
    init {

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FDFixedBanner,
        )

        try {
            backgroundColor =
                typedArray.getResourceId(
                    R.styleable.FDFixedBanner_backgroundColor,
                    0
                )
            contentColor = typedArray.getResourceId(
                R.styleable.FDFixedBanner_contentColor,
                0
            )
            iconColor = typedArray.getResourceId(
                R.styleable.FDFixedBanner_iconColor,
                0
            )
            linkColor = typedArray.getResourceId(R.styleable.FDFixedBanner_linkColor, 0)
            defaultIcon = typedArray.getResourceId(
                R.styleable.FDFixedBanner_defaultIcon,
                0
            )
            showIcon =
                typedArray.getBoolean(R.styleable.FDFixedBanner_showDefaultIcon, true)
            customIcon = typedArray.getResourceId(
                R.styleable.FDFixedBanner_customIcon,
                0
            )
            actionIcon = typedArray.getResourceId(
                R.styleable.FDFixedBanner_actionIcon,
                0
            )
            actionText = typedArray.getString(R.styleable.FDFixedBanner_actionText)
            title = typedArray.getString(R.styleable.FDFixedBanner_title)
            // A missing message becomes empty, so the non-null property always holds a string.
            message = typedArray.getString(R.styleable.FDFixedBanner_message) ?: ""
            linkText = typedArray.getString(R.styleable.FDFixedBanner_linkText)
            linkUrl = typedArray.getString(R.styleable.FDFixedBanner_linkUrl)
            singleLine = typedArray.getBoolean(R.styleable.FDFixedBanner_singleLine, false)
        } finally {
            typedArray.recycle()
        }

        binding.root.setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))

        // An action icon takes precedence over an action text
        when {
            actionIcon != 0 -> setActionIconButton(actionIcon)
            actionText != null -> setActionTextButton(actionText!!)
            else -> Unit
        }
        setLayoutListener()
        when {
            linkUrl !=null -> setBannerListener()
        }
    }

    // Joins the present parts with the delimiter, then layers spans: the heading style over the
    // title, the strong style plus linkColor over the link at the end, and contentColor over
    // everything before the link. Example: title "Hi", message "Body", linkText "More" and
    // singleLine false give "Hi\nBody\nMore" (length 12), a title span of 0..2, link spans of
    // 8..12 and content color over 0..8.
    private fun setText(title: String?, message: String, linkText: String?, singleLine: Boolean) {

        // singleLine only switches the separator to a space; it does not limit the TextView's line
        // count.
        val delimiter = if (singleLine) " " else "\n"

        val finalText =
            "${title?.let { "$title${delimiter}" } ?: ""}$message${linkText?.let { "$delimiter$linkText" } ?: ""}"

        val spannableString = SpannableString(finalText)

        title?.let {
            spannableString.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.Formation_TextAppearance_Heading_Small
                ),
                0,
                title.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        linkText?.let {
            spannableString.setSpan(
                TextAppearanceSpan(
                    context,
                    R.style.Formation_TextAppearance_Body_Medium_Strong
                ),
                finalText.length - linkText.length,
                finalText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, linkColor)),
                finalText.length - linkText.length,
                finalText.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }

        // The end stops before the link, so the two color spans never overlap and the link keeps
        // linkColor.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, contentColor)),
            0,
            finalText.length - (linkText?.length ?: 0),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        binding.textViewBannerText.text = spannableString
    }

    // Reads fall back to an empty string when none is set. setActionTextButton fills this with the
    // action text; the icon path leaves it to the caller.
    var actionContentDescription: CharSequence
        get() = binding.buttonActionContainer.contentDescription ?: ""
        set(value) {
            binding.buttonActionContainer.contentDescription = value
        }

    // Tints the icon with linkColor and shows the icon variant, hiding the text view that shares
    // the same container.
    private fun setActionIconButton(actionIcon: Int) {
        binding.actionButtonIcon.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                linkColor
            )
        )
        binding.actionButtonIcon.setImageResource(actionIcon)
        binding.actionButtonIcon.visibility = View.VISIBLE
        binding.textViewAction.visibility = View.GONE
        binding.buttonActionContainer.visibility = View.VISIBLE
    }

    private fun setActionTextButton(actionText: String) {
        binding.textViewAction.setTextColor(ContextCompat.getColor(context, linkColor))
        binding.textViewAction.text = actionText
        binding.actionButtonIcon.visibility = View.GONE
        binding.textViewAction.visibility = View.VISIBLE
        binding.buttonActionContainer.visibility = View.VISIBLE
        actionContentDescription = actionText
    }

    // Each call replaces the container's previous click listener and fires for whichever variant,
    // icon or text, is showing.
    fun setAction(action: () -> Unit) {
        binding.buttonActionContainer.setOnClickListener { action() }
    }

    // Each click builds an ACTION_VIEW intent for linkUrl and starts it from this view's context.
    private fun setBannerListener(){
        binding.bannerContainer.setOnClickListener { view ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = linkUrl?.toUri()
            context.startActivity(i)
        }
    }

    private fun setIconTint(iconColor: Int) {
        binding.leadingIcon.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    iconColor
                )
            )
    }

    // Null hides the leading icon; otherwise the tint is applied before the image is set.
    private fun setLeadingIcon(icon: Int?, iconColor: Int) {
        when (icon) {
            null -> binding.leadingIcon.visibility = View.GONE
            else -> {
                setIconTint(iconColor)
                binding.leadingIcon.setImageResource(icon)
            }
        }
    }

    // Centers the content once, after the first layout, when the text fits on a single line
    private fun setLayoutListener() {
        binding.textViewBannerText.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val textView = binding.textViewBannerText
                    val linesCount = textView.lineCount
                    if (linesCount == 1) {
                        binding.bannerContainer.gravity = Gravity.CENTER_VERTICAL
                        binding.buttonActionContainer.gravity = Gravity.CENTER
                        binding.buttonActionContainer.setPadding(0, 0, 0, 0)
                    }
                    // Because the listener removes itself inside the callback, the check runs only
                    // on the first global layout. Later text changes are not rechecked, and the
                    // gravity set here is never reverted.
                    textView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
    }
}
