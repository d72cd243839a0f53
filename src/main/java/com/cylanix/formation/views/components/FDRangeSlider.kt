/*
 * Wraps a Material RangeSlider in a themed LinearLayout, together with two value labels that show
 * the thumb positions and two text labels for the minimum and maximum. The init block reads the
 * FDRangeSlider attributes into the slider and into private color and array ids. It then runs
 * helpers that attach the change listener, load the thumb values, copy the enabled state, tint the
 * parts and hide text. The public properties pass straight through to the inflated views. Saved
 * state skips the children and keeps only the thumb values, which come back through the values
 * setter.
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
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutFdRangeSliderBinding
import com.google.android.material.slider.RangeSlider

class FDRangeSlider(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int,
) : LinearLayout(
    ContextThemeWrapper(context, R.style.Formation_RangeSlider),
    attrs,
    defStyleAttrs
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_RangeSlider),
        attrs,
        0
    )

    /**
     * Reads back as the label's current text converted with toString, so an unset label gives an
     * empty string rather than null.
     */
    @get:JvmName("getMaxTextLabel")
    var maxTextLabel: String?
        get() = binding.maxTextLabel.text.toString()
        set(value) {
            binding.maxTextLabel.text = value
        }

    @get:JvmName("getMinSeparation")
    var minSeparation: Float
        get() = binding.rangeSlider.minSeparation
        set(value) {
            binding.rangeSlider.setMinSeparationValue(value)
        }

    @get:JvmName("getMinTextLabel")
    var minTextLabel: String?
        get() = binding.minTextLabel.text.toString()
        set(value) {
            binding.minTextLabel.text = value
        }

    @get:JvmName("getRangeSlider")
    val rangeSlider: RangeSlider
        get() = binding.rangeSlider

    @get:JvmName("getStepSize")
    var stepSize: Float
        get() = binding.rangeSlider.stepSize
        set(value) {
            binding.rangeSlider.stepSize = value
        }

    @get:JvmName("getValueFrom")
    var valueFrom: Float
        get() = binding.rangeSlider.valueFrom
        set(value) {
            binding.rangeSlider.valueFrom = value
        }

    @get:JvmName("getValueTo")
    var valueTo: Float
        get() = binding.rangeSlider.valueTo
        set(value) {
            binding.rangeSlider.valueTo = value
        }

    @get:JvmName("getValues")
    var values: List<Float>
        get() = binding.rangeSlider.values
        set(value) {
            // The check is on the slider's current values, not on the incoming list: a new list is
            // applied only when the slider already holds at least one value, and is otherwise
            // dropped without notice.
            if (values.isNotEmpty()) {
                binding.rangeSlider.values = value
            }
        }

    /**
     * Assigning true hides the whole text-label container with GONE, and false shows it again; the
     * labels inside keep their own visibility.
     */
    var hideAllText: Boolean = false
        set(value) {
            field = value
            setAllTextVisibility(value)
        }

    /**
     * Hides or shows only the min and max text labels; the value labels and their container are
     * left as they are.
     */
    var hideLabelText: Boolean = false
        set(value) {
            field = value
            setLabelTextVisibility(value)
        }

    /**
     * Declared before the init block, so the inflated views exist when init's property setters and
     * helpers use them; inflate attaches the layout as this view's children.
     */
    private val binding: LayoutFdRangeSliderBinding =
        LayoutFdRangeSliderBinding.inflate(LayoutInflater.from(context), this, true)

    private val filledTrackColor: Int
    private val textLabelColor: Int
    private val thumbColor: Int
    private val trackColor: Int
    private val valueLabelColor: Int
    /**
     * Resource id of an array whose items setThumbValues reads as floats to give the initial thumb
     * values.
     */
    private val valuesDef: Int

    init {
        // Read through this view's own context, which carries the Formation.RangeSlider defaults
        // whichever constructor ran.
        val typedArray = this.context.obtainStyledAttributes(attrs, R.styleable.FDRangeSlider)
        try {
            // setThumbValues reads this id unconditionally; when the layout names no values, the
            // style's default array applies.
            valuesDef = typedArray.getResourceId(R.styleable.FDRangeSlider_values, 0)
            // These assignments go through the public property setters, so the range, step and
            // separation are set on the slider itself before setThumbValues places the thumbs.
            valueFrom = typedArray.getFloat(R.styleable.FDRangeSlider_valueFrom, 0f)
            valueTo = typedArray.getFloat(R.styleable.FDRangeSlider_valueTo, 0f)
            stepSize = typedArray.getFloat(R.styleable.FDRangeSlider_stepSize, 0f)
            minSeparation =
                typedArray.getFloat(R.styleable.FDRangeSlider_minimumSeparation, 0f)
            trackColor = typedArray.getResourceId(R.styleable.FDRangeSlider_trackColor, 0)
            filledTrackColor =
                typedArray.getResourceId(R.styleable.FDRangeSlider_filledTrackColor, 0)
            thumbColor = typedArray.getResourceId(R.styleable.FDRangeSlider_thumbColor, 0)
            valueLabelColor = typedArray.getResourceId(R.styleable.FDRangeSlider_valueLabelColor, 0)
            textLabelColor = typedArray.getResourceId(R.styleable.FDRangeSlider_textLabelColor, 0)
            // Reads android:enabled directly. It is true when the attribute is absent or there is
            // no AttributeSet at all.
            isEnabled = attrs?.getAttributeBooleanValue(
                "http://schemas.android.com/apk/res/android",
                "enabled",
                true
            ) ?: true
            // getString returns null when the attribute is unset, which leaves the label empty.
            minTextLabel =
                typedArray.getString(R.styleable.FDRangeSlider_minValueLabelText)
            maxTextLabel =
                typedArray.getString(R.styleable.FDRangeSlider_maxValueLabelText)
            // The setters act at once; setTextVisibility below applies the same flags again after
            // the other helpers have run.
            hideLabelText = typedArray.getBoolean(R.styleable.FDRangeSlider_hideLabelText, false)
            hideAllText = typedArray.getBoolean(R.styleable.FDRangeSlider_hideAllText, false)
        } finally {
            typedArray.recycle()
        }
        // The helpers run after recycle and use only the fields and properties read above.
        addListener()
        setThumbValues()
        setState()
        setColors()
        setTextVisibility()
    }

    // Child views do not save or restore their own state; the values are kept in SavedState
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state of another type, or null, is handed to the superclass unchanged.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)

        // Goes through the values setter, so the restored values apply only when the slider
        // already holds values.
        values = state.values
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(
        super.onSaveInstanceState(),
        values = values
    )

    private fun addListener() {
        // Each change rewrites both value labels from thumbs 0 and 1, so the slider must hold at
        // least two values; for example, 12.5 shows as 12.50, using the decimal separator of the
        // default locale.
        binding.rangeSlider.addOnChangeListener { rangeSlider, _, _ ->
            binding.minValueLabel.text = String.format("%.2f", rangeSlider.values[0])
            binding.maxValueLabel.text = String.format("%.2f", rangeSlider.values[1])
        }
    }

    private fun setAllTextVisibility(maskTextVisibility: Boolean) {
        // GONE rather than INVISIBLE, so hidden text also gives up its space.
        val visibility = if (maskTextVisibility) GONE else VISIBLE
        binding.textLabelsContainer.visibility = visibility
    }

    private fun setColors() {
        val rangeSlider = binding.rangeSlider
        // Color ids are 0 when the attribute is unset; such a color is not looked up, and the
        // slider or label keeps its own. The let only skips a null result.
        if (filledTrackColor != 0) ContextCompat.getColorStateList(
            rangeSlider.context,
            filledTrackColor
        )?.let { rangeSlider.setTrackActiveTintList(it) }
        if (trackColor != 0) ContextCompat.getColorStateList(
            rangeSlider.context,
            trackColor
        )?.let { rangeSlider.setTrackInactiveTintList(it) }
        if (thumbColor != 0) ContextCompat.getColorStateList(
            rangeSlider.context,
            thumbColor
        )?.let { rangeSlider.setThumbTintList(it) }

        // Value labels and text labels each take one color that is shared by their min and max
        // views.
        if (valueLabelColor != 0) {
            binding.maxValueLabel.setTextColor(ContextCompat.getColorStateList(context, valueLabelColor))
            binding.minValueLabel.setTextColor(ContextCompat.getColorStateList(context, valueLabelColor))
        }
        if (textLabelColor != 0) {
            binding.maxTextLabel.setTextColor(ContextCompat.getColorStateList(context, textLabelColor))
            binding.minTextLabel.setTextColor(ContextCompat.getColorStateList(context, textLabelColor))
        }
    }

    private fun setLabelTextVisibility(maskTextVisibility: Boolean) {
        val visibility = if (maskTextVisibility) GONE else VISIBLE
        binding.minTextLabel.visibility = visibility
        binding.maxTextLabel.visibility = visibility
    }

    private fun setState() {
        // Copies the enabled state onto each child, at construction and on each setEnabled.
        binding.rangeSlider.isEnabled = isEnabled
        binding.maxValueLabel.isEnabled = isEnabled
        binding.minValueLabel.isEnabled = isEnabled
        binding.maxTextLabel.isEnabled = isEnabled
        binding.minTextLabel.isEnabled = isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setState()
    }

    private fun setTextVisibility() {
        // The first true branch wins: when hideAllText is set, the label flag is not applied here,
        // and when both are false nothing is changed.
        when {
            hideAllText -> {
                setAllTextVisibility(true)
            }
            hideLabelText -> {
                setLabelTextVisibility(true)
            }
        }
    }

    private fun setThumbValues() {
        // Each array item is read as a float, with 0f where it cannot be read; an array holding 20
        // and 80 gives two thumbs at 20 and 80.
        resources.obtainTypedArray(valuesDef).also {
            // Assigns to the slider directly, so the non-empty check in the values setter does not
            // apply here.
            binding.rangeSlider.values = mutableListOf<Float>().apply {
                for (i in 0 until it.length()) {
                    add(it.getFloat(i, 0f))
                }
            }
            it.recycle()
        }
    }

    /**
     * Holds the parent's saved state plus the thumb values.
     */
    class SavedState(
        state: Parcelable?,
        val values: List<Float>
    ) : View.BaseSavedState(state) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            // Written after the super state, which is the order in which CREATOR reads them back.
            out.writeFloatArray(values.toFloatArray())
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                // BaseSavedState reads back what super.writeToParcel wrote, and its super state
                // is this state's.
                override fun createFromParcel(source: Parcel) = SavedState(
                    View.BaseSavedState.CREATOR.createFromParcel(source).superState,
                    source.createFloatArray().toList()
                )
                override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
            }
        }
    }

}
