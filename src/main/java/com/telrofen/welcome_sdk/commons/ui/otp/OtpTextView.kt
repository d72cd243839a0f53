/*
 * Implements a one-time-code entry view in which a single child OTPChildEditText holds the real
 * text and a row of ItemView boxes only shows it, one character per box. Each constructor creates
 * the edit text first and then reads XML attributes, so setupViews can attach filters and a
 * watcher to it and add the box row. Every edit goes through the input filters (character pattern,
 * length cap, upper-casing), then the watcher notifies otpListener, fills the boxes and highlights
 * the next empty one. The companion's decodeString builds the filter pattern and the error message
 * at run time through reflected methods cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.R

import java.lang.reflect.Method
import java.util.regex.Pattern

class OtpTextView : FrameLayout {

    /**
     * Number of boxes and the maximum text length; read from attributes with a default of 4, and
     * setupViews throws when it is zero or negative.
     */
    private var length = 0
    /**
     * Assigned in every constructor before readAttributes, because setupViews configures and adds
     * this instance.
     */
    private lateinit var editText: OTPChildEditText
    /**
     * Stays null until setupViews gives it a fresh list; setOTP(CharSequence) and highlight do
     * nothing while it is null.
     */
    private var boxes: MutableList<ItemView>? = null

    constructor(context: Context) : super(context) {
        editText = OTPChildEditText(context)
        // With null attrs the styleable defaults still apply, so this view gets 4 boxes.
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        editText = OTPChildEditText(context)
        readAttributes(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        editText = OTPChildEditText(context)
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.onboard_sdk_OtpTextView)
        applyAttributes(typedArray, attrs)
        // Recycled only after applyAttributes returns, because setupViews reads every attribute
        // value it needs synchronously from this array.
        typedArray.recycle()
    }

    private fun applyAttributes(typedArray: TypedArray, attrs: AttributeSet?) {
        length =
            typedArray.getInt(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_length, 4)
        // setupViews unpacks its argument by position as [view, typedArray, attrs], so the order
        // here must match.
        setupViews(arrayOf(this, typedArray, attrs))
    }

    @Suppress("unused")
    private fun applyStyle(typedArray: TypedArray, attrs: AttributeSet?) {
        setupViews(arrayOf(this, typedArray, attrs))
    }

    fun requestOtpFocus() {
        editText.requestFocus()
    }

    /**
     * Reads the edit text, which holds the real value; the boxes only mirror it.
     */
    fun getOTP(): String {
        val text: Editable? = editText.text
        return text.toString()
    }

    fun setImeOptions(imeOptions: Int) {
        editText.imeOptions = imeOptions
    }

    /**
     * Only repaints the boxes and leaves the edit text unchanged; with 4 boxes and text "12" the
     * boxes become "1", "2", "", "", and characters past the last box are dropped.
     */
    fun setOTP(text: CharSequence) {
        if (boxes != null) {
            for (i in boxes!!.indices) {
                if (i < text.length) {
                    boxes!![i].setText(text[i].toString())
                } else {
                    boxes!![i].setText("")
                }
            }
        }
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * The same listener goes to both this frame and the child edit text, so a touch on either one
     * reaches it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: View.OnTouchListener) {
        super.setOnTouchListener(l)
        editText.setOnTouchListener(l)
    }

    private fun addTextWatcher(editText: OTPChildEditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Order matters: the interaction callback runs first, then completion, then the
            // repaint; typing the 4th character of a 4-box view calls onOTPComplete("1234") before
            // highlight(4).
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                otpListener?.onInteractionListener()
                if (otpListener != null && s.length == length) {
                    otpListener!!.onOTPComplete(s.toString())
                }
                // s is a CharSequence, so this picks the box-painting overload rather than
                // setOTP(String), which would write the edit text again.
                setOTP(s)
                highlight(s.length)
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    /**
     * Puts box focussedAt in state 1 and every other box in state 0; with 4 boxes, focussedAt 2
     * activates index 2, while focussedAt 4 (all filled) matches no index, so the check below
     * keeps the last box active.
     */
    private fun highlight(focussedAt: Int) {

        if (boxes != null) {
            for (i in boxes!!.indices) {
                if (i == focussedAt) {
                    boxes!![i].setViewState(1)
                } else {
                    boxes!![i].setViewState(0)
                }
            }
            if (focussedAt == boxes!!.size) {
                boxes!![boxes!!.size - 1].setViewState(1)
            }
        }
    }

    /**
     * When null, both the interaction and completion callbacks are skipped.
     */
    var otpListener: OTPListener? = null

    /**
     * A String argument resolves to this overload; it writes the edit text, and the watcher then
     * repaints the boxes.
     */
    fun setOTP(otp: String) {
        editText.setText(otp)
    }

    /**
     * Clears the Editable in place so the text watcher runs and the boxes empty out.
     */
    fun clearOTP() {
        val text = editText.text
        text?.clear()
    }

    companion object {

        /**
         * Set by the init block below before any companion method reads them.
         */
        private var decodeTable: ByteArray? = null
        private var decodeSeed = 0
        private var decodeKey = 0

        /**
         * Runs before the first use of the companion, so the table and key exist before setupViews
         * or decodeString run.
         */
        init {
            initDecodeTables()
            initDecodeKey()
        }

        /**
         * Takes the packed [view, typedArray, attrs] array from applyAttributes and builds the
         * filters, the watcher, the edit text and the box row; the return value is always null.
         */
        private fun setupViews(`object`: Array<out Any?>): Any? {
            val otpTextView = `object`[0] as OtpTextView
            val typedArray = `object`[1] as TypedArray
            val attrs = `object`[2] as AttributeSet?
            otpTextView.boxes = ArrayList()

            // A zero or negative length is rejected before any child view is added.
            if (otpTextView.length <= 0) {
                val uptime = SystemClock.uptimeMillis()
                // The message text is produced by decodeString and interned.
                throw IllegalStateException(
                    decodeString(
                        false,
                        34 - TextUtils.lastIndexOf("", '0', 0),
                        (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 40,
                        214 - TextUtils.lastIndexOf("", '0'),
                        ""
                    ).intern()
                )
            } else {
                // Optional initial code; a missing value becomes "" below.
                val otp = typedArray.getString(R.styleable.onboard_sdk_OtpTextView_onboard_sdk_otp)
                // Box width and height both default to 48dp.
                val width = typedArray.getDimension(
                    R.styleable.onboard_sdk_OtpTextView_onboard_sdk_width,
                    Utils.dpToPx(otpTextView.context, 48).toFloat()
                ).toInt()
                val height = typedArray.getDimension(
                    R.styleable.onboard_sdk_OtpTextView_onboard_sdk_height,
                    Utils.dpToPx(otpTextView.context, 48).toFloat()
                ).toInt()
                // The -1dp default keeps an unset uniform margin out of the margin > 0 branch, so
                // the per-side values (4dp each by default) apply; setting box_margin to 8dp puts
                // 8dp on all four sides instead.
                val margin = typedArray.getDimension(
                    R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin,
                    Utils.dpToPx(otpTextView.context, -1).toFloat()
                ).toInt()
                val marginLeft =
                    typedArray.getDimension(
                        R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_left,
                        Utils.dpToPx(otpTextView.context, 4).toFloat()
                    ).toInt()
                val marginRight =
                    typedArray.getDimension(
                        R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_right,
                        Utils.dpToPx(otpTextView.context, 4).toFloat()
                    ).toInt()
                val marginTop =
                    typedArray.getDimension(
                        R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_top,
                        Utils.dpToPx(otpTextView.context, 4).toFloat()
                    ).toInt()
                val marginBottom =
                    typedArray.getDimension(
                        R.styleable.onboard_sdk_OtpTextView_onboard_sdk_box_margin_bottom,
                        Utils.dpToPx(otpTextView.context, 4).toFloat()
                    ).toInt()

                val layoutParams =
                    LinearLayout.LayoutParams(width, height)
                if (margin > 0) {
                    layoutParams.setMargins(margin, margin, margin, margin)
                } else {
                    layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
                }


                // The edit text spans the full width, wraps its height and is centred.
                val paramsForET =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                paramsForET.gravity = Gravity.CENTER

                // Filters run in this order: the character check, a cap at length characters (so
                // longer pasted text is cut), then conversion to upper case.
                otpTextView.editText.filters = arrayOf<InputFilter>(
                    createInputFilter(), InputFilter.LengthFilter(otpTextView.length),
                    InputFilter.AllCaps()
                )
                // The watcher is attached before the final setOTP call, so initial text from
                // attributes also fills the boxes.
                otpTextView.addTextWatcher(otpTextView.editText)
                // The edit text is added before the box row, so the row is the later child in this
                // FrameLayout.
                otpTextView.addView(otpTextView.editText, paramsForET)

                val paramsForItemView =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                val itemViewLayout = LinearLayout(otpTextView.context)
                otpTextView.addView(itemViewLayout, paramsForItemView)
                //noinspection ConstantConditions
                for (i in 0 until otpTextView.length) {
                    // Every box gets this view's own attrs, so box styling comes from the same XML
                    // element; each box starts in state 0.
                    val itemView1 = ItemView(otpTextView.context, attrs)
                    itemView1.setViewState(0)
                    itemViewLayout.addView(itemView1, i, layoutParams)
                    if (otpTextView.boxes != null) {
                        //noinspection ConstantConditions
                        otpTextView.boxes!!.add(itemView1)
                    }
                }
                // A String argument, so this writes the edit text, and the watcher fills the boxes
                // from it.
                if (otp != null) {
                    otpTextView.setOTP(otp)
                } else {
                    otpTextView.setOTP("")
                }

                return null
            }
        }

        // Rejects the input when any of its characters does not match the decoded pattern
        private fun filterInput(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Checks source[start, end) one character at a time; with a pasted "12a4", one failing
            // character rejects the whole insert, not just that character.
            var i = start
            while (i < end) {
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                // The pattern is decoded and compiled again for each character checked.
                val pattern = Pattern.compile(
                    decodeString(
                        true,
                        29 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        64 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        AndroidCharacter.getMirror('0').code + 159,
                        ""
                    ).intern()
                )
                if (!pattern.matcher(source[i].toString()).matches()) {
                    return ""
                }
                i++
            }
            return null
        }

        private fun createInputFilter(): InputFilter {
            return InputFilter { source, start, end, dest, dstart, dend ->
                filterInput(source, start, end, dest, dstart, dend)
            }
        }

        /**
         * Builds a string of the given length from encoded. Each character gets offset added and
         * then passes, together with decodeKey, through a reflected static method; the result is
         * then rotated left by shift and, when reverse is true, reversed.
         */
        private fun decodeString(
            reverse: Boolean,
            shift: Int,
            length: Int,
            offset: Int,
            encoded: String?
        ): String {
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // The loop body never increments state.index itself; it advances only through the
            // reflected call made with state at the end of each pass.
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                result[position] = (offset + state.current.code).toChar()
                // Both reflected methods are resolved through resolveClass only on a cache miss
                // and are stored under fixed keys, so later calls reuse the cached Method.
                val methodCache = CommonConfigBuilder.methodCache
                val decoded = try {
                    var charMethod = methodCache[597457832]
                    if (charMethod == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val holder = CommonConfigBuilder.resolveClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 44,
                            (9459 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            2397 - Color.green(0)
                        ) as Class<*>
                        charMethod = holder.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache[597457832] = charMethod
                    }
                    (charMethod as Method).invoke(null, result[position].code, decodeKey) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing its cause gives the caller the original exception.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var advanceMethod = methodCache[182075930]
                    if (advanceMethod == null) {
                        val friction = ViewConfiguration.getScrollFriction()
                        val holder = CommonConfigBuilder.resolveClass(
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 47,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2532
                        ) as Class<*>
                        advanceMethod = holder.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        methodCache[182075930] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A left rotation: copy[shift, length) moves to the front and copy[0, shift) to the
            // end; with length 5 and shift 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                state.shift = shift
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                // Fills reversed from the end of result; as above, state.index advances only
                // through the reflected call.
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var advanceMethod = methodCache[182075930]
                        if (advanceMethod == null) {
                            val holder = CommonConfigBuilder.resolveClass(
                                48 - Color.blue(0),
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                Color.alpha(0) + 2532
                            ) as Class<*>
                            advanceMethod = holder.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                            methodCache[182075930] = advanceMethod
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }

        /**
         * Builds an ISO-8859-1 string of i*4+1 bytes. Every call here passes i = 0, so the loop
         * writes one byte and returns before decodeTable is indexed; that byte depends on s2 when
         * a table exists and on decodeStep otherwise.
         */
        private fun decodeName(s: Short, i: Int, s2: Short): String {
            var decodeStep =
                4 - s * 3
            val bs = ByteArray(i * 4 + 1)
            var index2 = s2 * 3 + 98
            val buffer = decodeTable
            if (buffer == null) {
                index2 = -decodeStep + i * 4 + 1
                decodeStep++
            }

            var i3 = 0
            while (true) {
                bs[i3] = index2.toByte()
                if (++i3 == i * 4 + 1) return String(bs, Charsets.ISO_8859_1)
                val b = buffer!![decodeStep++]
                index2 = -b + index2
            }
        }

        /**
         * Called from the companion init so the table and seed are set before decodeName reads the
         * table.
         */
        private fun initDecodeTables() {
            decodeTable = ByteArray(0)
            decodeSeed = 46
        }

        /**
         * This key is passed, with each shifted character, to the reflected method in
         * decodeString.
         */
        private fun initDecodeKey() {
            decodeKey = -778713823
        }
    }
}
