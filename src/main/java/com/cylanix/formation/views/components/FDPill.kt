/*
 * Builds a selectable pill from an inflated layout made of a card, a label, an optional icon and a
 * badge, and exposes those children as properties that write straight through to the views.
 * Construction reads the FDPill styleable attributes once. FDPillGroup later overrides colors,
 * text appearance and spacing through the internal setters, and drives selection through
 * toggleState. Selection lives in the view's own isSelected flag: toggleState flips it and reports
 * the new value to one listener, and the flag is saved alongside the base view state.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdPillBinding

class FDPill : LinearLayout {
    /**
     * Owns the inflated children, and every property and setter below reads or writes through it,
     * so the constructor assigns it before anything else runs.
     */
    private val binding: LayoutFdPillBinding

    /**
     * Text label for a Pill.
     */
    var label: String
        get() {
            // Reads the text view directly, so it reflects text set by any path rather than a
            // stored copy.
            return binding.label.text.toString()
        }
        set(value) {
            binding.label.text = value
        }

    /**
     * Optional image drawable as an icon for a Pill.
     * A [value] = -1 will hide the icon ImageView from the pill.
     */
    var icon: Int = -1
        set(value) {
            // Any non-negative id shows the icon, while -1 or any other negative value collapses
            // it with GONE so it takes no space in the row.
            if (value >= 0) {
                binding.icon.setImageResource(value)
                binding.icon.visibility = View.VISIBLE
            } else {
                binding.icon.visibility = View.GONE
            }
        }

    /**
     * Optional badge value for a Pill.
     */
    var badgeText: String
        get() {
            return binding.badge.badgeContent
        }
        set(value) {
            binding.badge.badgeContent = value
        }

    /**
     * Has no storage of its own, because both accessors go to the card view, which makes the
     * card's background color the single source.
     */
    private var backgroundColors: ColorStateList?
        get() {
            return binding.cardView.cardBackgroundColor
        }
        set(value) {
            binding.cardView.setCardBackgroundColor(value)
        }
    /**
     * Kept here because no single child owns it: it tints the icon at construction and recolors
     * the label in setLabelTextAppearance.
     */
    private var textColors: ColorStateList? = null

    private var onPillStateChangeListener: ((Boolean) -> Unit)? = null

    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : this(
        ContextThemeWrapper(context, R.style.Formation_Pill_Default),
        attributeSet,
        0
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_Pill_Default),
        attributeSet,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout under this LinearLayout, and it must come before the
        // attribute block because every property setter there writes through binding.
        binding = LayoutFdPillBinding.inflate(inflater, this, true)

        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.FDPill
        )
        try {
            // A missing label attribute becomes an empty string rather than null, since the label
            // property is non-null.
            label = typedArray.getString(R.styleable.FDPill_label) ?: ""
            // Defaults to -1, so a pill without an icon attribute takes the hiding branch of the
            // icon setter.
            icon = typedArray.getResourceId(R.styleable.FDPill_icon, -1)
            badgeText = typedArray.getString(R.styleable.FDPill_badgeText).orEmpty()
            backgroundColors = typedArray.getColorStateList(R.styleable.FDPill_backgroundColors)
            textColors = typedArray.getColorStateList(R.styleable.FDPill_contentColors)
            binding.icon.imageTintList = textColors
            // Without android:enabled, or with no attribute set at all, the pill starts enabled.
            isEnabled =
                attributeSet?.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true)
                    ?: true
        } finally {
            // Runs even if an attribute lookup throws, so the typed array is always returned.
            typedArray.recycle()
        }
    }

    fun setOnPillStateChangeListener(listener: (Boolean) -> Unit) {
        onPillStateChangeListener = listener
    }

    fun toggleState() {
        // Flips the flag before notifying, so the listener receives the new value; for example, an
        // unselected pill reports true.
        isSelected = !isSelected
        onPillStateChangeListener?.invoke(isSelected)
    }

    override fun setEnabled(enabled: Boolean) {
        // Pushes the enabled state down to the inner views so their state-based colors switch too,
        // and super runs last to update this view itself.
        binding.container.isEnabled = enabled
        binding.cardView.isEnabled = enabled
        binding.label.isEnabled = enabled
        binding.badge.isEnabled = enabled
        super.setEnabled(enabled)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own entry is thawed and frozen, and its children are skipped; every
        // pill inflates children with the same ids, so the children's entries would share keys in
        // the container.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // Wraps the base state together with the selection flag, which is the only pill-specific
        // value persisted.
        return SavedState(superState, isSelected)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state object of another type is passed to super unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Restores only the flag without calling the listener, so observers are not told about a
        // restored selection.
        isSelected = state.isSelected
    }

    /**
     * Parcelable holder for the selection flag. The parcel constructor must read in the same order
     * that writeToParcel writes: the base state first, then one int.
     */
    internal class SavedState : BaseSavedState {
        val isSelected: Boolean

        constructor(superState: Parcelable?, isSelected: Boolean) : super(superState) {
            this.isSelected = isSelected
        }

        constructor(source: Parcel) : super(source) {
            isSelected = source.readInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Stores the boolean as 1 or 0, and the parcel constructor turns it back with != 0.
            out.writeInt(if (isSelected) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

    internal fun setLabelTextAppearance(textAppearance: Int) {
        binding.label.setTextAppearance(textAppearance)
        // Reapplies the stored content colors after the appearance, because an appearance that
        // defines a text color would otherwise replace them. setStyle must run first for
        // textColors to be current.
        binding.label.setTextColor(textColors)
    }

    internal fun setStyle(pillStyleResId: Int) {
        val typedArray = context.obtainStyledAttributes(
            pillStyleResId,
            R.styleable.FDPill
        )
        try {
            // Replaces the constructor's colors with those from the given style. The new
            // textColors reach the label only at the next setLabelTextAppearance call, and the
            // icon tint is not touched here.
            backgroundColors = typedArray.getColorStateList(R.styleable.FDPill_backgroundColors)
            textColors = typedArray.getColorStateList(R.styleable.FDPill_contentColors)
        } finally {
            typedArray.recycle()
        }
    }

    fun setContainerLayout(horizontalPadding: Int) {
        // Replaces only the left and right content padding, so 24 gives 24 on both sides, while
        // top and bottom come from the card view's current padding.
        binding.cardView.setContentPadding(
            horizontalPadding,
            binding.cardView.paddingTop,
            horizontalPadding,
            binding.cardView.paddingBottom
        )
    }

    fun setIconLayout(iconTrailingPadding: Int) {
        // The cast requires the icon to sit in a LinearLayout, and reassigning the params
        // afterwards triggers a new layout.
        val params = binding.icon.layoutParams as LayoutParams
        params.setMargins(0, 0, iconTrailingPadding, 0)
        binding.icon.layoutParams = params
    }

    fun setBadgeLayout(badgeLeadingPadding: Int) {
        val params = binding.badge.layoutParams as LayoutParams
        // Sets only the leading (left) margin and zeroes the other three.
        params.setMargins(badgeLeadingPadding, 0, 0, 0)
        binding.badge.layoutParams = params
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        // Routes clicks to the inner container instead of this view; FDPillGroup installs its
        // toggle handler through this method.
        binding.container.setOnClickListener(clickListener)
    }
}
