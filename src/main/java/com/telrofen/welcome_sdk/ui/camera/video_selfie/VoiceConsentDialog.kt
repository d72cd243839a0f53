/*
 * Shows a dialog with a description formatted from a context string and two buttons. Each button
 * reports to an optional listener and then closes the dialog. newInstance stores the context
 * string in the fragment's arguments under a key built by decodeKeyString, and onCreateView reads
 * it back under a key built by decodeChars. Both decoders and both name builders work on tables
 * and keys held in the companion. They call helpers that are resolved by reflection and cached in
 * CommonConfigBuilder.methodCache, and they return their text in slot 0 of a one-element array.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecoderCursor
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.databinding.OnboardSdkDialogVoiceConsentBinding
import java.lang.reflect.Method

/**
 * File-level values that only this file can see; they are initialized together when the file's
 * top-level properties first load.
 */
private var dataBytes: ByteArray = byteArrayOf()

private var counterA: Int = 824697237

private var counterB: Int = -1141920296

private val spoofThreshold: Int = 1

private var counterC: Int = -524716031

/**
 * Works out to (1 + 71) mod 128 = 72.
 */
private val spoofLimit: Int = (spoofThreshold + 0x47) % 0x80

/**
 * Runs its platform calls once during that initialization and keeps only Unit.
 */
private val initialized: Unit = run {
    TextUtils.lastIndexOf("", '0')
    SystemClock.elapsedRealtimeNanos()
    TextUtils.lastIndexOf("", '0')
    View.resolveSizeAndState(0, 0, 0)
    Color.green(0)
}

class VoiceConsentDialog : DialogFragment() {
    /**
     * The listener lives only in this field, not in the arguments, so an instance that the
     * FragmentManager recreates starts with null until setVoiceConsentDialogListener is called
     * again. Both click handlers check for null.
     */
    private var listener: VoiceConsentDialogListener? = null
    /**
     * Set in onCreateView; it is null before the view has been created.
     */
    private var binding: OnboardSdkDialogVoiceConsentBinding? = null

    /**
     * Returns the listener last passed to setVoiceConsentDialogListener, or null if none was set.
     */
    fun getVoiceConsentDialogListener(): VoiceConsentDialogListener? {
        val i = counter + 55
        flag = i % 128
        val listener: VoiceConsentDialogListener?
        if (i % 2 == 0) {
            listener = this.listener
            val i2 = 7 / 0
        } else {
            listener = this.listener
        }
        return listener
    }

    /**
     * Builds the base dialog and turns off closing by outside touches. When the dialog has a
     * window, it also gives that window a transparent background, since color 0 has zero alpha, so
     * only the inflated layout is drawn.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        flag = (counter + 95) % 128
        val onCreateDialog = super.onCreateDialog(savedInstanceState)
        onCreateDialog.setCanceledOnTouchOutside(false)
        val window = onCreateDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(0))
        } else {
            flag = (counter + 69) % 128
        }
        return onCreateDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates from the fragment's own layoutInflater rather than the inflater argument and
        // does not attach to container; the fragment attaches the returned root.
        binding = OnboardSdkDialogVoiceConsentBinding.inflate(layoutInflater)
        val arguments = arguments
        val contextText: String?
        if (arguments != null) {
            // decodeChars rebuilds the argument key. getString falls back to "" when the bundle
            // has no entry for it, and a missing bundle leaves contextText null.
            val out = arrayOfNulls<Any>(1)
            decodeChars("", intArrayOf(), false, out)
            contextText = arguments.getString((out[0] as String).intern(), "")
            counter = (flag + 23) % 128
        } else {
            contextText = null
        }
        val outs = binding ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        // Integer.MAX_VALUE lifts any line limit from the layout, so the whole description is
        // shown.
        outs.descriptionText.maxLines = Integer.MAX_VALUE
        // The resource is formatted with contextText through String.format, so a null contextText
        // appears as the text "null".
        outs.descriptionText.text = requireContext().resources.getString(ResourceIds.string.onboard_sdk_video_selfie_voice_consent_dialog_description, contextText)
        val spannableString = SpannableString(requireContext().resources.getString(ResourceIds.string.onboard_sdk_voice_consent_dialog_button_try_again))
        // Underlines the whole label, from index 0 to its length, with flags 0.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        outs.tryAgainButton.text = spannableString
        // Both handlers pass this dialog to companion functions, which tell the listener and then
        // dismiss.
        outs.tryAgainButton.setOnClickListener {
            onTryAgainClick(this, it)
        }
        outs.doneButton.setOnClickListener {
            onDoneClick(this, it)
        }
        val binding2 = binding
        if (binding2 == null) {
            val i = counter + 71
            flag = i % 128
            throw UninitializedPropertyAccessException("lateinit property binding has not been initialized")
        }
        val layout: ConstraintLayout = binding2.root
        val i = flag + 15
        counter = i % 128
        if (i % 2 != 0) {
            val i2 = 70 / 0
        }
        return layout
    }

    /**
     * Replaces any earlier listener. With null, the buttons only dismiss the dialog.
     */
    fun setVoiceConsentDialogListener(voiceConsentDialogListener: VoiceConsentDialogListener?) {
        val flagValue = flag
        this.listener = voiceConsentDialogListener
        val i2 = flagValue + 103
        counter = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * encodedBytes and charTable feed buildName and decodeChars. The companion-prefixed
         * tables, shortTable, keyBytes and the three keys feed buildCompanionName and
         * decodeKeyString.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeKey = 0
        private var charTable: CharArray? = null
        private var cursorA = 0
        private var cursorB = 0
        private var counter = 0
        private var flag = 0

        private var companionBytes: ByteArray? = null
        private var companionDecodeKey = 0
        private var shortTable: ShortArray? = null
        private var companionCursorA = 0
        private var companionCursorB = 0
        private var instanceCounter = 0
        private var instanceFlag = 0
        private var offsetKey = 0
        private var shiftKey = 0
        private var seedKey = 0
        private var keyBytes: ByteArray? = null

        // Mask applied to every table entry and key during decoding.
        private const val XOR_MASK = 0x8c09094e0b97869L

        /**
         * Runs once when the companion is first used and fills every table before any decoder or
         * name builder reads it.
         */
        init {
            initTables()
            cursorA = 0
            cursorB = 1
            counter = 0
            flag = 1
            resetCharTable()

            initCompanionTables()
            companionCursorA = 0
            companionCursorB = 1
            instanceCounter = 0
            instanceFlag = 1
            // shiftKey seeds the length helper and is added to stored lengths. offsetKey seeds the
            // index helper and shifts the start position. seedKey seeds the first-character
            // helper.
            offsetKey = -498426686
            shiftKey = -524715989
            seedKey = 1446984893
            keyBytes = ByteArray(0)

            counter = (flag + 31) % 128
        }

        private fun initTables() {
            encodedBytes = ByteArray(0)
            decodeKey = 138
        }

        private fun resetCharTable() {
            charTable = CharArray(0)
        }

        private fun initCompanionTables() {
            companionBytes = ByteArray(0)
            companionDecodeKey = 47
        }

        /**
         * Calls the listener before dismissing, so the callback runs while the dialog is still
         * showing; with no listener it only dismisses.
         */
        private fun onTryAgainClick(dialog: VoiceConsentDialog, view: View?) {
            val i = counter + 85
            flag = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val listener = dialog.listener
            if (listener != null) {
                listener.onVoiceConsentDialogTryAgainButtonClick()
            } else {
                counter = (flag + 55) % 128
            }
            dialog.dismiss()
        }

        /**
         * Follows the same order as onTryAgainClick: the done callback when a listener exists,
         * then dismiss.
         */
        private fun onDoneClick(dialog: VoiceConsentDialog, view: View?) {
            flag = (counter + 65) % 128
            val listener = dialog.listener
            if (listener != null) {
                flag = (counter + 17) % 128
                listener.onVoiceConsentDialogDoneButtonClick()
            }
            dialog.dismiss()
            flag = (counter + 73) % 128
        }

        // Decodes a string from the character table; the result is stored in out[0].
        private fun decodeChars(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            cursorA = (cursorB + 41) % 128
            // When source is non-null, its ISO-8859-1 bytes give one flag per output character. A
            // flag of 1 picks one two-int helper, and any other value picks a different one.
            val flags = source?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecoderCursor()
            // params holds start, length, shift and rotation in that order. start + length must
            // fit inside charTable, and rotation must not exceed length, or an arraycopy throws
            // IndexOutOfBoundsException.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = charTable
            // Each charTable entry is mapped through a cached one-int reflective helper into a new
            // array, so the stored table is never changed.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val value = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-988135443]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                78 - android.os.Process.getGidForName(""),
                                (TextUtils.lastIndexOf("", '0') + 11006).toChar(),
                                -16775637 - Color.rgb(0, 0, 0)
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(buildName(b, b.toInt(), encodedBytes!!.size.toByte().toShort()), Int::class.javaPrimitiveType)
                            cache[-988135443] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Takes length characters beginning at start out of the mapped table.
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val result = CharArray(length)
                cursor.index = 0
                cursorA = (cursorB + 95) % 128
                // previous starts at NUL and then holds the last output character, so each helper
                // sees the current table char together with the result before it.
                var previous = '\u0000'
                while (true) {
                    val index = cursor.index
                    if (index >= length) {
                        chars = result
                        break
                    }
                    if (flags[index].toInt() == 1) {
                        cursorB = (cursorA + 55) % 128
                        val current = chars[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val classId = 73 - TextUtils.lastIndexOf("", '0', 0)
                                val classKey = (30965 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.resolveClass(
                                    classId,
                                    classKey,
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 372
                                ) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = value
                    } else {
                        val current = chars[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    MotionEvent.axisFromString("") + 40,
                                    (17519 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                                    (android.os.Process.myTid() shr 22) + 1993
                                ) as Class<*>
                                val b: Byte = 0
                                val name = buildName(b, b.toInt(), b.toShort())
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        result[index] = value
                    }
                    previous = result[cursor.index]
                    // The loop never advances cursor.index on its own; this helper, which receives
                    // the cursor as both arguments, decides the next index.
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val complexValue = TypedValue.complexToFloat(0)
                            val type = CommonConfigBuilder.resolveClass(
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 42,
                                ((if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 48504).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 2072
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(buildName(b, b.toInt(), (b + 3).toByte().toShort()), Any::class.java, Any::class.java)
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation. With length 5, rotation 2 and "abcde", split is 3 and the
            // result is "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Writes the characters in reverse order, so "cdeab" becomes "baedc".
            if (reverse) {
                val i = cursorB + 113
                cursorA = i % 128
                val reversed = CharArray(length)
                var position = 0
                while (true) {
                    cursor.index = position
                    position = cursor.index
                    if (position >= length) {
                        break
                    }
                    reversed[position] = chars[length - position - 1]
                    position++
                }
                chars = reversed
            }
            // Subtracts params[2] from every char code, so a shift of 3 turns 'd' into 'a'.
            if (shift > 0) {
                cursor.index = 0
                while (true) {
                    var index = cursor.index
                    if (index >= length) {
                        break
                    }
                    cursorB = (cursorA + 99) % 128
                    val step = cursorB
                    chars[index] = chars[index] - params[2]
                    index++
                    cursor.index = index
                    cursorA = (step + 45) % 128
                }
            }
            out[0] = String(chars)
        }

        // Builds a reflective member name from the encoded byte table.
        private fun buildName(base: Byte, count: Int, offset: Short): String {
            // Writes 1 - count * 3 bytes. The first is offset + 107, and each later byte is the
            // previous one minus the next encodedBytes entry, read from index 4 - base * 2. Every
            // caller passes count 0, so one byte is written and the table is never read.
            val table = encodedBytes
            var value = offset + 107
            val scaled = count * 3
            var position = 3 - base * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (table == null) {
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = -table!![position] + value
            }
        }

        // Decodes a string from the key tables; the result is stored in out[0].
        private fun decodeKeyString(seed: Int, mask: Byte, salt: Short, lengthKey: Int, offset: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            val key = shiftKey
            // The raw length comes from the cached two-int helper called with lengthKey and
            // shiftKey.
            var count: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val type = CommonConfigBuilder.resolveClass(
                        40 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        (17520 - Color.argb(0, 0, 0, 0)).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1993
                    ) as Class<*>
                    val b: Byte = 0
                    val name = buildCompanionName(b.toShort(), b, (b.toInt() or 0x37).toByte().toShort())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, lengthKey, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val extra: Int
            // -1 means the length is stored in keyBytes or shortTable. extra then becomes 1 and
            // moves the start index one slot further.
            if (count == -1) {
                companionCursorA = (companionCursorB + 85) % 128
                extra = 1
            } else {
                extra = 0
            }
            if (extra != 0) {
                val i = companionCursorB + 51
                companionCursorA = i % 128
                if (i % 2 != 0) {
                    throw NullPointerException()
                }
                // Each keyBytes entry is passed through the cached one-int helper into a new
                // array; a non-null result selects the byte path below.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val b = bytes[index]
                        val value = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-987807742]
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    TextUtils.lastIndexOf("", '0') + 80,
                                    (11005 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                    1579 - ExpandableListView.getPackedPositionGroup(0L)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = type.getMethod(buildCompanionName(zero.toShort(), zero, zero.toShort()), Int::class.javaPrimitiveType)
                                cache[-987807742] = method
                            }
                            (method as Method).invoke(null, b.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = keyBytes
                    val keyOffset = offsetKey
                    val position = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1293342587]
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                (KeyEvent.getMaxKeyCode() shr 16) + 39,
                                (TextUtils.indexOf("", "") + 17520).toChar(),
                                MotionEvent.axisFromString("") + 1994
                            ) as Class<*>
                            val b: Byte = 0
                            val name = buildCompanionName(b.toShort(), b, (b.toInt() or 0x37).toByte().toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1293342587] = method
                        }
                        (method as Method).invoke(null, offset, keyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Stored byte XOR 0x69, plus shiftKey XORed with the constant's low 32 bits,
                    // cut to a signed byte. For example, an XORed byte of 5 and a key term of -2
                    // give 3.
                    count = ((source!![position].toLong() xor XOR_MASK).toInt().toByte()
                            + (shiftKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Without keyBytes, the length is a shortTable entry XORed with 0x7869 and
                    // added to the key term, then cut to a signed 16-bit value.
                    count = ((shortTable!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (shiftKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, and out[0] gets "".
            if (count > 0) {
                // Start of the backward read: offset 10, count 3, a key term of 0 and extra 1 give
                // position 12.
                state.position = offset + count - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() + extra
                val keySeed = seedKey
                // The four-argument helper, given state, seed, seedKey and builder, produces the
                // first character. state.current is then appended to the StringBuilder it returns.
                val appended = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[1823500468]
                    if (method == null) {
                        val classId = (android.os.Process.myPid() shr 22) + 32
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val type = CommonConfigBuilder.resolveClass(
                            classId,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 2157
                        ) as Class<*>
                        val b: Byte = 0
                        val name = buildCompanionName(b.toShort(), b, companionBytes!![2].toShort())
                        method = type.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[1823500468] = method
                    }
                    (method as Method).invoke(null, state, seed, keySeed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // Builds a copy of keyBytes with every byte XORed with 0x69; whether it exists
                // selects the byte path for the loop.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        companionCursorA = (companionCursorB + 37) % 128
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                var next: Int
                val useBytes: Int
                if (bytes != null) {
                    companionCursorA = (companionCursorB + 85) % 128
                    next = 1
                    useBytes = 1
                } else {
                    next = 1
                    useBytes = 0
                }
                // Adds count - 1 characters, reading state.position backward. Each one is the
                // previous code plus the entry after the XOR, salt and mask are applied. For
                // example, previous 'a' and a term of 2 give 'c'.
                while (true) {
                    state.counter = next
                    if (state.counter >= count) {
                        break
                    }
                    var step = companionCursorB
                    companionCursorA = (step + 81) % 128
                    if (useBytes != 0) {
                        val b = (keyBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((b + salt).toByte().toInt() xor mask.toInt())).toChar()
                        step += 121
                        companionCursorA = step % 128
                    } else {
                        val s = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((s + salt).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.counter + 1
                }
            }
            out[0] = builder.toString()
        }

        /**
         * Creates the dialog with contextText in its arguments, which the FragmentManager keeps
         * across recreation; the listener has to be set separately.
         */
        fun newInstance(contextText: String): VoiceConsentDialog {
            val dialog = VoiceConsentDialog()
            val bundle = Bundle()
            val seed = 1232714641 - KeyEvent.getDeadChar(0, 0)
            val mask = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val salt = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
            val lengthKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 67
            val offset = TextUtils.getOffsetAfter("", 0) - 49538219
            val out = arrayOfNulls<Any>(1)
            // The bundle key is decoded from platform calls on zero or empty input plus fixed
            // constants, and the interned result is used as the key.
            decodeKeyString(seed, mask, salt, lengthKey, offset, out)
            bundle.putString((out[0] as String).intern(), contextText)
            dialog.arguments = bundle
            val i = instanceCounter + 17
            instanceFlag = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return dialog
        }

        // Builds a reflective member name from the companion's encoded byte table.
        private fun buildCompanionName(base: Short, count: Byte, offset: Short): String {
            // Writes count * 2 + 1 bytes. The first is 122 - offset, and each later byte is the
            // previous one plus the next companionBytes entry from index 4 - base * 2. Every
            // caller passes count 0, so one byte is written without reading the table.
            val table = companionBytes
            var value = 122 - offset
            val last = count * 2
            var position = 3 - base * 2
            val result = ByteArray(last + 1)
            var index: Int
            if (table == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += table!![position]
            }
        }
    }
}
