/*
 * Pairs one flow configuration entity with one delayed-onboarding entity and gives the pair value
 * semantics: equality compares both parts, hashCode combines both hashes, and toString wraps them
 * in text pieces produced at run time. Those pieces come from a companion decoder. It takes a
 * slice of a shared character pool and passes each character through static methods that are
 * looked up by reflection and cached in CommonConfigBuilder.methodCache. It can then rotate,
 * reverse and shift the slice. The companion init must fill the tables before any decode runs, and
 * the getter and the three overrides also update shared static counters.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import java.lang.reflect.Method

class FlowConfigAndDelayedOnboarding {
    /**
     * Both references are fixed at construction and never reassigned. flowConfig exposes the
     * first, while the second is read only by equals, hashCode and toString.
     */
    private val storedFlowConfig: FlowConfigEntity

    private val delayedOnboarding: DelayedOnboardingEntity

    constructor(
        flowConfig: FlowConfigEntity,
        delayedOnboarding: DelayedOnboardingEntity
    ) {
        this.storedFlowConfig = flowConfig
        this.delayedOnboarding = delayedOnboarding
    }

    /**
     * Returns the stored config. The arithmetic around it only writes the static counters, and
     * reducing modulo 128 keeps them in 0 to 127.
     */
    val flowConfig: FlowConfigEntity
        get() {
            val current = stateCounter
            val next = current + 29
            stateCounterNext = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            val result = storedFlowConfig
            stateCounterNext = (current + 97) % 128
            return result
        }

    /**
     * Identity returns true at once. Otherwise the other object must be the same class, and the
     * two entities are compared through their own equals, the config first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateCounter = (stateCounterNext + 47) % 128
            return true
        }
        if (other !is FlowConfigAndDelayedOnboarding) {
            return false
        }
        if (storedFlowConfig != other.storedFlowConfig) {
            return false
        }
        if (delayedOnboarding != other.delayedOnboarding) {
            val next = stateCounterNext + 87
            stateCounter = next % 128
            return next % 2 != 0
        }
        return true
    }

    /**
     * Combines the two hashes with a multiplier of 31. For example, a config hash of 2 and an
     * entity hash of 5 give 2*31+5 = 67, so swapping the two parts normally changes the result.
     */
    override fun hashCode(): Int {
        stateCounter = (stateCounterNext + 123) % 128
        val result = storedFlowConfig.hashCode() * 31 + delayedOnboarding.hashCode()
        stateCounterNext = (stateCounter + 31) % 128
        return result
    }

    override fun toString(): String {
        val config = storedFlowConfig
        val entity = delayedOnboarding
        // The builder starts with room for 95 characters and grows if the decoded pieces plus the
        // entities' own toString output run longer.
        val builder = StringBuilder(95)
        val prefix = arrayOfNulls<Any>(1)
        // Each decodeString call writes its result into slot 0 of a one-element array, so the cast
        // to String needs that call to complete. The prefix, separator and suffix are interned
        // before they are appended around the config and the entity.
        decodeString("", intArrayOf(), true, prefix)
        val withConfig = builder.append((prefix[0] as String).intern()).append(config)
        val separator = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), false, separator)
        val withEntity = withConfig.append((separator[0] as String).intern()).append(entity)
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", intArrayOf(), true, suffix)
        val text = withEntity.append((suffix[0] as String).intern()).toString()
        stateCounterNext = (stateCounter + 77) % 128
        return text
    }

    companion object {
        /**
         * Source for decodeName. Every byte it builds after the first is the previous byte minus
         * the next entry of this table.
         */
        private var decodeTable: ByteArray? = null
        private var decodeTableTag: Int = 0
        /**
         * Character pool that decodeString maps and then slices; params[0] and params[1] pick the
         * offset and the length within it.
         */
        private var encodedChars: CharArray? = null

        // Counters advanced on every access; they only steer branches that always take the same path.
        private var decodeCounter: Int = 0
        private var decodeCounterNext: Int = 0
        private var stateCounter: Int = 0
        private var stateCounterNext: Int = 0

        init {
            // The table is filled before the counters and the pool, so both helpers find their
            // inputs ready. decodeString dereferences decodeTable with !! when it first resolves a
            // method.
            initDecodeTable()
            decodeCounter = 0
            decodeCounterNext = 1
            stateCounter = 0
            stateCounterNext = 1
            initEncodedChars()
            stateCounter = (stateCounterNext + 99) % 128
        }

        private fun initEncodedChars() {
            encodedChars = charArrayOf()
        }

        private fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeTableTag = 210
        }

        // Rebuilds a string from the encoded character table using reflectively resolved transforms.
        private fun decodeString(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            val mask = source?.toByteArray(charset(""))
            val state = StringDecodeState()
            // params must hold at least four entries: the slice offset, the slice length, a
            // per-character shift and a rotation count. offset+length must lie inside the pool, or
            // System.arraycopy throws.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When the pool is present, each character is first replaced by the result of a
            // one-argument static method, which is resolved once per cache key and reused
            // afterwards.
            var chars = encodedChars
            if (chars != null) {
                val mapped = CharArray(chars.size)
                for (i in chars.indices) {
                    decodeCounter = (decodeCounterNext + 49) % 128
                    val c = chars[i]
                    mapped[i] = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(-988135443)
                        // Reflection runs only on a cache miss. The resolved Method is stored
                        // under the same key, so later characters and later calls skip the lookup.
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                79 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (11005 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 1579
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                decodeName(b.toShort(), b.toShort(), decodeTable!!.size.toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(-988135443, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method. Rethrowing the cause
                        // surfaces the underlying exception instead of the wrapper.
                        throw e.cause ?: e
                    }
                }
                chars = mapped
            }
            // For example, offset 2 and length 3 copy pool positions 2, 3 and 4 into the working
            // array.
            var result = CharArray(length)
            System.arraycopy(chars, offset, result, 0, length)
            // A non-null source chooses between two two-argument transforms at each position: mask
            // byte 1 uses one method and any other byte uses the other. The mask must be at least
            // length bytes long.
            if (mask != null) {
                val decoded = CharArray(length)
                state.index = 0
                // The first character is paired with the zero char because nothing precedes it.
                var previous = '\u0000'
                // The loop never changes state.index itself. It relies on the reflective call at
                // the bottom, which receives the state object, to move the index forward, and it
                // ends once the index reaches length.
                while (true) {
                    val i = state.index
                    if (i >= length) {
                        result = decoded
                        break
                    }
                    if (mask[i].toInt() == 1) {
                        val c = result[i]
                        decoded[i] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-1513621233)
                            if (method == null) {
                                val first = 74 - ((Process.getThreadPriority(0) + 20) shr 6)
                                val second = (View.combineMeasuredStates(0, 0) + 30965).toChar()
                                val time = SystemClock.currentThreadTimeMillis()
                                val type = CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 370
                                ) as Class<*>
                                method = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-1513621233, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val c = result[i]
                        decoded[i] = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache.get(-152933715)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    AndroidCharacter.getMirror('0').code - 9,
                                    (17520 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                    1993 - View.getDefaultSize(0, 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val name = decodeName(b.toShort(), b.toShort(), b.toShort())
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(-152933715, method)
                            }
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining feeds the decoded output, not the input character, into the next
                    // step, so each output depends on every position before it.
                    previous = decoded[state.index]
                    try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(656832001)
                        if (method == null) {
                            val first = Color.alpha(0) + 43
                            val second = (48503 - TextUtils.indexOf("", '0')).toChar()
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val type = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 2073
                            ) as Class<*>
                            val b: Byte = 0
                            method = type.getMethod(
                                decodeName(b.toShort(), b.toShort(), (b + 3).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(656832001, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places. For abcde with rotation 2, split is 3: ab moves to
            // the end and cde to the front, giving cdeab. A rotation larger than length makes
            // split negative, and arraycopy then throws.
            if (rotation > 0) {
                decodeCounterNext = (decodeCounter + 119) % 128
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Mirrors the slice so that position i takes position length-1-i, turning abc into
            // cba. This runs after the rotation, and the two steps give different results if their
            // order is swapped.
            if (reverse) {
                val next = decodeCounter + 49
                decodeCounterNext = next % 128
                val reversed = CharArray(length)
                var i = 0
                while (true) {
                    state.index = i
                    i = state.index
                    if (i >= length) {
                        break
                    }
                    decodeCounter = (decodeCounterNext + 41) % 128
                    reversed[i] = result[length - i - 1]
                    i++
                }
                result = reversed
            }
            // Subtracts params[2] from each character code, so d with shift 3 becomes a. The start
            // index is 1 instead of 0 when the updated counter is even.
            if (shift > 0) {
                val next = decodeCounter + 119
                decodeCounterNext = next % 128
                var i = if (next % 2 == 0) 1 else 0
                while (true) {
                    state.index = i
                    i = state.index
                    if (i >= length) {
                        break
                    }
                    result[i] = (result[i].code - params[2]).toChar()
                    i++
                }
            }
            val text = String(result)
            decodeCounter = (decodeCounterNext + 91) % 128
            // The result is handed back through out[0] rather than returned, and callers read and
            // cast that slot.
            out[0] = text
        }

        // Builds a reflective member name from the decode table.
        private fun decodeName(first: Short, second: Short, third: Short): String {
            // The output has second*2+1 bytes; second 2, for example, gives five.
            val last = second * 2
            // first chooses where reading starts in the table, moving four entries back for each
            // unit of first; third only offsets the first byte.
            var index = 4 - first * 4
            var value = third + 107
            val table = decodeTable
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value = index + -value
                index++
            }
            // Each byte is stored before the end check. The first byte is therefore third+107
            // truncated to a byte, and each later byte subtracts the next table entry.
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Bytes are widened as unsigned values, so each becomes a char in the range 0
                    // to 255.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -table!![index]
                index++
            }
        }
    }
}
