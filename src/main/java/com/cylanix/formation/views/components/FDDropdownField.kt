/*
 * Builds a form-style dropdown field: a tappable container shows a label, the chosen value or a
 * placeholder, a chevron, and optional error and helper lines, with the choices in a modal
 * ListPopupWindow anchored to that container. The constructor reads styled attributes into private
 * fields, then sets up the popup's FDDropdownMenuAdapter, the container click toggle, paddings,
 * text appearances, colors and enabled state, in that order. A tap on the container opens the
 * popup through createPopupWindow and showDropdownMenu; picking a row sets selectedItem, which
 * updates the shown text and the adapter's tick, and then closes the popup. On open and close,
 * isDropdownVisible, the chevron icon and the active or default colors change together, but a
 * non-empty error keeps its colors. Only selectedItem survives a state save, carried in
 * SavedState.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.cylanix.formation.icons.R as IconsR
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdDropdownBinding

/**
 * Dropdown field with an anchored list rendered in a [ListPopupWindow].
 * The dropdown list is anchored to the field container.
 */

class FDDropdownField : LinearLayout {

    /**
     * The get and set of the [error] message view.
     */
    var error: String?
        get() {
            // Reads the error view's current text; TextView turns a null text into an empty one,
            // so other members test this with isNullOrEmpty rather than against null.
            return binding.textViewErrorMessage.text?.toString()
        }
        set(value) {
            // setErrorText treats null and empty alike: both hide the error view and restore the
            // default border and label colors.
            setErrorText(value)
        }

    /**
     * The get and set of the [helperMessage] view.
     */
    var helperMessage: String?
        get() {
            return binding.textViewHelperText.text?.toString()
        }
        set(value) {
            // Unlike error, only null hides the helper view; an empty string leaves it visible.
            setHelperMessageText(value)
        }

    /**
     * The get and set of the [label] view.
     */
    var label: String?
        get() {
            return binding.textViewLabel.text?.toString()
        }
        set(value) {
            binding.textViewLabel.text = value
        }

    /**
     * The get and set of the [placeholder] hint.
     */
    var placeholder: String?
        get() {
            return binding.textViewEnteredText.hint?.toString()
        }
        set(value) {
            binding.textViewEnteredText.hint = value
        }

    /**
     * The currently selected item; it can only be set internally.
     */
    var selectedItem: String? = null
        /**
         * Private: it is set only by a row click in the popup or by onRestoreInstanceState.
         */
        private set(value) {
            binding.textViewEnteredText.text = value
            binding.textViewEnteredText.contentDescription = value
            // indexOf returns -1 for a value not in dropdownItems, including null or any value
            // before items are set, and then no row is ticked; with items ["A","B","C"], "B" ticks
            // row 1.
            adapter.setItemSelected(dropdownItems.indexOf(value))
            field = value
        }

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_DropdownField_Default),
        attrs,
        0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        ContextThemeWrapper(context, R.style.Formation_DropdownField_Default),
        attrs,
        defStyleAttr
    ) {
        listPopupWindow = ListPopupWindow(context)
        // Inflated before any attribute is applied, because isEnabled and the label, error and
        // helper setters below write straight into these bound views.
        binding = LayoutFdDropdownBinding.inflate(LayoutInflater.from(context), this, true)
        // All reads in the try block use this TypedArray, and the finally block recycles it even
        // if a read throws.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FDDropdownField)

        try {
            // Read from the android namespace rather than the styleable, and defaults to enabled
            // when attrs is null. setEnabled, and setState at the end, copy it to the children.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true
            ) ?: true

            // Fields read with getResourceId hold color or style resource ids, which are resolved
            // later through ContextCompat or TextViewCompat.
            labelTextAppearance = ta.getResourceId(
                R.styleable.FDDropdownField_labelTextAppearance,
                0
            )

            labelTextColor = ta.getResourceId(
                R.styleable.FDDropdownField_labelTextColor,
                0
            )

            // Fields read with getInt, like this one, hold a color value that setTextColor and
            // setStrokeColor take directly, with no resource lookup.
            labelTextColorActive = ta.getInt(
                R.styleable.FDDropdownField_labelTextColorActive,
                0
            )

            containerStrokeColor = ta.getResourceId(
                R.styleable.FDDropdownField_containerStrokeColor,
                0
            )

            containerStrokeColorActive = ta.getInt(
                R.styleable.FDDropdownField_containerStrokeColorActive,
                0
            )

            errorMessageTextAppearance = ta.getResourceId(
                R.styleable.FDDropdownField_errorMessageTextAppearance,
                0
            )

            errorMessageColor = ta.getInt(
                R.styleable.FDDropdownField_errorMessageColor,
                0
            )

            helperMessageTextAppearance = ta.getResourceId(
                R.styleable.FDDropdownField_helperMessageTextAppearance,
                0
            )

            helperTextColor = ta.getResourceId(
                R.styleable.FDDropdownField_helperMessageColor,
                0
            )

            labelErrorColor = ta.getInt(
                R.styleable.FDDropdownField_labelErrorColor,
                0
            )

            borderErrorColor = ta.getInt(
                R.styleable.FDDropdownField_borderErrorColor,
                0
            )

            enteredTextAppearance = ta.getResourceId(
                R.styleable.FDDropdownField_enteredTextAppearance,
                0
            )

            enteredTextColor = ta.getResourceId(
                R.styleable.FDDropdownField_enteredTextColor,
                0
            )

            placeholderTextColor = ta.getResourceId(
                R.styleable.FDDropdownField_placeholderTextColor,
                0
            )

            // getDimensionPixelSize returns pixels, so the padding fields need no further
            // conversion.
            fieldPaddingTop = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_fieldPaddingTop,
                0
            )

            fieldPaddingBottom = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_fieldPaddingBottom,
                0
            )

            fieldPaddingStart = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_fieldPaddingStart,
                0
            )

            fieldPaddingEnd = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_fieldPaddingEnd,
                0
            )

            menuPaddingTop = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_menuPaddingTop,
                0
            )

            menuPaddingBottom = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_menuPaddingBottom,
                0
            )

            menuPaddingStart = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_menuPaddingStart,
                0
            )

            menuPaddingEnd = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_menuPaddingEnd,
                0
            )

            gap = ta.getDimensionPixelSize(
                R.styleable.FDDropdownField_gap,
                0
            )

            // The text attributes are applied after every color field is read, because the error
            // setter already paints the label and border from those fields.
            label = ta.getString(R.styleable.FDDropdownField_label)

            error = ta.getString(R.styleable.FDDropdownField_error)

            placeholder = ta.getString(R.styleable.FDDropdownField_placeholderText)

            helperMessage = ta.getString(R.styleable.FDDropdownField_helperMessage)

            chevronColor = ta.getResourceId(
                R.styleable.FDDropdownField_chevronColor,
                0
            )

            // Read before initialiseAdapter so the adapter is built with it; dividers show unless
            // the attribute says otherwise.
            showDivider = ta.getBoolean(
                R.styleable.FDDropdownField_showDivider,
                true
            )
        } finally {
            ta.recycle()
        }

        // Must run before setPaddings, which calls into the lateinit adapter; the adapter starts
        // with the empty dropdownItems until setDropdownItems supplies a list.
        initialiseAdapter()
        initialiseContainerListener()
        setPaddings()
        setTextAppearance()
        // Runs after TextViewCompat.setTextAppearance, so these explicit colors replace any color
        // that the appearances set.
        setContentColor()
        setState()
    }

    /**
     * The container click reads this to decide between opening and closing the popup.
     */
    private var isDropdownVisible = false
    /**
     * A row click indexes this list by position, so it is replaced together with the adapter's
     * list in setDropdownItems.
     */
    private var dropdownItems: List<String> = emptyList()

    /**
     * Create a [ListPopupWindow]
     */
    private val listPopupWindow: ListPopupWindow

    private var showDivider = true
    private lateinit var adapter: FDDropdownMenuAdapter
    private var binding: LayoutFdDropdownBinding

    // styleable values
    private var labelTextAppearance = 0
    private var labelTextColor = 0
    private var labelTextColorActive = 0

    private var containerStrokeColor = 0
    private var containerStrokeColorActive = 0

    private var errorMessageTextAppearance = 0
    private var errorMessageColor = 0

    private var helperMessageTextAppearance = 0
    private var helperTextColor = 0

    private var labelErrorColor = 0
    private var borderErrorColor = 0

    private var enteredTextAppearance = 0
    private var enteredTextColor = 0
    private var placeholderTextColor = 0

    private var fieldPaddingTop = 0
    private var fieldPaddingBottom = 0
    private var fieldPaddingStart = 0
    private var fieldPaddingEnd = 0

    private var menuPaddingTop = 0
    private var menuPaddingBottom = 0
    private var menuPaddingStart = 0
    private var menuPaddingEnd = 0

    private var gap = 0

    private var chevronColor = 0

    /**
     * Set anchor view and display the [listPopupWindow]
     * @param anchorView The anchor view
     */
    private fun createPopupWindow(anchorView: View) {
        // The popup is set up again on every open; its width comes from the anchor's current
        // width, so a 320 px wide container gives a 320 px popup.
        listPopupWindow.apply {
            setAnchorView(anchorView)
            // Maps the clicked row back to its string through dropdownItems, then closes the
            // popup.
            setOnItemClickListener { _, _, position, _ ->
                this@FDDropdownField.selectedItem = dropdownItems[position]
                hideDropdownMenu()
            }
            isModal = true
            width = anchorView.width
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // A transparent window background leaves the adapter's row drawables as the visible
            // menu surface.
            setBackgroundDrawable(AppCompatResources.getDrawable(context, android.R.color.transparent))
        }

        showDropdownMenu()
    }

    /**
     * Close the [ListPopupWindow] and update properties
     */
    private fun hideDropdownMenu() {
        // dismiss also triggers the dismiss listener from initialiseAdapter, which applies the
        // same reset, so both paths end in the same closed state.
        listPopupWindow.dismiss()
        binding.imageViewChevron.setImageDrawable(
            AppCompatResources.getDrawable(context, IconsR.drawable.ic_arrows_chevron_down)
        )
        // Does nothing while an error is shown, so the error colors stay.
        setColorsDefault()
        isDropdownVisible = false
    }

    /**
     * Initialise the adapter of the [listPopupWindow]
     */
    private fun initialiseAdapter() {
        adapter = FDDropdownMenuAdapter(
            context,
            R.layout.layout_dropdown_item,
            dropdownItems,
            showDivider
        )

        listPopupWindow.setAdapter(adapter)

        // Resets the chevron, colors and flag when the popup closes without going through
        // hideDropdownMenu.
        listPopupWindow.setOnDismissListener {
            binding.imageViewChevron.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    IconsR.drawable.ic_arrows_chevron_down
                )
            )
            setColorsDefault()
            isDropdownVisible = false
        }
    }

    /**
     * Listener to display/hide the popupListWindow
     */
    private fun initialiseContainerListener() {
        // The clicked view is the container itself, and it becomes the popup's anchor.
        binding.container.setOnClickListener {
            if (isDropdownVisible) {
                hideDropdownMenu()
            } else {
                createPopupWindow(it)
            }
        }
    }

    /**
     * Set the label text color and container stroke color to active
     */
    private fun setColorsActive() {
        // Skipped while an error is shown, so the error's label and border colors take priority
        // over the active ones.
        if (error.isNullOrEmpty()) {
            // The active colors are raw color ints, whereas the default path in setColorsDefault
            // resolves resource ids into ColorStateLists.
            binding.textViewLabel.setTextColor(labelTextColorActive)
            binding.container.setStrokeColor(containerStrokeColorActive)
        }
    }

    /**
     * Set the label text color and container stroke color to default
     */
    private fun setColorsDefault() {
        if (error.isNullOrEmpty()) {
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(context, labelTextColor)
            )
            binding.container.setStrokeColor(
                ContextCompat.getColorStateList(context, containerStrokeColor)
            )
        }
    }

    /**
     * Update view colors
     */
    private fun setContentColor() {
        // The label color depends on whether an error is set, because the error setter ran earlier
        // in the constructor.
        if (error.isNullOrEmpty()) {
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(context, labelTextColor)
            )
        } else {
            binding.textViewLabel.setTextColor(labelErrorColor)
        }

        binding.textViewEnteredText.setTextColor(
            ContextCompat.getColorStateList(context, enteredTextColor)
        )
        binding.textViewEnteredText.setHintTextColor(
            ContextCompat.getColorStateList(context, placeholderTextColor)
        )
        binding.textViewHelperText.setTextColor(
            ContextCompat.getColorStateList(context, helperTextColor)
        )
        binding.imageViewChevron.imageTintList = ContextCompat.getColorStateList(
            context, chevronColor
        )
    }

    /**
     * Update the [error] message view
     *
     * @param errorText The error string that will be displayed
     */
    private fun setErrorText(errorText: String?) {
        // Clearing sets the default stroke and label colors even while the popup is open, and not
        // the active ones.
        if (errorText.isNullOrEmpty()) {
            binding.textViewErrorMessage.text = null
            binding.textViewErrorMessage.visibility = View.GONE
            binding.container.setStrokeColor(
                ContextCompat.getColorStateList(
                    context,
                    containerStrokeColor
                )
            )
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(context, labelTextColor)
            )
        } else {
            binding.textViewErrorMessage.text = errorText
            binding.textViewErrorMessage.visibility = View.VISIBLE
            // errorMessageColor, borderErrorColor and labelErrorColor are raw color ints read with
            // getInt.
            binding.textViewErrorMessage.setTextColor(errorMessageColor)
            binding.container.setStrokeColor(borderErrorColor)
            binding.textViewLabel.setTextColor(labelErrorColor)
        }
    }

    /**
     * Update the [helperMessage] view
     *
     * @param helperText The helper string that will be displayed
     */
    private fun setHelperMessageText(helperText: String?) {
        binding.textViewHelperText.text = helperText
        binding.textViewHelperText.visibility = if (helperText != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Set padding and margin defined in the styleable properties
     */
    private fun setPaddings() {
        // The cast requires the entered-text view to sit in a ConstraintLayout; gap becomes its
        // top margin, and the params are assigned back so the change is applied.
        val params = binding.textViewEnteredText.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = gap
        binding.textViewEnteredText.layoutParams = params

        binding.fieldContainer.setPadding(
            fieldPaddingStart,
            fieldPaddingTop,
            fieldPaddingEnd,
            fieldPaddingBottom
        )

        // The helper text uses the field's start and end padding so it lines up with the field
        // content; its vertical padding comes from the fixed space05 and space1 dimensions.
        binding.textViewHelperText.setPadding(
            fieldPaddingStart,
            resources.getDimensionPixelSize(R.dimen.space05),
            fieldPaddingEnd,
            resources.getDimensionPixelSize(R.dimen.space1)
        )

        // The argument order here is top, bottom, start, end, matching the adapter's setPadding
        // and not View.setPadding; the adapter applies these values to each row view it builds.
        adapter.setPadding(
            menuPaddingTop,
            menuPaddingBottom,
            menuPaddingStart,
            menuPaddingEnd
        )
    }

    /**
     * Enable/disable the child views
     */
    private fun setState() {
        // Copies this view's enabled flag to each bound child; called at the end of the
        // constructor and on every setEnabled.
        binding.container.isEnabled = isEnabled
        binding.textViewLabel.isEnabled = isEnabled
        binding.textViewEnteredText.isEnabled = isEnabled
        binding.textViewHelperText.isEnabled = isEnabled
        binding.textViewErrorMessage.isEnabled = isEnabled
        binding.imageViewChevron.isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first so that setState reads the new isEnabled value.
        super.setEnabled(enabled)
        setState()
    }

    /**
     * Apply textAppearance to the entered text, label, error and helper text views
     */
    private fun setTextAppearance() {
        TextViewCompat.setTextAppearance(binding.textViewEnteredText, enteredTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewLabel, labelTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewErrorMessage, errorMessageTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewHelperText, helperMessageTextAppearance)
    }

    /**
     * Show the dropdown menu [listPopupWindow] anchored to [createPopupWindow] `anchorView`
     */
    private fun showDropdownMenu() {
        // Shows the popup as set up by createPopupWindow, then turns the chevron up, applies the
        // active colors and records the open state.
        listPopupWindow.show()
        listPopupWindow.postShow()
        binding.imageViewChevron.setImageDrawable(
            AppCompatResources.getDrawable(context, IconsR.drawable.ic_arrows_chevron_up)
        )
        setColorsActive()
        isDropdownVisible = true
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Only this view's own state is restored, not its children's. Every instance of this field
        // inflates children with the same ids, so per-child state could cross between instances.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Pairs with dispatchRestoreInstanceState: only this view's SavedState, which holds the
        // selection, is written.
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState goes straight to the superclass, and no selection is
        // restored.
        val savedState = (state as? SavedState) ?: run {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(savedState.superState)

        // Goes through the private setter, which rebuilds the text, content description and tick;
        // the tick finds a row only if dropdownItems already holds the restored value.
        selectedItem = savedState.selectedItem
    }

    /**
     * Only selectedItem is saved; the label, placeholder, error, helper and item list must be
     * supplied again by attributes or by the caller.
     */
    override fun onSaveInstanceState(): Parcelable = SavedState(
        state = super.onSaveInstanceState(),
        selectedItem = selectedItem
    )

    /**
     * Update the [dropdownItems] and pass them to the [adapter]. Dropdown menu will have a
     * constraint of minimum 2 items. Throw an exception if not
     * @param items The list of items that will be displayed in the dropdown menu
     */
    fun setDropdownItems(items: List<String>) {
        // A list of 0 or 1 items throws IllegalArgumentException and leaves the current items in
        // place; a list of 2 is accepted.
        if (items.size < 2) {
            throw IllegalArgumentException(
                "Minimum of 2 items required for the dropdown"
            )
        } else {
            // The selectedItem and the adapter's ticked index are left unchanged.
            dropdownItems = items
            adapter.setItems(dropdownItems)
        }
    }

    /**
     * The selection string is written after the superclass state, and CREATOR reads the two back
     * in that same order.
     */
    class SavedState(
        state: Parcelable?,
        val selectedItem: String?
    ) : BaseSavedState(state) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // A null selection is written as null and comes back as null from readString.
            out.writeString(selectedItem)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // BaseSavedState reads back what super.writeToParcel wrote, and its super state
                // is this state's.
                override fun createFromParcel(source: Parcel) = SavedState(
                    BaseSavedState.CREATOR.createFromParcel(source).superState,
                    source.readString()
                )
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
