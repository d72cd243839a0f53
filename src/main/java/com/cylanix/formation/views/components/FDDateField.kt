/*
 * A date entry field built from an inflated layout, with a label, a text input, a calendar button,
 * helper text and an error message. At construction it pads the device's short date pattern to
 * two-digit day and month and four-digit year, and it reads styled attributes before attaching any
 * listeners. As the user types, the text watcher keeps only digits, inserts delimiters at the
 * pattern's delimiter positions and checks complete dates against the pattern. The calendar button
 * writes a picked date into the same input, so it passes through the same watcher. The typed text
 * and error are saved and restored through SavedState instead of the children's own state.
 */
package com.cylanix.formation.views.components

import android.app.DatePickerDialog
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdDateFieldBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Both constructors wrap the given context in the Regular date field style, so the inflated
 * children resolve theme attributes from that style.
 */
class FDDateField(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(
    ContextThemeWrapper(context, R.style.Formation_DateField_Regular),
    attrs,
    defStyleAttr
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_DateField_Regular),
        attrs,
        0
    )

    /**
     * Fields marked ColorRes or StyleRes hold resource ids that are resolved when applied, through
     * getColorStateList or setTextAppearance; a value of 0 means the attribute was not set.
     */
    @StyleRes
    private var inputTextAppearance: Int = 0

    @ColorRes
    private var inputTextColor: Int = 0

    @StyleRes
    private var labelTextAppearance: Int = 0

    @ColorRes
    private var labelTextColor: Int = 0

    @ColorRes
    private var iconColor: Int = 0

    @ColorRes
    private var placeholderTextColor: Int = 0

    @StyleRes
    private var helperTextTextAppearance: Int = 0

    @ColorRes
    private var helperTextColor: Int = 0

    @StyleRes
    private var errorMessageTextAppearance: Int = 0

    /**
     * Fields marked ColorInt hold packed colours read with getInt and passed straight to
     * setTextColor or strokeColor, so they cannot change with view state.
     */
    @ColorInt
    private var errorMessageColor: Int = 0

    @ColorInt
    private var labelErrorColor: Int = 0

    @ColorRes
    private var containerStrokeColor: Int = 0

    @ColorInt
    private var borderErrorColor: Int = 0

    private var fieldPaddingTop: Int = 0
    private var fieldPaddingBottom: Int = 0
    private var fieldPaddingStart: Int = 0
    private var fieldPaddingEnd: Int = 0

    private var gap: Int = 0

    fun getEditText(): EditText {
        return binding.editText
    }

    /**
     * Error text to display below the input field
     * To remove the error, pass null or set to empty string, i.e. ""
     */
    var error: String?
        get() {
            // Reads the message view's text, so an empty string comes back rather than null when
            // no error is shown.
            return binding.textViewErrorMessage.text.toString()
        }
        set(value) {
            setErrorText(value)
        }

    var helperMessage: String?
        get() {
            return binding.textViewHelperText.text?.toString()
        }
        set(value) {
            setHelperMessageText(value)
        }

    /**
     * Label text to display above the input field
     * Passing null shows the default label
     */
    var label: String?
        get() {
            return binding.textViewLabel.text.toString()
        }
        set(value) {
            // Null falls back to the all_label string resource.
            binding.textViewLabel.text = value ?: resources.getString(R.string.all_label)
        }

    private val placeholderText: String
    private val dateFormatPatternWithDelimiters: String
    private var iconContentDescription: String = ""
    private val dateFormatPatternWithoutDelimiters: String
    private val dateDelimiter: Char
    /**
     * The last text this view accepted or wrote into the input. onTextChanged compares the input
     * against it to tell a user edit from one of its own setText calls.
     */
    private var currentlyDisplayedString = ""

    /**
     * Shows the placeholder text inside the DateField if true and hides it if false
     */
    var showPlaceholder: Boolean = false
        set(value) {
            // Only the true branch refreshes the container's content description. It is spoken as
            // the label followed by the spaced-out placeholder letters.
            if (value) {
                binding.editText.hint = placeholderText
                binding.fieldContainer.contentDescription =
                    "$label " + convertToTextReaderFriendly(placeholderText)
            } else {
                binding.editText.hint = ""
            }
            field = value
        }

    /**
     * Declared before init so the inflated children exist when the attribute block and setters
     * below use them.
     */
    private val binding: LayoutFdDateFieldBinding =
        LayoutFdDateFieldBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val dateFormat: SimpleDateFormat =
            DateFormat.getDateInstance(DateFormat.SHORT) as SimpleDateFormat

        // For example, a short pattern of M/d/yy becomes MM/dd/yyyy. That fixes each part's width,
        // which formatDateString relies on to place delimiters.
        dateFormatPatternWithDelimiters =
            padPatternToHaveLeadingCharacters(dateFormat.toPattern())

        // Takes the first non-letter character, '/' in the example, as the only delimiter. Every
        // later strip and insert uses this one character.
        dateDelimiter =
            dateFormatPatternWithDelimiters.first { !it.isLetter() }

        // In the example this gives MMddyyyy, the pattern isDateValid parses digits against.
        dateFormatPatternWithoutDelimiters =
            dateFormatPatternWithDelimiters.replace(dateDelimiter.toString(), "")

        placeholderText = getPlaceholderText(dateFormatPatternWithDelimiters)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.FDDateField
        ).apply {

            try {
                // Read from the android namespace, not the FDDateField styleable, so a standard
                // android:enabled in XML is honoured. It defaults to true when missing.
                isEnabled = attrs?.getAttributeBooleanValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled", true
                ) ?: true

                inputTextAppearance =
                    getResourceId(R.styleable.FDDateField_inputTextAppearance, 0)
                inputTextColor = getResourceId(R.styleable.FDDateField_inputTextColor, 0)

                labelTextAppearance =
                    getResourceId(R.styleable.FDDateField_labelTextAppearance, 0)
                labelTextColor = getResourceId(R.styleable.FDDateField_labelTextColor, 0)

                iconColor = getResourceId(R.styleable.FDDateField_iconColor, 0)

                showPlaceholder = getBoolean(R.styleable.FDDateField_showPlaceholder, true)
                placeholderTextColor =
                    getResourceId(R.styleable.FDDateField_placeholderTextColor, 0)

                helperTextTextAppearance =
                    getResourceId(R.styleable.FDDateField_helperMessageTextAppearance, 0)
                helperTextColor = getResourceId(R.styleable.FDDateField_helperMessageColor, 0)
                helperMessage = getString(R.styleable.FDDateField_helperMessage)

                errorMessageTextAppearance =
                    getResourceId(R.styleable.FDDateField_errorMessageTextAppearance, 0)
                errorMessageColor =
                    getInt(
                        R.styleable.FDDateField_errorMessageColor, 0
                    )

                labelErrorColor = getInt(R.styleable.FDDateField_labelErrorColor, 0)

                containerStrokeColor =
                    getResourceId(R.styleable.FDDateField_containerStrokeColor, 0)

                borderErrorColor =
                    getInt(
                        R.styleable.FDDateField_borderErrorColor, 0
                    )

                fieldPaddingTop =
                    getDimensionPixelSize(R.styleable.FDDateField_fieldPaddingTop, 0)
                fieldPaddingBottom =
                    getDimensionPixelSize(R.styleable.FDDateField_fieldPaddingBottom, 0)
                fieldPaddingStart =
                    getDimensionPixelSize(R.styleable.FDDateField_fieldPaddingStart, 0)
                fieldPaddingEnd =
                    getDimensionPixelSize(R.styleable.FDDateField_fieldPaddingEnd, 0)

                gap = getDimensionPixelSize(R.styleable.FDDateField_gap, 0)

                // The text watcher is not attached yet, so the given text is tracked here.
                currentlyDisplayedString = attrs?.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "text"
                ) ?: ""
                binding.editText.setText(currentlyDisplayedString)
                // Label and error go through their property setters, so null gives the default
                // label and null or empty hides the error view.
                label = getString(R.styleable.FDDateField_label)
                error = getString(R.styleable.FDDateField_error)

                iconContentDescription =
                    getString(R.styleable.FDDateField_iconContentDescription) ?: resources.getString(
                        R.string.date_picker
                    )
            } finally {
                recycle()
            }
        }

        // The whole field can take focus and clicks, and FOCUS_AFTER_DESCENDANTS lets only the
        // children refuse focus first.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        descendantFocusability = (FrameLayout.FOCUS_AFTER_DESCENDANTS)

        binding.iconCalendar.contentDescription = iconContentDescription

        setPaddings()
        // Text appearances are applied before setContentColor, so the explicit colours win over
        // any colour an appearance defines.
        setTextAppearance()
        setContentColor()
        setState()
        // Listeners are attached last, so the initial setText, label and error calls above do not
        // run the formatting watcher.
        initialiseContainerListener()
        initialiseCalendarListener()
        initialiseEditTextListeners()
    }

    private fun padPatternToHaveLeadingCharacters(pattern: String): String {
        //Instead of having a single M here, a double MM will make the month show as a two-digit
        //number when the day or month is formatted (i.e. 31/12)
        //Days are padded to two digits and years to four in the same way
        val monthPatternPadded = pattern.replace(Regex("M+"), "MM")

        val dayPatternPadded = monthPatternPadded.replace(Regex("d+"), "dd")

        // With M/d/yy this gives MM/dd/yyyy. Runs of any length are collapsed, so MMM would also
        // become MM.
        return dayPatternPadded.replace(Regex("y+"), "yyyy")
    }

    private fun getPlaceholderText(dateFormat: String): String {
        // For example, MM/dd/yyyy becomes MM/DD/YYYY, which is shown as the hint.
        return dateFormat.uppercase()
    }

    private fun convertToTextReaderFriendly(placeholderText: String): String {
        // Keeps only the M, D and Y letters of the uppercased placeholder and spaces them apart,
        // so MM/DD/YYYY is read out as "M M D D Y Y Y Y".
        return addSpaceAfterEveryCharacterExceptLast(placeholderText.replace(Regex("[^MDY]"), ""))
    }

    private fun addSpaceAfterEveryCharacterExceptLast(text: String): String {
        // Adds a space after each character except the last, giving no trailing space.
        var newText = ""
        text.forEachIndexed { index, character ->
            newText += "$character${if (index < text.length - 1) " " else ""}"
        }
        return newText
    }

    private fun initialiseCalendarListener() {
        binding.imageButtonCalendar.setOnClickListener {
            // The picker opens on today's date. The same Calendar instance is then set to the
            // picked date for formatting.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            val datePickerDialog = DatePickerDialog(
                context, R.style.DatePickerDialog,
                { _, year, monthOfYear, dayOfMonth ->
                    calendar.set(year, monthOfYear, dayOfMonth)
                    val dateSelection = SimpleDateFormat(dateFormatPatternWithDelimiters, Locale.getDefault())
                        .format(calendar.time)
                    // This goes through the text watcher. From an empty field it sees 12/31/2024
                    // as longer, strips it to 12312024 and reinserts delimiters at 2 and 5, giving
                    // the same string back.
                    binding.editText.setText(dateSelection)
                },
                year,
                month,
                day
            )
            datePickerDialog.show()
        }
    }

    private fun initialiseContainerListener() {
        binding.container.setOnClickListener {
            // Tapping anywhere on the container moves focus to the input and asks for the soft
            // keyboard implicitly.
            binding.editText.requestFocus()

            val inputMethodManager =
                ContextCompat.getSystemService(
                    context,
                    InputMethodManager::class.java
                ) as InputMethodManager

            inputMethodManager.showSoftInput(
                binding.editText,
                InputMethodManager.SHOW_IMPLICIT
            )
        }
    }

    private fun initialiseEditTextListeners() {
        // The activated state follows the input's focus, for state-dependent drawables. Leaving
        // the field validates the tracked string and shows the error text if it does not parse.
        binding.editText.setOnFocusChangeListener { _, hasFocus ->
            isActivated = hasFocus

            if (!hasFocus) {
                if (!isDateValid(
                        dateFormatPatternWithoutDelimiters, currentlyDisplayedString
                    )
                ) {
                    setErrorText(resources.getString(R.string.date_field_error_text))
                }
            }
        }

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            // setText calls made in here run this method again before the current call returns.
            // The nested call sees text equal to currentlyDisplayedString and takes the validation
            // branch.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //new string built from s with all delimiters removed
                val newStringNoDelimiters = s.toString().replace(
                    dateDelimiter.toString(), ""
                )

                newStringNoDelimiters.forEach {
                    //If the new string has anything that is not a digit, revert to string
                    //without adding the unwanted character
                    if (!it.isDigit()) {
                        // The reverted text equals currentlyDisplayedString, so the nested call
                        // only validates. The return stops this call from handling the rejected
                        // text.
                        binding.editText.setText(currentlyDisplayedString)
                        return
                    }
                }

                //the field text differs from the currently displayed string
                if (s.toString() != currentlyDisplayedString) {
                    // The text is longer than before, so the user added a character and the digits
                    // are reformatted with delimiters. If it is shorter and ends in the delimiter,
                    // that delimiter is dropped, so deleting 3 from 12/3 leaves 12 and not 12/.
                    setCurrentlyDisplayedString(
                        when {
                            s.toString().length > currentlyDisplayedString.length -> formatDateString(
                                newStringNoDelimiters
                            )
                            s != null && s.isNotEmpty() && s.last() == dateDelimiter -> {
                                s.toString().dropLast(1)
                            }
                            else -> s.toString()
                        }
                    )
                } else {
                    // An empty field gets back the placeholder's spoken description in place of
                    // the label and old text.
                    if (s.toString().isEmpty()) {
                        binding.fieldContainer.contentDescription =
                            "$label ${convertToTextReaderFriendly(placeholderText)}"
                    } else {
                        //A complete date has 10 characters
                        if (s.toString().length == 10) {
                            if (!isDateValid(
                                    dateFormatPatternWithoutDelimiters, s.toString()
                                )
                            ) {
                                setErrorText(resources.getString(R.string.date_field_error_text))
                                return
                            }
                        }
                        // Reached for partial input and for valid full dates, so any earlier error
                        // is cleared as the user edits.
                        setErrorText(null)
                    }
                }
            }
        })
    }

    private fun setCurrentlyDisplayedString(value: String) {
        // The order matters. currentlyDisplayedString is updated before setText, so the nested
        // watcher call sees equal text and does not format again.
        currentlyDisplayedString = value
        binding.editText.setText(currentlyDisplayedString)
        // Moves the cursor to the end after each rewrite, since setText would otherwise reset it.
        binding.editText.setSelection(currentlyDisplayedString.length)
        binding.fieldContainer.contentDescription = "$label $value"
    }

    private fun formatDateString(s: String): String {
        // Expects a digits-only string. With MM/dd/yyyy the first delimiter index is 2 and the
        // second is 2 + 1 + 2 = 5.
        val sBuilder = StringBuilder(s)

        val firstDelimiterIndex =
            dateFormatPatternWithDelimiters.split(dateDelimiter)[0].length

        val secondDelimiterIndex =
            firstDelimiterIndex +
                    dateDelimiter.toString().length +
                    dateFormatPatternWithDelimiters.split(dateDelimiter)[1].length

        /*If length is greater than or equal to index for insertion, and length does
        not already contain a delimiter, insert a delimiter there*/

        //Add the date delimiter if not already done
        if (sBuilder.length >= firstDelimiterIndex &&
            !sBuilder.contains(dateDelimiter)
        ) {
            // Example: typing 2 after 1 gives the digits 12, which has length 2 ≥ 2 and no
            // delimiter, so it becomes 12/.
            sBuilder.insert(
                firstDelimiterIndex,
                dateDelimiter
            )
        }

        // Checks only the middle segment for a delimiter. With 1234 the first insert gives 12/34,
        // which has length 5 ≥ 5 and a middle of 34, so it becomes 12/34/.
        if (sBuilder.length >= secondDelimiterIndex &&
            !sBuilder.substring(firstDelimiterIndex + dateDelimiter.toString().length, secondDelimiterIndex)
                .contains(dateDelimiter)
        ) {
            sBuilder.insert(
                secondDelimiterIndex,
                dateDelimiter
            )
        }

        return sBuilder.toString()
    }

    private fun isDateValid(
        pattern: String,
        dateString: String
    ): Boolean {
        // Non-lenient parsing makes out-of-range fields, such as a month of 13, throw
        // ParseException instead of rolling over into the next year.
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.isLenient = false
        try {
            // Delimiters are stripped so the digits match the delimiter-free pattern, for example
            // 12312024 against MMddyyyy.
            sdf.parse(dateString.replace(dateDelimiter.toString(), ""))
        } catch (e: ParseException) {
            return false
        }
        return true
    }

    protected override fun onSaveInstanceState(): Parcelable? {
        val superSavedState: Parcelable? = super.onSaveInstanceState()
        // Stores the field's own text and the error message on top of the superclass state.
        return SavedState(superSavedState, currentlyDisplayedString, error)
    }

    protected override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Goes through setCurrentlyDisplayedString so the tracked string, input text, cursor and
        // description stay in step. The nested watcher call then validates the restored text.
        setCurrentlyDisplayedString(state.currentlyDisplayedString)
        // An empty saved error clears the error view, since setErrorText treats empty like null.
        error = state.error
    }

    protected override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>) {
        // Only this view saves state, not its children. Several date fields with the same child
        // ids therefore cannot overwrite each other's input state, and the input is rebuilt from
        // SavedState.
        dispatchFreezeSelfOnly(container)
    }

    protected override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>) {
        dispatchThawSelfOnly(container)
    }

    private fun setContentColor() {
        // The label takes the error colour only while a non-empty error is shown. The other views
        // always get their configured colour resources.
        if (error == null || error?.isEmpty() == true) {
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(
                    context, labelTextColor
                )
            )
        } else {
            binding.textViewLabel.setTextColor(labelErrorColor)
        }
        binding.editText.setTextColor(ContextCompat.getColorStateList(context, inputTextColor))
        binding.iconCalendar.imageTintList =
            ContextCompat.getColorStateList(context, iconColor)
        binding.editText.setHintTextColor(
            ContextCompat.getColorStateList(
                context, placeholderTextColor
            )
        )
        binding.textViewHelperText.setTextColor(
            ContextCompat.getColorStateList(
                context, helperTextColor
            )
        )
    }

    private fun setErrorText(errorText: String?) {
        // A non-empty message shows the error view and switches the message, border and label to
        // the ColorInt error colours. Null or empty hides the view and brings back the
        // resource-based border and label colours.
        if (errorText != null && errorText.isNotEmpty()) {
            binding.textViewErrorMessage.text = errorText
            binding.textViewErrorMessage.visibility = View.VISIBLE

            binding.textViewErrorMessage.setTextColor(errorMessageColor)
            // The error border sets a single colour, while clearing it sets a ColorStateList from
            // containerStrokeColor.
            binding.container.strokeColor = borderErrorColor
            binding.textViewLabel.setTextColor(labelErrorColor)

        } else {
            binding.textViewErrorMessage.text = null
            binding.textViewErrorMessage.visibility = View.GONE
            binding.container.setStrokeColor(
                ContextCompat.getColorStateList(context, containerStrokeColor)
            )
            binding.textViewLabel.setTextColor(
                ContextCompat.getColorStateList(
                    context, labelTextColor
                )
            )
        }
    }

    private fun setHelperMessageText(helperText: String?) {
        with(binding.textViewHelperText) {
            text = helperText
            // The helper view is hidden when the text is null or empty, so it leaves no blank
            // space.
            visibility = if (!helperText.isNullOrEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Copies the enabled flag, at init and on each setEnabled, onto each child so their
     * state-dependent colours match it.
     */
    private fun setState() {
        binding.container.isEnabled = isEnabled
        binding.fieldContainer.isEnabled = isEnabled
        binding.textViewLabel.isEnabled = isEnabled
        binding.editText.isEnabled = isEnabled
        binding.imageButtonCalendar.isEnabled = isEnabled
        binding.iconCalendar.isEnabled = isEnabled
        binding.textViewErrorMessage.isEnabled = isEnabled
        binding.textViewHelperText.isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        // The superclass call runs first, so setState copies the updated isEnabled value onto the
        // children.
        super.setEnabled(enabled)
        setState()
    }

    private fun setPaddings() {
        (binding.editText.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The gap becomes the input's top margin. Assigning the layout params back is what
            // applies the change.
            topMargin = gap
            binding.editText.layoutParams = this
        }

        // The field paddings are applied to the inner field container, not to this FrameLayout.
        binding.fieldContainer.setPadding(
            fieldPaddingStart,
            fieldPaddingTop,
            fieldPaddingEnd,
            fieldPaddingBottom
        )
    }

    private fun setTextAppearance() {
        TextViewCompat.setTextAppearance(
            binding.editText,
            inputTextAppearance
        )
        TextViewCompat.setTextAppearance(
            binding.textViewLabel,
            labelTextAppearance
        )
        TextViewCompat.setTextAppearance(
            binding.textViewErrorMessage,
            errorMessageTextAppearance
        )
        TextViewCompat.setTextAppearance(
            binding.textViewHelperText,
            helperTextTextAppearance
        )
    }

    /**
     * Parcels the field's text and error message after the superclass state.
     */
    class SavedState : BaseSavedState {
        val currentlyDisplayedString: String
        val error: String?

        constructor(
            superState: Parcelable?,
            currentlyDisplayedString: String,
            error: String?
        ) : super(superState) {
            this.currentlyDisplayedString = currentlyDisplayedString
            this.error = error
        }

        constructor(source: Parcel) : super(source) {
            // Must read in the same order writeToParcel writes: the text first, then the error.
            currentlyDisplayedString = source.readString()
            error = source.readString()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(currentlyDisplayedString)
            out.writeString(error)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel) = SavedState(source)
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }
}
