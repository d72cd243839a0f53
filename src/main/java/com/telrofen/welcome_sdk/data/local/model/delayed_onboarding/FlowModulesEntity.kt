/*
 * Models one link between a flow configuration and a module: a row id, the flow config id, a
 * module type name, a module id and the module's position. The getters, equals, hashCode and
 * toString all read the five constructor values and step two counters, stateA and stateB. These
 * counters live in the companion, so every instance shares them. toString builds its labels
 * through decodeString, which finds helper methods with CommonConfigBuilder.resolveClass and
 * getMethod, keeps them in CommonConfigBuilder.methodCache, and calls them reflectively for each
 * output character.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

/**
 * All five values are private and read-only. Outside code reaches them only through the getters
 * below, which use other names: entityId, flowConfig, typeName, moduleIdValue and index.
 */
class FlowModulesEntity(
    private val id: Long,
    private val flowConfigId: Long,
    private val moduleTypeName: String,
    private val moduleId: Long,
    private val moduleIndex: Int
) {

    val flowConfig: Long
        get() {
            // Every counter step is taken modulo 128, so starting from 0 and 1 both counters stay
            // within 0..127.
            val i = stateA + 107
            stateB = i % 128
            val result: Long
            if (i % 2 == 0) {
                result = flowConfigId
                throw ArithmeticException("/ by zero")
            } else {
                result = flowConfigId
            }
            return result
        }

    val entityId: Long
        get() {
            // The counters are chained: each update reads the other counter's latest value, so the
            // order of calls across getters changes the values they hold.
            val i = (stateB + 111) % 128
            stateA = i
            val result = id
            val i1 = i + 75
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

    val typeName: String
        get() {
            val result = moduleTypeName
            val i = stateB + 95
            stateA = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

    val moduleIdValue: Long
        get() = readModuleId(arrayOf<Any?>(this), -1087127224, 1087127224, System.identityHashCode(this)) as Long

    val index: Int
        get() {
            val i = stateA + 9
            stateB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return moduleIndex
        }

    /**
     * Checks identity first, then type, then compares fields in constructor order and stops at the
     * first difference. A differing moduleTypeName or moduleIndex gives false, and five equal
     * fields give true.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FlowModulesEntity) {
            return false
        }
        if (id != other.id) {
            val i = stateB + 33
            stateA = i % 128
            return i % 2 != 0
        }
        if (flowConfigId != other.flowConfigId) {
            val i = stateB + 121
            stateA = i % 128
            return i % 2 != 0
        }
        if (moduleTypeName != other.moduleTypeName) {
            return false
        }
        if (moduleId != other.moduleId) {
            val i = stateB + 47
            stateA = i % 128
            return i % 2 != 0
        }
        if (moduleIndex != other.moduleIndex) {
            stateA = (stateB + 47) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        stateA = (stateB + 99) % 128
        // Folds the five fields in constructor order with multiplier 31, the same fields that
        // equals compares. For example, id = 1 with the other longs and the index at 0 and a type
        // name hashing to 0 gives 31⁴ = 923521, because Long.hashCode(1) is 1.
        val result = (((id.hashCode() * 31 + flowConfigId.hashCode()) * 31 + moduleTypeName.hashCode()) *
                31 + moduleId.hashCode()) * 31 + moduleIndex.hashCode()
        stateB = (stateA + 61) % 128
        return result
    }

    override fun toString(): String {
        val id = this.id
        val flowConfigId = this.flowConfigId
        val moduleTypeName = this.moduleTypeName
        val moduleId = this.moduleId
        val moduleIndex = this.moduleIndex
        // 166 is only the starting capacity; StringBuilder grows if the labels and values run
        // longer.
        val builder = StringBuilder(166)

        // Each label is made the same way. A framework call given zero or empty input adds a fixed
        // amount to an integer offset and a char mask, which decodeString applies to its key and
        // seed. The text comes back in a one-element out array. Here View.getDefaultSize(0, 0) is
        // 0, so offset1 is -1561039844.
        val offset1 = -1561039844 - View.getDefaultSize(0, 0)
        val mask1 = ExpandableListView.getPackedPositionType(0L).toChar()
        val out1 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset1, mask1, "", "", out1)
        // Each decoded label is interned before its field value is appended, so the text
        // alternates label and value for all five fields, with one more label at the end.
        val builder1 = builder.append((out1[0] as String).intern()).append(id)

        val offset2 = (ViewConfiguration.getEdgeSlop() shr 16) + 1309208688
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The nested if reduces the double to its sign, -1, 0 or 1. convertQuartSecToDecDegrees(0)
        // is 0.0, so mask2 is char 11248.
        val mask2 = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 11248).toChar()
        val out2 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset2, mask2, "", "", out2)
        val builder2 = builder1.append((out2[0] as String).intern()).append(flowConfigId)

        val offset3 = (ViewConfiguration.getPressedStateDuration() shr 16) + 488493845
        val mask3 = (46875 - View.MeasureSpec.getSize(0)).toChar()
        val out3 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset3, mask3, "", "", out3)
        val builder3 = builder2.append((out3[0] as String).intern()).append(moduleTypeName)

        val offset4 = MotionEvent.axisFromString("") - 708859644
        val mask4 = TextUtils.getOffsetAfter("", 0).toChar()
        val out4 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset4, mask4, "", "", out4)
        val builder4 = builder3.append((out4[0] as String).intern()).append(moduleId)

        val offset5 = ViewConfiguration.getPressedStateDuration() shr 16
        val length = PointF.length(0.0f, 0.0f)
        val mask5 = (41014 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar()
        val out5 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset5, mask5, "", "", out5)
        val builder5 = builder4.append((out5[0] as String).intern()).append(moduleIndex)

        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The same sign reduction on a long: a positive timeout adds 1 to the constant.
        val offset6 = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 910804117
        val mask6 = (17430 - TextUtils.getOffsetAfter("", 0)).toChar()
        val out6 = arrayOfNulls<Any>(1)
        decodeString("\u0000\u0000\u0000\u0000", offset6, mask6, "", "", out6)
        val result = builder5.append((out6[0] as String).intern()).toString()
        stateA = (stateB + 27) % 128
        return result
    }

    companion object {
        /**
         * Byte table read by decodeName, both for its size, which seeds one method name, and as
         * the deltas between name bytes. initCipher sets it when the companion is initialized.
         */
        private var cipherKey: ByteArray? = null
        private var cipherLength: Int = 0

        /**
         * decodeCounterA and decodeCounterB are stepped only inside decodeString, apart from
         * stateA and stateB, and are likewise taken modulo 128.
         */
        private var decodeCounterA: Int = 0

        private var decodeCounterB: Int = 1

        /**
         * Shared by every FlowModulesEntity. The getters, equals, hashCode, toString and
         * readModuleId all step stateA and stateB.
         */
        private var stateA: Int = 0

        private var stateB: Int = 1

        /**
         * keyLong, keyInt and keyChar are read only in decodeString's output step, each xored with
         * xorMask before being mixed into a character.
         */
        private var keyLong: Long = -6347918340708178871L

        private var keyInt: Int = -555293623

        private var keyChar: Char = '\u848a'

        @JvmStatic
        fun readModuleId(args: Array<Any?>, keyA: Int, keyB: Int, identityHash: Int): Any {
            // Only args[0] is read. Anything other than a FlowModulesEntity there fails the cast
            // with ClassCastException.
            val entity = args[0] as FlowModulesEntity
            val i = (stateB + 101) % 128
            stateA = i
            val result = entity.moduleId
            stateB = (i + 61) % 128
            return result
        }

        // Decodes an obfuscated string; the cipher steps are resolved reflectively and cached.
        private fun decodeString(keyText: String?, keyOffset: Int, seedMask: Char, seedText: String?, dataText: String?, result: Array<Any?>) {
            // dataText sets the output length: one decoded character for each data character.
            val data: CharArray?
            if (dataText != null) {
                val i1 = decodeCounterA + 55
                decodeCounterB = i1 % 128
                if (i1 % 2 == 0) {
                    dataText.toCharArray()
                    throw NullPointerException()
                }
                data = dataText.toCharArray()
            } else {
                data = null
            }
            val seed: CharArray?
            if (seedText != null) {
                decodeCounterA = (decodeCounterB + 47) % 128
                seed = seedText.toCharArray()
            } else {
                seed = null
            }
            val key: CharArray?
            if (keyText != null) {
                val i1 = decodeCounterA + 67
                decodeCounterB = i1 % 128
                if (i1 % 2 == 0) {
                    keyText.toCharArray()
                    throw ArithmeticException("/ by zero")
                }
                key = keyText.toCharArray()
            } else {
                key = null
            }
            // state carries index and current between the reflective calls. The first two read it
            // to choose positions, the third updates it, and current is read back after the
            // fourth.
            val state = CipherState()
            val seedLength = seed!!.size
            val seedCopy = CharArray(seedLength)
            val keyLength = key!!.size
            val keyCopy = CharArray(keyLength)
            // Copies are used because seedCopy and keyCopy are rewritten below: slot 0 of the seed
            // and slot 2 of the key up front, and slot second on every character.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor seedMask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + keyOffset).toChar()
            val dataLength = data!!.size
            val output = CharArray(dataLength)
            // Only the low 16 bits of each term reach the output. The final toInt().toChar() keeps
            // 16 bits, so the upper bits of keyLong and keyInt have no effect.
            val xorMask = 0xa7e7a9e6dee6e449uL.toLong()
            state.index = 0
            while (state.index < dataLength) {
                decodeCounterB = (decodeCounterA + 11) % 128
                // Each helper Method is stored under a fixed integer key. resolveClass and
                // getMethod run only when that key is absent, and later characters and later calls
                // reuse the cached Method.
                val methodCache = CommonConfigBuilder.methodCache
                val first: Int
                val second: Int
                try {
                    var firstMethod = methodCache.get(-741942535)
                    if (firstMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 45,
                            (4877 - android.os.Process.getGidForName("")).toChar(),
                            TextUtils.indexOf("", "", 0) + 3304
                        ) as Class<*>
                        val length = cipherKey!!.size.toByte()
                        firstMethod = cipherClass.getMethod(decodeName(0, length.toInt(), (length - 4).toByte().toInt()), Any::class.java)
                        methodCache.put(-741942535, firstMethod)
                    }
                    // invoke with a null receiver calls a static method. The results first and
                    // second then index keyCopy and seedCopy, so they must fall inside those
                    // arrays.
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = methodCache.get(-926250207)
                    if (secondMethod == null) {
                        val classId = (ViewConfiguration.getScrollBarSize() shr 8) + 79
                        val classKey = (12796 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            classId, classKey,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 876
                        ) as Class<*>
                        val base: Byte = 0
                        val shifted = (base + 5).toByte()
                        secondMethod = cipherClass.getMethod(decodeName(base.toInt(), shifted.toInt(), (shifted - 5).toByte().toInt()), Any::class.java)
                        methodCache.put(-926250207, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException.
                    // Rethrowing the cause lets callers see the helper's own exception, and an
                    // exception with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // state.index % 4 cycles through seed slots 0..3, so the seed must hold at least
                // four characters.
                val mixedSeed = seedCopy[state.index % 4].code * 32718
                val firstKeyChar = keyCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = firstKeyChar.code
                    args[1] = mixedSeed
                    args[0] = state
                    var thirdMethod = methodCache.get(-1287371856)
                    if (thirdMethod == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            77 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            View.resolveSize(0, 0).toChar(),
                            TextUtils.indexOf("", '0', 0) + 3800
                        ) as Class<*>
                        val paramTypes = arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        thirdMethod = cipherClass.getMethod("", *paramTypes)
                        methodCache.put(-1287371856, thirdMethod)
                    }
                    (thirdMethod as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedKey = seedCopy[second].code * 32718
                val secondKeyChar = keyCopy[first]
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = secondKeyChar.code
                    args[0] = mixedKey
                    var fourthMethod = methodCache.get(-1881309358)
                    if (fourthMethod == null) {
                        val cipherClass = CommonConfigBuilder.resolveClass(
                            TextUtils.getOffsetAfter("", 0) + 37,
                            View.resolveSize(0, 0).toChar(),
                            3467 - TextUtils.lastIndexOf("", '0')
                        ) as Class<*>
                        val base: Byte = 0
                        val same = base
                        val name = decodeName(base.toInt(), same.toInt(), same.toInt())
                        val paramTypes = arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        fourthMethod = cipherClass.getMethod(name, *paramTypes)
                        methodCache.put(-1881309358, fourthMethod)
                    }
                    decoded = (fourthMethod as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Feedback step: the fourth helper's character replaces keyCopy[second] and
                // state.current replaces seedCopy[second]. Each character therefore depends on all
                // earlier ones, and these steps cannot be reordered.
                keyCopy[second] = decoded
                val current = state.current
                seedCopy[second] = current
                val index = state.index
                output[index] = (current.code.toLong() xor data[index].code.toLong()
                        xor (keyLong xor xorMask)
                        xor (keyInt.toLong() xor xorMask).toInt().toLong()
                        xor (keyChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is written back into state so that the loop test and the next round of
                // helper calls both see the advance.
                state.index = index + 1
            }
            // The result goes out through the array because the function returns Unit; toString
            // reads result[0] and casts it to String.
            result[0] = String(output)
        }

        // Builds a reflective method name from the cipher table.
        private fun decodeName(sizeSeed: Int, valueSeed: Int, positionSeed: Int): String {
            val source = cipherKey
            // Each name byte is a running sum. The first byte is 117 - valueSeed, or position +
            // last when cipherKey is null, and each later byte adds the next cipherKey byte
            // starting at position.
            var current = 117 - valueSeed
            val count = sizeSeed * 3
            var position = 4 - positionSeed * 3
            // The length is 1 - 3·sizeSeed, so only sizeSeed ≤ 0 gives a valid size. Every call
            // here passes 0, which makes one byte, sets last to 0 and returns after the first
            // write. For example, decodeName(0, 5, 0) yields a one-byte name holding 112.
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var written: Int
            if (source == null) {
                val previous = position
                written = 0
                position++
                current = previous + last
            } else {
                written = 0
            }
            while (true) {
                bytes[written] = current.toByte()
                if (written == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many
                    // characters as bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                written++
                position++
                current += delta
            }
        }

        private fun initCipher() {
            cipherKey = byteArrayOf()
            cipherLength = 126
        }

        /**
         * Runs once when the companion is initialized, after the property initializers above, so
         * cipherKey is set before decodeName can read it.
         */
        init {
            initCipher()
        }
    }
}
