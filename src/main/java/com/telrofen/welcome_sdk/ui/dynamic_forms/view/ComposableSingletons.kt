/*
 * Supplies the composable lambda that draws one style icon for the dynamic forms container screen,
 * kept as a singleton in a nested object. Object setup runs top to bottom: it assigns the byte and
 * character tables, seeds several mod-128 counters, builds iconLambda and then wraps it with
 * composableLambdaInstance, so lambdaBacking sees a built lambda. When the lambda composes it
 * calls decode for its trace label and the icon's content description. decode reaches helper
 * methods by reflection through CommonConfigBuilder.resolveClass, caching each Method in
 * CommonConfigBuilder.methodCache under a fixed key, and methodName builds the method names from
 * encodedBytes.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.ImageVector
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeHolder
import iconvectors.StyleVectors
import icons.IconSet
import java.lang.reflect.Method

object ComposableSingletons {
    /**
     * Holds the composable lambda singletons of the dynamic forms container screen.
     */
    object DynamicFormsContainerScreenKt {
        /**
         * Table that methodName reads for each byte after the first; assigned in initBytes during
         * object setup.
         */
        private var encodedBytes: ByteArray? = null
        private var cipherKeySize = 0
        private var rotationSeed = 0
        private var rotationStep = 0
        private var stateA = 0
        private var stateB = 0
        /**
         * When non-null, decode maps each of its chars through a reflective call into a fresh
         * array and indexes that copy, so this field itself is left unchanged.
         */
        private var charTable: CharArray? = null
        /**
         * Passed to a reflective method whose Int result becomes the key subtracted from every
         * decoded char code.
         */
        private var seedValue = 0
        /**
         * These select the decode branch: flagB takes the byte branch first, flagA the chars
         * branch, and the codes array is used only when both are false. loadTables sets both to
         * true.
         */
        private var flagA = false
        private var flagB = false

        /**
         * Runs before the property initializers declared further down, so the tables and counters
         * are in place before iconLambda and lambdaBacking are built.
         */
        init {
            initBytes()
            rotationSeed = 0
            rotationStep = 1
            stateA = 0
            stateB = 1
            loadTables()
        }

        private fun loadTables() {
            charTable = CharArray(0)
            seedValue = 1317680185
            flagA = true
            flagB = true
        }

        private fun initBytes() {
            encodedBytes = ByteArray(0)
            cipherKeySize = 200
        }

        /**
         * Decodes a string through the character table and stores it in result[0].
         */
        private fun decode(
            chars: String?,
            codes: IntArray?,
            encoded: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            var source: Any? = encoded
            // Only a non-null encoded string is converted; ISO-8859-1 yields one byte per char, so
            // the bytes line up with char positions.
            if (encoded != null) {
                val step = rotationSeed + 59
                rotationStep = step % 128
                if (step % 2 == 0) {
                    encoded.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                source = encoded.toByteArray(Charsets.ISO_8859_1)
                rotationSeed = (rotationStep + 77) % 128
            }
            val bytes = source as ByteArray?
            val charArray = chars?.toCharArray()
            // Carries position and limit for the branch loops below; the reflective call in each
            // loop receives it as both arguments.
            val holder = DecodeHolder()
            var table = charTable
            // Translates the table char by char into a new array, which decode then uses in place
            // of charTable.
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val value: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is resolved once and kept in the shared methodCache under
                        // this key, so later calls skip resolveClass and getMethod.
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[74796453]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                41 - Drawable.resolveOpacity(0, 0),
                                (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 3611
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            method = cls.getMethod(
                                methodName(first, second, (second - 1).toByte()),
                                Int::class.javaPrimitiveType
                            )
                            cache[74796453] = method
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing its cause lets callers see the invoked method's own
                        // exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                table = mapped
            }
            // The key is computed once per call from seedValue and applied to every output char
            // below.
            val seed = seedValue
            val key: Int
            try {
                val args = arrayOf<Any?>(seed)
                val cache = CommonConfigBuilder.methodCache
                var method = cache[1504177578]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val cls = CommonConfigBuilder.resolveClass(
                        68 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        View.combineMeasuredStates(0, 0).toChar(),
                        KeyEvent.keyCodeFromString("") + 1926
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    method = cls.getMethod(
                        methodName(first, second, (second - 2).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache[1504177578] = method
                }
                key = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This branch leaves the call only by returning or throwing, so while flagB is set the
            // flagA and codes branches are not reached.
            if (flagB) {
                holder.limit = bytes!!.size
                val out = CharArray(holder.limit)
                holder.position = 0
                while (true) {
                    val position = holder.position
                    var limit = holder.limit
                    if (position >= limit) {
                        result[0] = String(out)
                        return
                    }
                    // Reading bytes[limit - 1 - position] fills out in reverse: with three bytes,
                    // position 0 reads bytes[2] and position 2 reads bytes[0]. Offset is added
                    // before the table lookup and the key is subtracted from the looked-up char
                    // code.
                    limit--
                    out[position] = (table!![bytes[limit - position] + offset].code - key).toChar()
                    // Nothing else in this loop changes holder.position, so ending the loop
                    // depends on this reflective call moving it toward holder.limit.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val classId = 34 - ((Process.getThreadPriority(0) + 20) shr 6)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val cls = CommonConfigBuilder.resolveClass(
                                classId,
                                (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                KeyEvent.getDeadChar(0, 0) + 2646
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = cls.getMethod(
                                methodName(first, second, second),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Read only by the codes branch at the end.
            var index = 0
            if (flagA) {
                holder.limit = charArray!!.size
                val out = CharArray(holder.limit)
                holder.position = 0
                while (true) {
                    val position = holder.position
                    var limit = holder.limit
                    if (position >= limit) {
                        result[0] = String(out)
                        return
                    }
                    // Same reversed walk as the byte branch, but offset is subtracted from the
                    // char code before the table lookup instead of added.
                    limit--
                    out[position] = (table!![charArray[limit - position].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            // Uses the same cache key as the byte branch, so whichever branch runs
                            // first stores the Method that the other reuses.
                            val classId = 34 - KeyEvent.getDeadChar(0, 0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = CommonConfigBuilder.resolveClass(
                                classId,
                                (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                                2646 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = cls.getMethod(
                                methodName(first, second, second),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Used when both flags are false: walks codes in reverse, advancing index locally
            // instead of through reflection, and stores the string after the loop.
            holder.limit = codes!!.size
            val out = CharArray(holder.limit)
            while (true) {
                holder.position = index
                index = holder.position
                var limit = holder.limit
                if (index >= limit) {
                    break
                }
                limit--
                out[index] = (table!![codes[limit - index] - offset].code - key).toChar()
                index++
            }
            result[0] = String(out)
        }

        /**
         * Builds a reflective method name from the byte table.
         */
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // The name has third * 3 + 1 bytes. Every call site here passes third as 0, so while
            // encodedBytes is non-null the name is a single byte equal to 121 - second and the
            // loop returns before reading the table.
            val last = third * 3
            val table = encodedBytes
            var index = 4 - first * 4
            var value = 121 - second
            val out = ByteArray(last + 1)
            var position: Int
            // Without a table the first byte is derived from last and the start index instead of
            // from second.
            if (table == null) {
                var next = index
                next++
                position = 0
                value = -index + last
                index = next
            } else {
                position = 0
            }
            // Each further byte is the previous value minus the next table entry, starting at
            // index 4 - first * 4; the loop stops once position reaches last.
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    // each byte maps to the char with the same low 8 bits
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val delta = table!![index]
                index++
                value = -delta + value
            }
        }

        /**
         * Composable body taking the Composer and Compose's changed bitmask. The state counters
         * are rotated mod 128 on every invocation and are not read by the drawing code.
         */
        private val iconLambda: Function2<Composer, Int, Unit> = { composer: Composer, changed: Int ->
            stateA = (stateB + 49) % 128
            stateB = (stateA + 53) % 128
            if ((changed and 0xB) == 2 && composer.skipping) {
                // Compose's skip path: when the changed bits report no new input and the composer
                // allows skipping, the group's previous output is kept and nothing is drawn again.
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    // For any key repeat delay below 65536 ms the shift gives 0, so the decode
                    // offset is 127.
                    val traceVal = 127 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val poolValue = arrayOfNulls<Any>(1)
                    decode(null, null, "", traceVal, poolValue)
                    // The trace key matches the key given to composableLambdaInstance below, so
                    // trace events line up with this lambda's group.
                    traceEventStart(
                        -719145963,
                        changed,
                        -1,
                        (poolValue[0] as String).intern()
                    )
                    stateB = (stateA + 23) % 128
                }

                val imageVector: ImageVector = StyleVectors.vector(IconSet.Style.instance)
                // MeasureSpec.getMode(0) is 0, so the content description is decoded with the same
                // offset 127 as the trace label.
                val labelVal = View.MeasureSpec.getMode(0) + 127
                val labelPool = arrayOfNulls<Any>(1)
                decode(null, null, "", labelVal, labelPool)
                // The last two ints are Compose's changed and default bitmasks; the default mask
                // 12 sets the bits for the third and fourth arguments, so the null modifier and 0L
                // tint give way to Icon's defaults.
                Icon(
                    imageVector,
                    (labelPool[0] as String).intern(),
                    null,
                    0L,
                    composer,
                    48,
                    12
                )
                // Tracing is checked again here, so an end event is emitted only while tracing is
                // on.
                if (isTraceInProgress()) {
                    stateB = (stateA + 55) % 128
                    traceEventEnd()
                }
            }
            stateB = (stateA + 65) % 128
        }

        /**
         * Runs after iconLambda is assigned, moving the shared counter once more during object
         * setup.
         */
        init {
            stateB = (stateA + 73) % 128
        }

        /**
         * Counters used only by the init block and the lambda_1 getter below; each update is taken
         * mod 128.
         */
        private var outerCounterA = 0
        private var outerCounterB = 1

        /**
         * Wraps iconLambda once, with tracked set to false and the same key used for tracing, so
         * every read of lambda_1 hands out this one instance.
         */
        @Suppress("UNCHECKED_CAST")
        private var lambdaBacking: Function2<Composer, Int, Unit> =
            composableLambdaInstance(
                -719145963,
                false,
                iconLambda
            ) as Function2<Composer, Int, Unit>

        init {
            val next = outerCounterA + 89
            outerCounterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Apart from updating the outer counters mod 128, the getter returns lambdaBacking
         * unchanged.
         */
        internal val lambda_1: Function2<Composer, Int, Unit>
            get() {
                val counter = (outerCounterB + 9) % 128
                outerCounterA = counter
                val function = lambdaBacking
                val next = counter + 109
                outerCounterB = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return function
            }
    }
}
