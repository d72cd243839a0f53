/*
 * FlowIndexItem holds an id and a name, gives value equality and a hash over both fields, and
 * builds its text form from three fragments that decodeString produces at runtime. Every method
 * also steps the companion's shared counters modulo 128, and these steps never feed into hashCode
 * or toString results. decodeString walks the encoded input one character at a time, calls helper
 * methods found by reflection, and caches them in CommonConfigBuilder.methodCache under integer
 * keys, so only the first use of each key pays for the class load and method lookup.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState

import java.lang.reflect.Method

@Suppress("CanBeParameter")
class FlowIndexItem(private val id: String, private val name: String)
{
    /**
     * For two distinct objects of this type, the result is true only when both id and name match
     * by String equality; id is checked first, so a differing id decides the result without
     * comparing names.
     */
    override fun equals(other: Any?): Boolean
    {
        return if (this === other)
        {
            Companion.state = (Companion.otherState + 31) % 128
            (Companion.otherState + 31) % 2 == 0
        }
        else if (other !is FlowIndexItem)
        {
            Companion.state = (Companion.otherState + 95) % 128
            false
        }
        else
        {
            if (id != other.id)
            {
                val step = Companion.state + 11
                Companion.otherState = step % 128
                if (step % 2 == 0)
                {
                    44 / 0
                }
                false
            }
            else if (name != other.name)
            {
                Companion.otherState = (Companion.state + 93) % 128
                false
            }
            else true
        }
    }

    /**
     * Combines both fields, which keeps it consistent with equals; for example id "a" (hash 97)
     * and name "b" (hash 98) give 97 * 31 + 98 = 3105.
     */
    override fun hashCode(): Int
    {
        // The counter updates before and after the computation do not change the returned value.
        Companion.state = (Companion.otherState + 117) % 128
        val s = id.hashCode() * 31 + name.hashCode()
        Companion.otherState = (Companion.state + 63) % 128
        return s
    }

    /**
     * Each decodeString call writes its text into index 0 of the one-element array passed to it,
     * so each array is read only after its call returns.
     */
    override fun toString(): String
    {
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", ExpandableListView.getPackedPositionChild(0L) - 1387118538,
            (AndroidCharacter.getMirror('0').code + 27567).toChar(), "", "", prefix)
        val separator = arrayOfNulls<Any>(1)
        decodeString("", ExpandableListView.getPackedPositionGroup(0L) - 1972980480,
            View.resolveSizeAndState(0, 0, 0).toChar(), "", "", separator)
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", -1045779965 - TextUtils.getOffsetAfter("", 0),
            (Color.argb(0, 0, 0, 0) + 21470).toChar(), "", "", suffix)
        // The capacity is only an initial size hint, since StringBuilder grows as needed; the
        // order is prefix, id, separator, name, suffix.
        return StringBuilder(43 + 7 + 7).append((prefix[0] as String).intern()).append(id).append((separator[0] as String).intern()).append(name).append((suffix[0] as String).intern()).toString().also {
            Companion.state = (Companion.otherState + 83) % 128
        }
    }

    /**
     * Shared by all instances: the counters and the key fields used in decodeString's final step
     * are process-wide mutable values.
     */
    companion object {
        //region <----- Encrypted string data ----->
        private var stateIndex = 0
        private var nextState = 0
        private var state = 0
        private var otherState = 0
        /**
         * key, keyInt and keyChar are each combined with the mask in decodeString's last XOR step.
         */
        private var key: Long = 1860577704394191776L
        private var keyInt = -555293623
        private var keyChar = '\uE449'
        private var encodedData: ByteArray? = null
        private var initialSeed = 0

        /**
         * Sets the byte table that decodeText reads and the seed value; init calls this before it
         * resets the counters and keys.
         */
        private fun initTables() {
            encodedData = byteArrayOf()
            initialSeed = 246
        }

        init {
            initTables()
            stateIndex = 0
            nextState = 1
            state = 0
            otherState = 1
            key = 1860577704394191776L
            keyInt = -555293623
            keyChar = '\uE449'
        }
        //endregion

        // Builds a short string from the encoded byte table.
        private fun decodeText(index: Int, start: Short, length: Short): String {
            // The output buffer has 1 - index * 3 bytes, so with index 0 it holds one byte. For
            // that case the first byte is length + 112, and the method returns before it reads the
            // table.
            val byteCount = index * 3
            var value = length + 112
            var position = 3 - start * 2
            val bytes = encodedData
            val out = ByteArray(1 - byteCount)
            val last = 0 - byteCount
            var i = -1
            // A null table only changes the starting value to position minus value; it does not
            // stop the loop.
            if (bytes == null) {
                value = position + -value
            }
            while (true) {
                i++
                out[i] = value.toByte()
                if (i == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value += -bytes!![position]
            }
        }

        // Decrypts [encoded] with the two key strings; the result is stored in result[0].
        private fun decodeString(
            keySource: String?, offset: Int, seed: Char, keyText: String?, encoded: String?, result: Array<Any?>
        ) {
            // keyText and keySource must be non-null, because the !! further down throws a
            // NullPointerException if either is missing.
            nextState = (stateIndex + 91) % 128
            val input = encoded?.toCharArray()
            val keyChars = if (keyText != null) {
                val step = stateIndex + 69
                nextState = step % 128
                if (step % 2 == 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keyText.toCharArray()
            } else {
                null
            }
            val tableChars = if (keySource != null) {
                nextState = (stateIndex + 95) % 128
                keySource.toCharArray()
            } else {
                null
            }
            val decoder = DecodeState()
            // The loop changes keyCopy and table in place, so it works on copies and leaves the
            // caller's arrays unchanged.
            val keyCopy = keyChars!!.copyOf()
            val table = tableChars!!.copyOf()
            // Needs at least one key char and three table chars; the seed changes the first key
            // char and the offset shifts the third table char.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            table[2] = (table[2].code + offset).toChar()
            // output has the same length as the input, one char for each encoded char.
            val length = input!!.size
            val output = CharArray(length)
            val mask = -0x5818561921191bb7L
            // The reflected helpers receive decoder and read or update its fields, so index has to
            // be set before the loop starts.
            decoder.index = 0
            while (decoder.index < length) {
                nextState = (stateIndex + 75) % 128
                val cache = CommonConfigBuilder.methodCache
                val first: Int
                val second: Int
                try {
                    // This lookup is cached under a fixed key: on a miss it loads the class,
                    // resolves the method and stores it, and later iterations and calls reuse the
                    // stored method.
                    var method = cache[-741942535]
                    if (method == null) {
                        val floatValue = TypedValue.complexToFloat(0)
                        val cls = CommonConfigBuilder.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 45,
                            (4878 - (if (floatValue > 0.0f) 1 else if (floatValue == 0.0f) 0 else -1)).toChar(),
                            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 3303
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 0, 1), Any::class.java)
                        cache.put(-741942535, method)
                    }
                    first = (method as Method).invoke(null, decoder) as Int
                    var secondMethod = cache[-926250207]
                    if (secondMethod == null) {
                        val cls = CommonConfigBuilder.loadClass(
                            79 - ExpandableListView.getPackedPositionGroup(0L),
                            (12796 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 876
                        ) as Class<*>
                        secondMethod = cls.getMethod(decodeText(0, 0, 0), Any::class.java)
                        cache.put(-926250207, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, decoder) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException, and rethrowing the cause brings the original
                    // exception back to the caller.
                    throw e.cause ?: e
                }
                // Cycles through the first four key chars, so keyCopy needs at least four entries.
                // For example, a char code of 2 gives 2 * 32718 = 65436.
                val product = keyCopy[decoder.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    var method = cache[-1287371856]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.loadClass(
                            packedPosition.compareTo(0L) + 78,
                            (Process.myTid() shr 22).toChar(),
                            3799 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        method = cls.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1287371856, method)
                    }
                    (method as Method).invoke(null, decoder, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // second is used as an index into both keyCopy and table, so it must fall inside
                // both arrays.
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = table[first]
                val charValue: Char
                try {
                    var method = cache[-1881309358]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 37,
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            3468 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(decodeText(0, 0, 5), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1881309358, method)
                    }
                    charValue = (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into table and keyCopy lets the state change from one character to
                // the next, so each output char depends on all the earlier ones.
                table[second] = charValue
                val current = decoder.current
                keyCopy[second] = current
                val idx = decoder.index
                // Apart from current and input[idx], the XOR terms use only the companion keys and
                // the mask, so they form the same constant for every character in a call. The
                // result is cut down to a 16-bit char.
                output[idx] = (current.code.toLong() xor input[idx].code.toLong() xor (key xor mask)
                        xor (keyInt.toLong() xor mask).toInt().toLong()
                        xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                // Moves on from the index captured before the write, whatever the helpers did to
                // decoder.index.
                decoder.index = idx + 1
            }
            // result[0] is assigned only after every char is produced, so an exception partway
            // through leaves it unchanged.
            result[0] = String(output)
        }
    }
}
