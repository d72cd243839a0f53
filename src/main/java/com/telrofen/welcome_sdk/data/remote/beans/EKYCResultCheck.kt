/*
 * Parses a record of a key, a status and a list of reason codes from a JSONObject, and gives it
 * value equality, hashing and a text form. The JSON field names come from decodePairString, and
 * the toString labels come from decodeString. Both decoders pass each character through static
 * methods found by reflection on classes that CommonConfigBuilder.resolveClass returns, and they
 * cache each Method in CommonConfigBuilder.methodCache under a fixed int key. The top-level table,
 * key and counters are set once by extInit before any decoding. Several methods also update small
 * modulo-128 counters as a side effect.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.PairDecoderState
import com.telrofen.welcome_sdk.commons.extensions.consumeWith
import com.telrofen.welcome_sdk.commons.extensions.jsonArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Step bytes read by decodeName; initTables sets them during extInit.
 */
private var decodeTable: ByteArray? = null
private var decodeSeed: Int = 0
/**
 * decodeString XORs this with a fixed constant to form the mask applied to every value the first
 * reflected routine returns.
 */
private var decodeKey: Long = 0L

// Parity counters kept by the obfuscated code paths
private var stateCounterA = 0
private var stateCounterB = 1
/**
 * equals, hashCode and toString rewrite stateIndex and stateFlag too, so their values depend on
 * how many of those calls ran before.
 */
private var stateIndex = 0
private var stateFlag = 1

private fun initTables() { decodeTable = byteArrayOf(); decodeSeed = 88 }
private fun setDecodeKey() { decodeKey = 8332613575134712403L }

/**
 * Resets the counters, then loads the key; check must read stateIndex after it is zeroed. Traced:
 * check = 0 + 35 = 35, so stateFlag becomes 35, and because 35 is odd the throw is not reached.
 */
private fun extInit() {
    initTables()
    stateCounterA = 0
    stateCounterB = 1
    stateIndex = 0
    stateFlag = 1
    setDecodeKey()
    val check = stateIndex + 35
    stateFlag = check % 128
    if (check % 2 == 0) {
        throw ArithmeticException("/ by zero")
    }
}
/**
 * Initializing this top-level property runs extInit once with the file's top-level state, so
 * decodeTable and decodeKey are set before decodeName or decodeString reads them.
 */
private val extInitDone = extInit()

/**
 * Three-way sign of a Long (-1, 0 or 1), used to turn clock and size readings into small offsets
 * for resolveClass.
 */
private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

/**
 * Float variant; NaN fails both tests and yields -1.
 */
private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

/**
 * Builds len*2+1 chars: the first byte is the start key 105 - base*4, and each later byte adds the
 * next table byte, read from index startIdx+5 on. Both callers pass len 0, so total is 1 and the
 * loop returns after one byte without reading the table.
 */
private fun decodeName(base: Short, startIdx: Short, len: Short): String {
    var idx = startIdx + 4
    val table = decodeTable
    var currentKey = 105 - base * 4
    val total = len * 2 + 1
    val buffer = ByteArray(total)
    // The start key is shifted by total only when no table is loaded.
    if (table == null) {
        currentKey += total
    }
    var i = 0
    while (true) {
        val next = i + 1
        buffer[i] = currentKey.toByte()
        if (next == total) {
            // each byte becomes one char with a zero high byte
            return String(CharArray(total) { (buffer[it].toInt() and 0xFF).toChar() })
        }
        idx++
        currentKey += table!![idx]
        i = next
    }
}

// Decodes an obfuscated string into out[0] using reflected helper routines.
private fun decodeString(s: String?, size: Int, out: Array<Any?>) {
    // A null input becomes null here, and the !! below then throws NullPointerException, so s must
    // be non-null.
    val encodedChars = if (s != null) {
        stateCounterA = (stateCounterB + 17) % 128
        s.toCharArray()
    } else {
        null
    }
    // ctx carries the seed (size) and the running index. Nothing in this method changes ctx.index
    // inside the loops, so the second reflected routine, which receives ctx, is what moves each
    // loop forward.
    val ctx = CharDecoderState()
    ctx.seed = size
    val length = encodedChars!!.size
    val longValues = LongArray(length)
    ctx.index = 0
    while (ctx.index < encodedChars.size) {
        val idx = ctx.index
        val c = encodedChars[idx]
        val longValue: Long
        try {
            val callArgs = arrayOfNulls<Any>(3)
            callArgs[2] = ctx
            callArgs[1] = ctx
            callArgs[0] = c.code
            // Each Method is looked up once per cache key and reused afterwards; the resolveClass
            // arguments are computed from platform readings only on that first lookup.
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-889751658]
            if (method == null) {
                val classIndex = 71 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val uptimeMillis = SystemClock.uptimeMillis()
                method = (CommonConfigBuilder.resolveClass(
                    classIndex,
                    (1 - signOf(uptimeMillis)).toChar(),
                    -1 - TextUtils.lastIndexOf("", '0', 0)
                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                cache[-889751658] = method
            }
            // The routine receives the char code plus ctx twice and returns the Long that is
            // masked below.
            longValue = (method as Method).invoke(null, *callArgs) as Long
        } catch (throwable: Throwable) {
            // Reflection wraps a thrown exception in InvocationTargetException; rethrowing its
            // cause surfaces the routine's own exception instead.
            throw throwable.cause ?: throwable
        }
        // Every value gets the same mask (decodeKey xor constant), so the mask is fixed once
        // extInit has run.
        longValues[idx] = longValue xor (decodeKey xor 0x7924f04176545a52L)
        try {
            val callArgs = arrayOfNulls<Any>(2)
            callArgs[1] = ctx
            callArgs[0] = ctx
            val cache = CommonConfigBuilder.methodCache
            // The second loop uses the same cache key, so whichever loop resolves it first
            // supplies the Method to the other.
            var method = cache[-693219838]
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val classIndex = 88 - signOf(elapsedRealtime)
                val classKey = TextUtils.getTrimmedLength("").toChar()
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val loaded = CommonConfigBuilder.resolveClass(
                    classIndex,
                    classKey,
                    956 - signOf(elapsedCpuTime)
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = loaded.getMethod(
                    decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                    Any::class.java,
                    Any::class.java
                )
                cache[-693219838] = method
            }
            (method as Method).invoke(null, *callArgs)
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }
    }
    val chars = CharArray(length)
    // The index is reset so the advancing routine walks the array a second time from zero.
    ctx.index = 0
    while (ctx.index < encodedChars.size) {
        val idx = ctx.index
        stateCounterB = (stateCounterA + 71) % 128
        chars[idx] = longValues[idx].toInt().toChar()
        try {
            val callArgs = arrayOfNulls<Any>(2)
            callArgs[1] = ctx
            callArgs[0] = ctx
            val cache = CommonConfigBuilder.methodCache
            var method = cache[-693219838]
            if (method == null) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val loaded = CommonConfigBuilder.resolveClass(
                    signOf(packedPosition) + 87,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    ExpandableListView.getPackedPositionChild(0L) + 956
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                method = loaded.getMethod(
                    decodeName(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte().toShort()),
                    Any::class.java,
                    Any::class.java
                )
                cache[-693219838] = method
            }
            (method as Method).invoke(null, *callArgs)
        } catch (throwable: Throwable) {
            throw throwable.cause ?: throwable
        }
    }
    // The result goes back through out[0], and callers cast it to String.
    out[0] = String(chars)
}

/**
 * The three constructor properties are private and are read only by equals, hashCode and toString;
 * fromJson builds instances from JSON.
 */
class EKYCResultCheck(
    private val key: String,
    private val status: String,
    private val reasonCodes: List<String>) {
    companion object {

        /**
         * Step table for decodePairName, set by initPairTables when the companion is initialized.
         */
        private var pairTable: ByteArray? = null
        private var pairSeed = 0

        private var cipherCounterA = 0
        private var cipherCounterB = 1
        private var parseCounterA = 0
        private var parseCounterB = 1

        /**
         * keyA and keyC feed the shifted terms of the two half-rounds in decodePairString; keyB
         * and keyD are passed to the reflected round routine.
         */
        private val keyC = '\uf6b9'
        private val keyD = '\ua6af'
        private val keyA = '\u689f'
        private val keyB = '\uf5b1'

        init {
            initPairTables()
        }

        private fun initPairTables() {
            pairTable = byteArrayOf()
            pairSeed = 153
        }

        /**
         * Builds len*4+1 chars, starting from the key 114 - offset*6 and adding table bytes from
         * index 4 - base*3 on. Every caller here passes len 0, so total is 1 and only the start
         * key is written.
         */
        private fun decodePairName(base: Byte, offset: Short, len: Int): String {
            val table = pairTable
            val total = len * 4 + 1
            var idx = 4 - base * 3
            var currentKey = 114 - offset * 6
            val buffer = ByteArray(total)
            var i = 0
            // Without a table, the start key becomes total plus the start index instead.
            if (table == null) {
                val previous = idx
                idx++
                currentKey = total + previous
            }
            while (true) {
                buffer[i] = currentKey.toByte()
                if (++i == total) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(total) { (buffer[it].toInt() and 0xFF).toChar() })
                }
                val step = table!![idx]
                idx++
                currentKey += step
            }
        }

        // Decodes an obfuscated string (processed in char pairs) into out[0].
        private fun decodePairString(data: String?, mode: Int, out: Array<Any?>) {
            // cipherCounterA starts at 0 and afterwards is always an odd cipherCounterB plus 49,
            // so it stays even; start is therefore always odd and the throw is not reached. First
            // call: start = 57, and cipherCounterB becomes 57.
            val start = cipherCounterA + 57
            cipherCounterB = start % 128
            if (start % 2 == 0) {
                throw NullPointerException()
            }
            val rawChars = data?.toCharArray()
            val context = PairDecoderState()
            // Each step reads the chars at pos and pos+1, so data must be non-null and of even
            // length, or the !! or the array read throws.
            val resultChars = CharArray(rawChars!!.size)
            context.index = 0
            val cs2 = CharArray(2)
            cipherCounterA = (cipherCounterB + 49) % 128
            // Nothing here changes context.index; only the reflected call after each pair, which
            // receives context, can move it.
            while (context.index < rawChars.size) {
                var pos = context.index
                cs2[0] = rawChars[pos]
                pos++
                cs2[1] = rawChars[pos]
                // Each pair goes through 16 rounds. The round value starts at 58224 and drops by
                // 40503 each round as an Int, so it is negative from the third round on (58224,
                // 17721, -22782, ...).
                var currentKey = 58224
                for (round in 0 until 16) {
                    val high = cs2[1]
                    val low = cs2[0]
                    // First half-round: (low + round value) is XORed with ((low shl 4) + masked
                    // keyA). That value, low ushr 5 and keyB go to the reflected routine, and its
                    // Char result replaces the high char.
                    val mixedLow = (low.code + currentKey) xor
                        ((low.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh: Char
                    try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyB.code
                        callArgs[2] = shiftedLow
                        callArgs[1] = mixedLow
                        callArgs[0] = high.code
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val loaded = CommonConfigBuilder.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 37,
                                (26629 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3085
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = decodePairName(zero, one.toShort(), (one - 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(name, intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        newHigh = (method as Method).invoke(null, *callArgs) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    cs2[1] = newHigh
                    val currentLow = cs2[0]
                    // Second half-round: the new high char now drives the update of the low char
                    // with keyC and keyD, so the two halves must run in this order.
                    val mixedHigh = (newHigh.code + currentKey) xor
                        ((newHigh.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow: Char
                    try {
                        val callArgs = arrayOfNulls<Any>(4)
                        callArgs[3] = keyD.code
                        callArgs[2] = shiftedHigh
                        callArgs[1] = mixedHigh
                        callArgs[0] = currentLow.code
                        val cache = CommonConfigBuilder.methodCache
                        // This half-round uses the same cache key as the first, so in practice the
                        // first half-round's lookup supplies the Method.
                        var method = cache[450110991]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val loaded = CommonConfigBuilder.resolveClass(
                                signOf(fraction) + 37,
                                (26630 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 3085
                            ) as Class<*>
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            val name = decodePairName(zero, one.toShort(), (one - 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = loaded.getMethod(name, intType, intType, intType, intType)
                            cache[450110991] = method
                        }
                        newLow = (method as Method).invoke(null, *callArgs) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    cs2[0] = newLow
                    currentKey -= 40503
                }
                val idx = context.index
                // The finished pair is written back at the positions it was read from.
                resultChars[idx] = cs2[0]
                resultChars[idx + 1] = cs2[1]
                try {
                    val callArgs = arrayOfNulls<Any>(2)
                    callArgs[1] = context
                    callArgs[0] = context
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val loaded = CommonConfigBuilder.resolveClass(
                            signOf(AudioTrack.getMinVolume()) + 37,
                            (26629 - (Process.myPid() shr 22)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 3085
                        ) as Class<*>
                        val zero: Byte = 0
                        method = loaded.getMethod(
                            decodePairName(zero, zero.toShort(), zero.toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, *callArgs)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // mode is the number of chars kept; a value above the array length makes the String
            // constructor throw IndexOutOfBoundsException.
            out[0] = String(resultChars, 0, mode)
        }

        /**
         * Reads key and status with optString, which yields an empty string for a missing field,
         * then collects the codes array one element at a time. Each field name is decoded into a
         * one-slot array and interned before the lookup.
         */
        @JvmStatic
        fun fromJson(obj: JSONObject): EKYCResultCheck {
            val keyName = arrayOfNulls<Any>(1)
            decodePairString("", 2 - MotionEvent.axisFromString(""), keyName)
            var i = 0
            val key = obj.optString((keyName[0] as String).intern())
            val statusName = arrayOfNulls<Any>(1)
            decodePairString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 6, statusName)
            val status = obj.optString((statusName[0] as String).intern())
            val codesName = arrayOfNulls<Any>(1)
            decodePairString("", 11 - Color.red(0), codesName)
            val array = obj.jsonArray((codesName[0] as String).intern())
            val reasonCodes = ArrayList<String>()
            val length = array.length()
            // optString turns each element into text, and the element reaches the list only
            // through consumeWith's callback.
            while (i < length) {
                array.optString(i).consumeWith { reasonCodes.add(it) }
                i++
                parseCounterB = (parseCounterA + 45) % 128
            }
            val check = EKYCResultCheck(key, status, reasonCodes)
            // Traced from the start values: with no codes parseCounterB stays 1 and parity is 74;
            // with any code it is 45 and parity is 118. Both are even, so the throw is skipped and
            // parseCounterA takes that value.
            val parity = parseCounterB + 73
            parseCounterA = parity % 128
            if (parity % 2 != 0) {
                throw NullPointerException()
            }
            return check
        }
    }

    /**
     * Compares key, then status, then reasonCodes, and returns at the first mismatch; list
     * equality is element by element and depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateFlag = (stateIndex + 97) % 128
            return true
        }
        if (other !is EKYCResultCheck) return false
        if (key != other.key) return false
        if (status != other.status) {
            stateFlag = (stateIndex + 123) % 128
            return false
        }
        if (reasonCodes != other.reasonCodes) {
            stateIndex = (stateFlag + 35) % 128
            return false
        }
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal objects get equal hashes; for
     * example, field hashes 1, 2 and 3 give (1*31 + 2)*31 + 3 = 1026.
     */
    override fun hashCode(): Int {
        stateIndex = (stateFlag + 17) % 128
        val result = (key.hashCode() * 31 + status.hashCode()) * 31 + reasonCodes.hashCode()
        stateFlag = (stateIndex + 89) % 128
        return result
    }

    /**
     * Puts a decoded label before each field and a decoded closing label after the list, which is
     * rendered by the list's own toString; 92 is only the builder's starting capacity.
     */
    override fun toString(): String {
        val builder = StringBuilder(92)
        val keyLabel = arrayOfNulls<Any>(1)
        decodeString("", signOf(AudioTrack.getMinVolume()) + 52501, keyLabel)
        builder.append((keyLabel[0] as String).intern()).append(key)
        val statusLabel = arrayOfNulls<Any>(1)
        decodeString("", 44617 - (KeyEvent.getMaxKeyCode() shr 16), statusLabel)
        builder.append((statusLabel[0] as String).intern()).append(status)
        val codesLabel = arrayOfNulls<Any>(1)
        decodeString("", 45006 - ExpandableListView.getPackedPositionChild(0L), codesLabel)
        builder.append((codesLabel[0] as String).intern()).append(reasonCodes)
        val endLabel = arrayOfNulls<Any>(1)
        decodeString("", signOf(ViewConfiguration.getScrollFriction()) + 44970, endLabel)
        val text = builder.append((endLabel[0] as String).intern()).toString()
        // If stateFlag still holds its start value of 35, parity is 146, which is even, so the
        // text is returned.
        val parity = stateFlag + 111
        stateIndex = parity % 128
        if (parity % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
