/*
 * Builds an expandable section. Its inflated layout holds a heading row (leading icon, label,
 * subtext, trailing icon), a content container and a footer container. All of them are styled from
 * FDAccordion attributes, which init reads once before the setup methods apply them. Tapping the
 * heading flips expanded, whose setter shows or hides the content through animateContainer from
 * FDCollapsible, swaps the trailing icon, calls the state listener and refreshes the accessibility
 * state description. Children added after inflation land in the content container. Expanded state
 * is kept across instance-state saving and is cleared when the view becomes GONE.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.setPadding
import androidx.core.widget.TextViewCompat

import androidx.viewbinding.ViewBinding

import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdAccordionBinding
import com.cylanix.formation.views.util.toVisibility

/**
 * The primary constructor wraps the context in the Formation_Accordion theme, so theme lookups in
 * this view use that style.
 */
class FDAccordion(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : FDCollapsible(ContextThemeWrapper(context, R.style.Formation_Accordion), attrs, defStyleAttr) {

    /**
     * Nullable so the addView overrides can tell whether inflation has finished; binding throws if
     * read before init assigns this.
     */
    private var _binding: LayoutFdAccordionBinding? = null
    private val binding get() = _binding!!
    /**
     * Set true in init and false only while setupContentContainer applies initiallyExpanded, so
     * that first expansion skips animation.
     */
    private var shouldAnimateContent: Boolean
    /**
     * Stays false until the subtext gets its first global layout, so the subtext set in init only
     * switches visibility.
     */
    private var shouldAnimateSubtext: Boolean = false

    var label: String
        get() = binding.label.text.toString()
        set(value) {
            binding.label.text = value
            binding.label.visibility = value.toVisibility()
        }
    var subtext: String
        get() = binding.subtext.text.toString()
        set(value) {
            binding.subtext.text = value

            // Once animation is on, animateContainer gets true when the new text is empty.
            if (shouldAnimateSubtext) {
                animateContainer(binding.subtext, value.isEmpty())
            } else {
                binding.subtext.visibility = value.toVisibility()
            }
        }
    /**
     * Styling values read once in init, 0 or 0f when an attribute is absent; dimensions are floats
     * and are truncated by toInt() when applied.
     */
    private val contentContainerPadding: Float
    private val parentContainerBackground: Int
    private val parentContainerPadding: Float
    private val headingContainerBackground: Int
    private val headingContainerPaddingStart: Float
    private val headingContainerPaddingEnd: Float
    private val headingContainerPaddingTop: Float
    private val headingContainerPaddingBottom: Float
    private val leadingIconMarginEnd: Float
    private val labelTextAppearance: Int
    private val labelTextColor: Int
    private val subtextTextAppearance: Int
    private val subtextTextColor: Int
    private val trailingIconMarginEnd: Float
    private val trailingIconMarginStart: Float
    private val collapsedTrailingIcon: Int
    private val expandedTrailingIcon: Int
    private val trailingIconTint: Int
    /**
     * Read by setupContentContainer and setOnAccordionStateChangeListener; later toggles do not
     * change it.
     */
    private val initiallyExpanded: Boolean

    /**
     * Drawable resource id, 0 by default and when the attribute is absent; visibility comes from
     * the Int toVisibility helper.
     */
    var leadingIcon: Int = 0
        set(value) {
            binding.leadingIcon.setImageResource(value)
            binding.leadingIcon.visibility = value.toVisibility()

            field = value
        }

    var leadingIconTint: Int = 0
        set(value) {
            // A 0 id leaves whatever tint the icon already has, but 0 is still stored.
            if (value != 0) {
                binding.leadingIcon.imageTintList = ContextCompat.getColorStateList(context, value)
            }
            field = value
        }

    var expanded: Boolean = false
        set(value) {
            // Assigning the current value does nothing, so the listener only hears real changes.
            if (field != value) {
                if (shouldAnimateContent) {
                    // Gets the old value, so the flag is true when collapsing.
                    animateContainer(binding.contentContainer, field)
                } else {
                    // Instant path used for initiallyExpanded: the content is shown and animation
                    // is turned back on for later toggles.
                    binding.contentContainer.visibility = View.VISIBLE
                    shouldAnimateContent = true
                }
                // Runs before the field is updated, so a listener reading expanded sees the old
                // state while its argument carries the new one.
                onAccordionStateChangeListener?.invoke(value)
                setTrailingIcon(value)
                field = value
                // Called after the assignment so the announcement reads the new state.
                setupAccessibility()
            }
        }
    private var onAccordionStateChangeListener: ((Boolean) -> Unit)? = null

    /**
     * XML inflation entry, passing 0 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_Accordion),
        attrs,
        0
    )

    init {
        _binding =
            LayoutFdAccordionBinding.inflate(LayoutInflater.from(context), this, true)

        // attrs may be null for views made in code, and every lookup below then falls back to its
        // default.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FDAccordion)
        try {
            // Must be assigned here because it has no initializer, and the expanded setter reads
            // it.
            shouldAnimateContent = true
            label = a.getString(R.styleable.FDAccordion_label).orEmpty()
            subtext = a.getString(R.styleable.FDAccordion_subtext).orEmpty()
            contentContainerPadding =
                a.getDimension(R.styleable.FDAccordion_contentContainerPadding, 0f)
            leadingIcon = a.getResourceId(R.styleable.FDAccordion_leadingIcon, 0)
            leadingIconTint = a.getResourceId(R.styleable.FDAccordion_leadingIconTint, 0)
            // Read straight from the android:enabled attribute, not the styled array; with attrs
            // null, null != false yields true. Assigning isEnabled runs the setEnabled override,
            // which needs binding, so this must follow inflation.
            isEnabled =
                attrs?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true) != false
            parentContainerBackground =
                a.getResourceId(R.styleable.FDAccordion_parentContainerBackground, 0)
            parentContainerPadding =
                a.getDimension(R.styleable.FDAccordion_parentContainerPadding, 0f)
            headingContainerBackground =
                a.getResourceId(R.styleable.FDAccordion_headingContainerBackground, 0)
            headingContainerPaddingStart =
                a.getDimension(R.styleable.FDAccordion_headingContainerPaddingStart, 0f)
            headingContainerPaddingEnd =
                a.getDimension(R.styleable.FDAccordion_headingContainerPaddingEnd, 0f)
            headingContainerPaddingTop =
                a.getDimension(R.styleable.FDAccordion_headingContainerPaddingTop, 0f)
            headingContainerPaddingBottom =
                a.getDimension(R.styleable.FDAccordion_headingContainerPaddingBottom, 0f)
            leadingIconMarginEnd = a.getDimension(R.styleable.FDAccordion_leadingIconMarginEnd, 0f)
            labelTextAppearance = a.getResourceId(R.styleable.FDAccordion_labelTextAppearance, 0)
            labelTextColor = a.getResourceId(R.styleable.FDAccordion_labelTextColor, 0)
            subtextTextAppearance =
                a.getResourceId(R.styleable.FDAccordion_subtextTextAppearance, 0)
            subtextTextColor = a.getResourceId(R.styleable.FDAccordion_subtextTextColor, 0)
            trailingIconMarginEnd = a.getDimension(R.styleable.FDAccordion_trailingIconMarginEnd, 0f)
            trailingIconMarginStart =
                a.getDimension(R.styleable.FDAccordion_trailingIconMarginStart, 0f)
            collapsedTrailingIcon =
                a.getResourceId(R.styleable.FDAccordion_collapsedTrailingIcon, 0)
            expandedTrailingIcon = a.getResourceId(R.styleable.FDAccordion_expandedTrailingIcon, 0)
            trailingIconTint = a.getResourceId(R.styleable.FDAccordion_trailingIconTint, 0)
            initiallyExpanded = a.getBoolean(R.styleable.FDAccordion_initiallyExpanded, false)
        } finally {
            // Recycled even if a lookup throws.
            a.recycle()
        }

        // Runs after every val above is assigned; setupContentContainer may expand the view, and
        // setupTrailingIcon then picks its icon from the resulting expanded value.
        setupParentContainer()
        setupHeadingContainer()
        setupContentContainer()
        setupLeadingIcon()
        setupTrailingIcon()
        setupText()
        setupAccessibility()
    }

    /**
     * Drops every heading child, including the built-in icons, label and subtext, plus the heading
     * padding and background; the click listener on the heading container remains, so a custom
     * header still toggles.
     */
    private fun removeHeader() {
        binding.headingContainer.removeAllViews()
        binding.headingContainer.setPadding(0, 0, 0, 0)
        binding.headingContainer.background = null
    }

    private fun setTrailingIcon(expanded: Boolean) {
        binding.trailingIcon.setImageResource(
            if (expanded) {
                expandedTrailingIcon
            } else {
                collapsedTrailingIcon
            }
        )
    }

    private fun setupAccessibility() {
        // Uses the current state: runs at setup, after setupContentContainer may have expanded the
        // view, and again on each change of expanded.
        val announcement = if (expanded) {
            context.getString(R.string.expanded_accordion)
        } else {
            context.getString(R.string.collapsed_accordion)
        }
        ViewCompat.setStateDescription(binding.headingContainer, announcement)
    }

    private fun setupContentContainer() {
        // Copies this view's own gravity to the content container; the padding is the same on all
        // four sides.
        binding.contentContainer.gravity = gravity
        binding.contentContainer.setPadding(contentContainerPadding.toInt())

        if (initiallyExpanded) {
            // Routes the next expanded change to the setter's non-animated branch.
            shouldAnimateContent = false
            expanded = true
        }
    }

    private fun setupHeadingContainer() {
        // Toggling goes through the setter, so clicks animate, notify the listener and update the
        // accessibility state.
        binding.headingContainer.setOnClickListener {
            expanded = !expanded
        }

        binding.headingContainer.setBackgroundResource(headingContainerBackground)
        binding.headingContainer.setPadding(
            headingContainerPaddingStart.toInt(),
            headingContainerPaddingTop.toInt(),
            headingContainerPaddingEnd.toInt(),
            headingContainerPaddingBottom.toInt()
        )
    }

    private fun setupLeadingIcon() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0,
            0,
            leadingIconMarginEnd.toInt(),
            0
        )
        binding.leadingIcon.layoutParams = params
    }

    private fun setupParentContainer() {
        binding.parentContainer.setBackgroundResource(parentContainerBackground)
        binding.parentContainer.setPadding(parentContainerPadding.toInt())
    }

    private fun setupText() {
        // Text color is set after the appearance, so the attribute color replaces any color the
        // appearance carries.
        TextViewCompat.setTextAppearance(binding.label, labelTextAppearance)
        binding.label.setTextColor(
            ContextCompat.getColorStateList(
                context,
                labelTextColor
            )
        )
        TextViewCompat.setTextAppearance(binding.subtext, subtextTextAppearance)
        binding.subtext.setTextColor(
            ContextCompat.getColorStateList(
                context,
                subtextTextColor
            )
        )
        // Sets the flag on each global layout; from the first one on, subtext changes animate.
        binding.subtext.viewTreeObserver.addOnGlobalLayoutListener {
            shouldAnimateSubtext = true
        }
    }

    private fun setupTrailingIcon() {
        // Width 0 with weight 1.0f, so the icon's width comes from the weight rather than from its
        // content.
        val params = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT,
            1.0f
        )
        params.setMargins(
            trailingIconMarginStart.toInt(),
            0,
            trailingIconMarginEnd.toInt(),
            0
        )
        binding.trailingIcon.layoutParams = params

        // Uses the current expanded value, which setupContentContainer may already have set to
        // true.
        setTrailingIcon(expanded)
        binding.trailingIcon.imageTintList =
            ContextCompat.getColorStateList(context, trailingIconTint)
    }

    // Once the layout is inflated, children go into the content container.
    override fun addView(child: View) {
        // addView returns Unit, so the elvis only falls back when _binding is null, as when
        // inflate attaches the layout root itself.
        _binding?.contentContainer?.addView(child)
            ?: super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        _binding?.contentContainer?.addView(child, index)
            ?: super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        _binding?.contentContainer?.addView(child, params)
            ?: super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams?) {
        _binding?.contentContainer?.addView(child, index, params)
            ?: super.addView(child, index, params)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not created by this class go to super unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through the setter, so a restored value that differs from the current one animates
        // and calls the listener; for example, saved true on a collapsed view expands it.
        expanded = state.expanded
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Only expanded is added on top of the super state.
        return SavedState(superState, expanded)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // onVisibilityChanged also fires when an ancestor changes visibility; going GONE while
        // expanded collapses through the setter, so the listener gets false.
        if (visibility == GONE && expanded) {
            expanded = false
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.headingContainer.isEnabled = enabled
        binding.parentContainer.isEnabled = enabled
        // Clearing clickability stops heading taps from toggling while disabled.
        binding.headingContainer.isClickable = enabled
        binding.label.isEnabled = enabled
        binding.subtext.isEnabled = enabled
        binding.trailingIcon.isEnabled = enabled
        // The leading icon is dimmed through alpha rather than isEnabled.
        binding.leadingIcon.alpha = if (enabled) {
            1.0f
        } else {
            0.2f
        }
    }

    fun setFooterView(footerBinding: ViewBinding) {
        // Replaces any earlier footer; the new one spans the width and wraps its height.
        binding.footerContainer.removeAllViews()
        binding.footerContainer.addView(
            footerBinding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Same as the binding form, but takes the view directly.
     */
    fun setFooterView(footerView: View) {
        binding.footerContainer.removeAllViews()
        binding.footerContainer.addView(
            footerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun setHeaderView(headerView: View) {
        // Heading children are replaced, not appended to.
        removeHeader()

        binding.headingContainer.addView(
            headerView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Puts headerBinding.root in place of the current heading children.
     */
    fun setHeaderView(headerBinding: ViewBinding) {
        removeHeader()

        binding.headingContainer.addView(
            headerBinding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        )
    }

    fun setOnAccordionStateChangeListener(l: (Boolean) -> Unit) {
        onAccordionStateChangeListener = l
        // The initial expansion ran in init before any listener could be set. A listener set on an
        // initiallyExpanded accordion is therefore called at once with the current state, for
        // example true if the accordion has not been toggled since.
        if (initiallyExpanded) {
            l(expanded)
        }
    }

    fun setSubtextSpannable(subtextSpan: Spannable) {
        // The plain-text assignment goes first to drive visibility or animation; the Spannable is
        // set afterwards so its spans are not overwritten.
        this.subtext = subtextSpan.toString()
        binding.subtext.text = subtextSpan
    }

    /**
     * Parcel state holding only expanded, written after the super state's data.
     */
    class SavedState : BaseSavedState {

        val expanded: Boolean

        constructor(state: Parcelable?, expanded: Boolean) : super(state) {
            this.expanded = expanded
        }

        constructor(source: Parcel) : super(source) {
            // Reads in the order writeToParcel wrote; any nonzero int means expanded.
            expanded = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(if (expanded) 1 else 0)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
