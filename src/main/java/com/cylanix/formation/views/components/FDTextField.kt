/*
 * A FrameLayout inflates a layout with a label, an EditText inside a stroked container, an error
 * message, a helper text and an optional marker, and styles them from XML attributes. The init
 * block first reads styleable and android-namespace attributes into private fields. It then
 * applies paddings, text appearances, colors, enabled state and the container click handler, in
 * that order. The error and helperMessage properties go through setters that also switch
 * visibility and colors, while text, label and placeholder read and write the child views
 * directly. Child view state is not saved on its own; only the text is kept, through SavedState.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdTextFieldBinding

/**
 * The passed context is wrapped in a ContextThemeWrapper with the Formation_TextField_Regular
 * style, so the view's own context resolves theme attributes against that style.
 */
open class FDTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(
    ContextThemeWrapper(
        context,
        R.style.Formation_TextField_Regular
    ), attrs, defStyleAttr
) {
    var error: String?
        get() = binding.textViewErrorMessage.text?.toString()
        set(value) = setErrorText(value)

    var helperMessage: String?
        get() = binding.textViewHelperText.text?.toString()
        set(value) = setHelperMessageText(value)

    var text: String?
        get() = binding.editText.text?.toString()
        set(value) = binding.editText.setText(value)

    var label: String?
        get() = binding.textViewLabel.text?.toString()
        set(value) = binding.textViewLabel.setText(value)

    var placeholder: String?
        get() = binding.editText.hint?.toString()
        set(value) = binding.editText.setHint(value)

    /**
     * These three are read from android-namespace attributes rather than the styleable, and are
     * applied to the EditText only in setTextAppearance.
     */
    private var minLines: Int = 1
    private var maxLines: Int = Integer.MAX_VALUE
    private var inputType: Int = EditorInfo.TYPE_CLASS_TEXT

    /**
     * Declared before the init block so the binding is inflated before init runs; the setters
     * called from init, including setEnabled, touch binding.
     */
    private val binding = LayoutFdTextFieldBinding.inflate(LayoutInflater.from(context), this, true)

    private var isOptional = false

    private var inputTextAppearance = 0
    private var inputTextColor = 0
    private var placeholderTextColor = 0

    private var labelTextAppearance = 0
    private var labelTextColor = 0

    private var containerStrokeColor = 0

    private var errorMessageTextAppearance = 0
    private var errorMessageColor = 0
    private var labelErrorColor = 0
    private var borderErrorColor = 0

    private var helperTextTextAppearance = 0
    private var helperTextColor = 0
    private var optionalTextAppearance = 0
    private var optionalTextColor = 0

    private var fieldPaddingTop = 0
    private var fieldPaddingBottom = 0
    private var fieldPaddingStart = 0
    private var fieldPaddingEnd = 0

    private var gap = 0

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FDTextField).apply {
            try {
                // getAttributeIntValue reads the raw android:minLines value from the AttributeSet,
                // and the elvis operator gives the same default when attrs is null.
                minLines = attrs?.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android",
                    "minLines",
                    1
                ) ?: 1
                maxLines = attrs?.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android",
                    "maxLines",
                    Integer.MAX_VALUE
                ) ?: Integer.MAX_VALUE
                inputType = attrs?.getAttributeIntValue(
                    "http://schemas.android.com/apk/res/android",
                    "inputType",
                    EditorInfo.TYPE_CLASS_TEXT
                ) ?: EditorInfo.TYPE_CLASS_TEXT
                // Assigning isEnabled calls the overridden setEnabled, which runs setState
                // immediately; isOptional is still false here, so setState runs again at the end
                // of init.
                isEnabled = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled",
                    true
                ) ?: true

                isOptional = getBoolean(R.styleable.FDTextField_isOptional, false)

                inputTextAppearance =
                    getResourceId(R.styleable.FDTextField_inputTextAppearance, 0)
                inputTextColor =
                    getResourceId(R.styleable.FDTextField_inputTextColor, 0)
                placeholderTextColor =
                    getResourceId(R.styleable.FDTextField_placeholderTextColor, 0)

                labelTextAppearance =
                    getResourceId(R.styleable.FDTextField_labelTextAppearance, 0)
                labelTextColor =
                    getResourceId(R.styleable.FDTextField_labelTextColor, 0)

                containerStrokeColor =
                    getResourceId(R.styleable.FDTextField_containerStrokeColor, 0)

                errorMessageTextAppearance =
                    getResourceId(R.styleable.FDTextField_errorMessageTextAppearance, 0)
                // Unlike the other colors, these three are read as plain color ints, not resource
                // ids, so setErrorText and setTextColor pass them straight to setTextColor and
                // setStrokeColor without resolving them through ContextCompat.
                errorMessageColor = getInt(R.styleable.FDTextField_errorMessageColor, 0)
                labelErrorColor = getInt(R.styleable.FDTextField_labelErrorColor, 0)
                borderErrorColor = getInt(R.styleable.FDTextField_borderErrorColor, 0)

                helperTextTextAppearance = getResourceId(
                    R.styleable.FDTextField_helperMessageTextAppearance,
                    0
                )
                helperTextColor = getResourceId(R.styleable.FDTextField_helperMessageColor, 0)

                optionalTextAppearance = getResourceId(
                    R.styleable.FDTextField_optionalTextAppearance,
                    0
                )
                optionalTextColor =
                    getResourceId(R.styleable.FDTextField_optionalTextColor, 0)

                fieldPaddingTop = getDimensionPixelSize(
                    R.styleable.FDTextField_fieldPaddingTop,
                    0
                )
                fieldPaddingBottom = getDimensionPixelSize(
                    R.styleable.FDTextField_fieldPaddingBottom,
                    0
                )
                fieldPaddingStart = getDimensionPixelSize(
                    R.styleable.FDTextField_fieldPaddingStart,
                    0
                )
                fieldPaddingEnd = getDimensionPixelSize(
                    R.styleable.FDTextField_fieldPaddingEnd,
                    0
                )

                gap = getDimensionPixelSize(R.styleable.FDTextField_gap, 0)


                // These assignments go through the property setters, so the error and helper
                // setters also set visibility and colors; they must come after the color fields
                // above, which setErrorText reads.
                label = getString(R.styleable.FDTextField_label)
                text = attrs?.getAttributeValue(
                    "http://schemas.android.com/apk/res/android", "text"
                )
                error = getString(R.styleable.FDTextField_error)
                placeholder =
                    getString(R.styleable.FDTextField_placeholderText)
                helperMessage =
                    getString(R.styleable.FDTextField_helperMessage)
            } finally {
                recycle()
            }
        }
        // FOCUS_AFTER_DESCENDANTS lets the inner EditText take focus first; the wrapper takes
        // focus only when no child wants it.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        setPaddings()
        // Text appearances go before setTextColor because a text appearance can carry its own
        // color, which the explicit colors then override.
        setTextAppearance()
        setTextColor()
        // The activated state follows the EditText focus and propagates to the children, so
        // selectors keyed on the activated state can restyle the whole field while it is focused.
        binding.editText.setOnFocusChangeListener { _, hasFocus -> isActivated = hasFocus }
        setState()
        initialiseContainerListener()
    }

    /**
     * A tap on the container moves focus to the EditText and asks for the soft keyboard
     * implicitly; the !! throws if no InputMethodManager service is returned.
     */
    private fun initialiseContainerListener() =
        binding.container.setOnClickListener {

            binding.editText.requestFocus()

            ContextCompat.getSystemService(
                context,
                InputMethodManager::class.java
            )!!.showSoftInput(
                editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }

    /**
     * Both null and "" clear the error: the message is hidden and the stroke and label go back to
     * their resource colors. Any other text shows the message and applies the raw error color
     * ints.
     */
    private fun setErrorText(errorText: String?) {
        if (errorText.isNullOrEmpty()) {
            binding.textViewErrorMessage.text = null
            binding.textViewErrorMessage.visibility = View.GONE
            binding.container.setStrokeColor(
                ContextCompat.getColorStateList(context, containerStrokeColor)
            )
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(context, labelTextColor)
            )
        } else {
            binding.textViewErrorMessage.text = errorText
            binding.textViewErrorMessage.visibility = View.VISIBLE
            binding.textViewErrorMessage.setTextColor(errorMessageColor)
            binding.container.setStrokeColor(borderErrorColor)
            binding.textViewLabel.setTextColor(labelErrorColor)
        }
    }

    /**
     * Visibility tests only for null, so an empty string keeps the helper view visible with no
     * text, unlike setErrorText.
     */
    private fun setHelperMessageText(helperText: String?) =
        binding.textViewHelperText.run {
            text = helperText
            visibility = if (helperText != null) View.VISIBLE else View.GONE
        }

    private fun setPaddings() {
        // The cast requires the EditText's parent in the layout to be a LinearLayout; gap becomes
        // the space above the EditText.
        editText.setLayoutParams(
            (editText.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = gap
            }
        )
        binding.fieldContainer.setPadding(
            fieldPaddingStart,
            fieldPaddingTop,
            fieldPaddingEnd,
            fieldPaddingBottom
        )

        // The helper text reuses the field's start and end padding so that it lines up with the
        // field content, while its top and bottom come from the space05 and space1 dimensions.
        binding.textViewHelperText.setPadding(
            fieldPaddingStart,
            resources.getDimensionPixelSize(R.dimen.space05),
            fieldPaddingEnd,
            resources.getDimensionPixelSize(R.dimen.space1)
        )
    }

    /**
     * Copies this view's enabled flag to every child so their state-based colors follow it.
     */
    private fun setState() {
        binding.container.isEnabled = isEnabled
        binding.textViewLabel.isEnabled = isEnabled
        binding.editText.isEnabled = isEnabled
        binding.textViewHelperText.isEnabled = isEnabled
        binding.textViewErrorMessage.isEnabled = isEnabled
        binding.textViewOptional.isEnabled = isEnabled

        // The optional marker is only ever made visible here; when isOptional is false, its
        // visibility is whatever the layout sets.
        if (isOptional) {
            binding.textViewOptional.visibility = View.VISIBLE
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setState()
    }

    private fun setTextAppearance() {
        TextViewCompat.setTextAppearance(binding.editText, inputTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewLabel, labelTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewErrorMessage, errorMessageTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewHelperText, helperTextTextAppearance)
        TextViewCompat.setTextAppearance(binding.textViewOptional, optionalTextAppearance)
        binding.editText.setMinLines(minLines)
        binding.editText.setMaxLines(maxLines)
        // The multi-line flag is added whenever maxLines exceeds 1. With no android:maxLines,
        // maxLines stays Integer.MAX_VALUE, so TYPE_CLASS_TEXT becomes TYPE_CLASS_TEXT or
        // TYPE_TEXT_FLAG_MULTI_LINE; android:maxLines="1" keeps the input type as read.
        val inputTypeAttribute =
            if (maxLines > 1) inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            else inputType
        binding.editText.setInputType(inputTypeAttribute)
    }

    private fun setTextColor() {
        // By this point init has already run the error setter, so the label starts in the error
        // color whenever an error attribute was given.
        if (error.isNullOrEmpty()) {
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(context, labelTextColor)
            )
        } else {
            binding.textViewLabel.setTextColor(labelErrorColor)
        }
        binding.editText.setTextColor(ContextCompat.getColorStateList(context, inputTextColor))
        binding.editText.setHintTextColor(
            ContextCompat.getColorStateList(
                context,
                placeholderTextColor
            )
        )
        binding.textViewHelperText.setTextColor(ContextCompat.getColorStateList(context, helperTextColor))
        binding.textViewOptional.setTextColor(ContextCompat.getColorStateList(context, optionalTextColor))
    }

    // Child views don't keep their own state; the text is saved through SavedState.
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Because only this view freezes its state, several FDTextFields in one hierarchy, whose
        // inner views share ids from the same layout, don't overwrite each other's entries in the
        // container.
        dispatchFreezeSelfOnly(container)
    }

    /**
     * Exposes the inner EditText, which the container click handler and setPaddings also use.
     */
    val editText: EditText
        get() = this.binding.editText

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States this class did not create are passed to the superclass unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            this.text = state.text
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only the text is saved; error, label and helper values come back from the XML attributes
        // when the view is inflated again.
        return SavedState(super.onSaveInstanceState(), text)
    }

    class SavedState(
        state: Parcelable?,
        val text: String?
    ) : BaseSavedState(state) {
        /**
         * The superclass data is written before the text, and createFromParcel must read them back
         * in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(text)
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
