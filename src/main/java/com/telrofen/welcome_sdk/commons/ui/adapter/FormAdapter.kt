/*
 * Backs a spinner with a list of strings whose first entry is a hint. The private constructor puts
 * the hint ahead of the values, and getView and getDropDownView both go through bindView with
 * different layouts. A ViewHolder kept in each view's tag shows position 0 as a hint with empty
 * text and every other position as text. The inflater comes from a system service whose name is
 * returned by decrypt, a 16-round routine over two-char blocks whose steps are methods looked up
 * by reflection and cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui.adapter

import android.content.Context
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.telrofen.welcome_sdk.CharCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.R
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * The super constructor gets only a layout and no list, so count and items come from the overrides
 * that read items. Callers choose alignment only through the two secondary constructors.
 */
class FormAdapter private constructor(context: Context,
                                      values: List<String>,
                                      hint: String,
                                      private val textAlignment: Int) : ArrayAdapter<Any>(context, R.layout.onboard_sdk_spinner_view) {

    /**
     * Resolved once per adapter at construction. TextUtils.indexOf returns -1 when it finds
     * nothing, so the length passed to decrypt is 15.
     */
    private val inflater: LayoutInflater =
            context.getSystemService(
                    decrypt("", 14 - TextUtils.indexOf("", '0', 0, 0)).intern()
            ) as LayoutInflater
    /**
     * Holds the hint at index 0 followed by the values in their given order, so a position n above
     * 0 shows values[n - 1].
     */
    private val items: MutableList<String> = ArrayList()

    constructor(context: Context,
                values: Array<String>,
                hint: String) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_CENTER)

    // The byte parameter only selects text-start alignment; its value is not used.
    constructor(context: Context,
                values: Array<String>,
                hint: String,
                textAlignment: Byte) : this(context, values.toList(), hint, View.TEXT_ALIGNMENT_TEXT_START)

    /**
     * Runs after the property initializers, so items already exists. The hint goes in first to
     * stay at position 0, and a value equal to the hint is kept as a separate entry.
     */
    init {
        items.add(hint)
        items.addAll(values)
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * An index outside 0 until getCount throws from the list.
     */
    override fun getItem(position: Int): String = itemText(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
            bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_view)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            bindView(position, convertView, parent, R.layout.onboard_sdk_spinner_drop_down_view)

    private fun itemText(position: Int) = items[position]

    /**
     * Reuses convertView when one is given; otherwise it inflates the layout without attaching it
     * and stores a new ViewHolder in its tag. The cast below works because both getView and
     * getDropDownView create their views here.
     */
    private fun bindView(position: Int, convertView: View?, parent: ViewGroup,
                         @LayoutRes layout: Int): View {
        val view: View = convertView ?: inflater.inflate(layout, parent, false).apply {
            tag = ViewHolder(this)
        }

        (view.tag as ViewHolder).bind(itemText(position), position, textAlignment)
        return view
    }

    private class ViewHolder(view: View) {

        /**
         * Both spinner layouts must contain a TextView with the id text.
         */
        private val label: TextView = view.findViewById(R.id.text)

        fun bind(text: String, position: Int, textAlignment: Int) {
            // The first item is the hint.
            if (position == 0) {
                label.hint = text
                label.text = ""
            } else {
                // Clearing the hint matters because a recycled view may have shown position 0
                // before.
                label.hint = ""
                label.text = text
            }

            // Center alignment leaves the layout's own alignment and padding untouched. Start or
            // end alignment sets both side paddings to the form text padding and keeps the top and
            // bottom paddings.
            if (textAlignment == View.TEXT_ALIGNMENT_TEXT_START ||
                    textAlignment == View.TEXT_ALIGNMENT_TEXT_END) {
                val textPadding = label.resources
                        .getDimensionPixelSize(R.dimen.onboard_sdk_ekyc_form_text_padding)

                label.textAlignment = textAlignment
                label.setPadding(textPadding, label.paddingTop, textPadding, label.paddingBottom)
            }
        }
    }

    private companion object {
        /**
         * Holds the byte deltas that decodeName adds to its running value.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * The mix keys are XORed with a long constant and cut to a char before use. The round keys
         * are passed to the reflective round method as they are.
         */
        private val leftMixKey = '\u1343'
        private val leftRoundKey = '\u8b49'
        private val rightMixKey = '\u85dd'
        private val rightRoundKey = '\u9584'

        // Builds a reflective method name from the seed values.
        private fun decodeName(count: Int, offset: Int, seed: Int): String {
            val length = count * 4
            val source = nameBytes
            var index = 3 - offset * 3
            var value = 114 - seed * 6
            val result = ByteArray(length + 1)
            var position = 0
            // A null source replaces the start value with index plus length.
            if (source == null) {
                value = index + length
            }
            while (true) {
                // Slot 0 takes the start value, which is why result is one longer than length.
                // With count 0 the method returns here before it reads nameBytes.
                result[position] = value.toByte()
                if (position == length) {
                    // Masking with 0xFF maps negative bytes to chars 128 to 255 instead of
                    // sign-extending them.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                index++
                value += source!![index]
            }
        }

        // Decodes an encoded string block by block; the round functions are looked up
        // reflectively and cached in CommonConfigBuilder.methodCache.
        private fun decrypt(encrypted: String, length: Int): String {
            // Input is read two chars at a time from the offset in cursor.CameraFacing. Nothing in
            // this method moves that offset except the reflective call after each block, so the
            // loop ends only once that call has advanced it to input.size.
            val input = encrypted.toCharArray()
            val cursor = CharCursor()
            val output = CharArray(input.size)
            cursor.CameraFacing = 0
            val block = CharArray(2)
            while (cursor.CameraFacing < input.size) {
                block[0] = input[cursor.CameraFacing]
                block[1] = input[cursor.CameraFacing + 1]
                // sum falls by 40503 after each round, so each of the 16 rounds mixes with a
                // different value.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = block[0]
                    // Mixes the left char with sum and with the left char shifted left by 4 plus
                    // the cut key. The cached method gets this mix together with block[1], left
                    // ushr 5 and rightRoundKey, and its Char result becomes the new right half.
                    val rightMix = (left.code + sum) xor
                            ((left.code shl 4) + (rightMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val right: Char = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Both halves share key 450110991, so only the first call performs the
                        // lookup. The BuildConfig arguments matter only when the cache misses.
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.BuildConfig(
                                    37 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (26630 - SystemClock.uptimeMillis().sign).toChar(),
                                    3085 - (Process.myTid() shr 22)) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(decodeName(0, 0, 1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, block[1].code, rightMix, left.code ushr 5,
                                rightRoundKey.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, which unwraps what a reflective
                        // target threw, and otherwise rethrows the exception itself.
                        throw e.cause ?: e
                    }
                    block[1] = right

                    // Uses the right half computed just above, so within a round the two halves
                    // must be updated in this order.
                    val leftMix = (right.code + sum) xor
                            ((right.code shl 4) + (leftMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val newLeft: Char = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.BuildConfig(
                                    View.combineMeasuredStates(0, 0) + 37,
                                    (26630 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                                    3085 - Color.argb(0, 0, 0, 0)) as Class<*>
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(decodeName(0, 0, 1), intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, left.code, leftMix, right.code ushr 5,
                                leftRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                // The finished block is stored at the current offset before the cursor method
                // runs.
                val position = cursor.CameraFacing
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val owner = CommonConfigBuilder.BuildConfig(
                                36 - TextUtils.lastIndexOf("", '0', 0),
                                (26629 - TextUtils.indexOf("", "", 0)).toChar(),
                                3085 - (Process.myPid() shr 22)) as Class<*>
                        // A separate cache key and a name from seed 0 select the two-argument
                        // method that receives the cursor twice.
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(output, 0, length)
        }
    }
}
