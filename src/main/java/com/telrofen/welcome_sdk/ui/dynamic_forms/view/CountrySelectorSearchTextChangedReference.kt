/*
 * Wraps a DynamicFormsViewModel receiver as a two-argument Kotlin function reference whose invoke
 * passes both strings to onCountrySelectorSearchTextChanged. FunctionReferenceImpl receives the
 * reference's name and signature when the object is constructed, and the companion's decodeString
 * builds both strings. decodeString calls helper methods by reflection: it finds each one through
 * CommonConfigBuilder.resolveClass, then caches the Method in CommonConfigBuilder.methodCache
 * under a fixed integer key. The companion's counters are shared mutable state that decodeString
 * and invoke step modulo 128, and their parity decides whether those calls return or throw
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [DynamicFormsViewModel.onCountrySelectorSearchTextChanged]. */
internal class CountrySelectorSearchTextChangedReference(o: Any) :
    FunctionReferenceImpl(2, o, DynamicFormsViewModel::class.java, referenceName(), referenceSignature(), 0),
    Function2<String, String, Unit> {
    /**
     * Kotlin initializes this companion before the constructor's arguments call referenceName, so
     * decodeString always sees the values set in init.
     */
    private companion object {
        /**
         * initKeys sets this to a non-null array, so the null branch in decryptString is skipped.
         */
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        /**
         * counter and callCounter stay within 0..127 because every update is taken modulo 128;
         * decodeString steps them and checks their parity before it returns.
         */
        private var counter = 0
        private var callCounter = 0
        /**
         * invokeCounter and invokeState are stepped only by invoke; invokeState starts at 1, the
         * value the trace at invoke follows.
         */
        private var invokeCounter = 0
        private var invokeState = 0
        /**
         * decodeString's first pass reads this array from offset start and passes each char's code
         * to a cached helper.
         */
        private var keyChars = CharArray(0)
        /**
         * Passed unchanged as the third argument of the second helper call, once for every
         * position.
         */
        private var keySeed = 0L

        init {
            initKeys()
            counter = 0
            callCounter = 1
            invokeCounter = 0
            invokeState = 1
            keyChars = charArrayOf()
            keySeed = 1140531197216057516L
        }

        /**
         * keyBytes is set but not read by the one-byte names requested here.
         */
        private fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 156
        }

        /**
         * Builds the key, start and length for decodeString from platform calls, then interns the
         * result so that equal names share one String instance.
         */
        private fun referenceName(): String {
            val key = KeyEvent.normalizeMetaState(0).toChar()
            val start = ViewConfiguration.getMinimumFlingVelocity() shr 16
            val length = 34 - (Process.myTid() shr 22)
            return decodeString(key, start, length).intern()
        }

        /**
         * Same pattern as referenceName; the signature starts at its own offset and has its own
         * length.
         */
        private fun referenceSignature(): String {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val key = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 48910).toChar()
            val start = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34
            val length = 72 - Process.getGidForName("")
            return decodeString(key, start, length).intern()
        }

        /**
         * Makes two passes over length positions. The first pass fills longs[i] through two cached
         * reflective helpers. The second pass narrows each long to a char. With a zero length both
         * loops are skipped, and an empty string is returned if the final parity check allows it.
         */
        private fun decodeString(c: Char, start: Int, length: Int): String {
            val state = LongDecodeState()
            val longs = LongArray(length)
            state.index = 0
            // Steps the shared counters; with callCounter at 1 this gives counter 64.
            counter = (callCounter + 63) % 128
            while (true) {
                val index = state.index
                // Once state.index reaches length the first pass is done, and the char pass
                // restarts the index at zero.
                if (index >= length) {
                    val chars = CharArray(length)
                    state.index = 0
                    while (true) {
                        val pos = state.index
                        if (pos >= length) {
                            val decoded = String(chars)
                            val step = counter + 109
                            callCounter = step % 128
                            // Only an odd step returns decoded; an even step throws
                            // NullPointerException instead.
                            if (step % 2 == 0) {
                                throw NullPointerException()
                            }
                            return decoded
                        }
                        callCounter = (counter + 121) % 128
                        // Keeps the low 16 bits of the long as the char code; for example 65601
                        // (0x10041) becomes 0x41.
                        chars[pos] = longs[pos].toInt().toChar()
                        try {
                            // Nothing else here changes state.index, so this pass ends only if the
                            // helper called with state moves the index forward.
                            val args = arrayOf<Any?>(state, state)
                            val cache = CommonConfigBuilder.methodCache
                            // Resolves the state-advancing helper only on first use. The first
                            // pass reads and fills the same cache slot, so whichever pass runs
                            // first does the lookup.
                            var method = cache[-889968282]
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                                val cls = CommonConfigBuilder.resolveClass(
                                    (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) + 39,
                                    (View.resolveSize(0, 0) + 17520).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 1994
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = (b + 3).toByte()
                                method = cls.getMethod(
                                    decryptString(b, b1, (b1 - 3).toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-889968282] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            // Reflection wraps a helper's exception in InvocationTargetException;
                            // rethrowing the cause lets callers see the helper's own exception.
                            throw e.cause ?: e
                        }
                    }
                }
                counter = (callCounter + 39) % 128
                // Reads keyChars starting at offset start, so start + length must stay within the
                // array.
                val keyChar = keyChars[start + index]
                val cache: MutableMap<Any?, Any?>
                val l: Long
                try {
                    val args = arrayOf<Any?>(keyChar.code)
                    cache = CommonConfigBuilder.methodCache
                    // Each helper has its own integer cache key, so getMethod runs at most once
                    // per key while the cache entry stays.
                    var method = cache[276083759]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.getCapsMode("", 0, 0) + 48,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            2531 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        method = cls.getMethod(decryptString(b, b1, b1.toShort()), Int::class.java)
                        cache[276083759] = method
                    }
                    l = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val l1 = state.index.toLong()
                val l2 = keySeed
                val longValue: Long
                try {
                    // Combines the first helper's long, the current position, keySeed and the key
                    // char's code into the value kept for this position.
                    val args = arrayOf<Any?>(l, l1, l2, c.code)
                    var method = cache[-408333954]
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getTouchSlop() shr 8) + 50,
                            (48 - AndroidCharacter.getMirror('0').code).toChar(),
                            3217 - ExpandableListView.getPackedPositionGroup(0L)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = decryptString(b, b1, (b1 - 2).toShort())
                        val longType = Long::class.java
                        method = cls.getMethod(name, longType, longType, longType, Int::class.java)
                        cache[-408333954] = method
                    }
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stored at the index read before state advances, so each position is written
                // exactly once.
                longs[index] = longValue
                // Advances state the same way as the char pass does, using the same cached Method.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[-889968282]
                    if (method == null) {
                        val classId = 39 - View.MeasureSpec.getSize(0)
                        val classKey = ((ViewConfiguration.getJumpTapTimeout() shr 16) + 17520).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            classId,
                            classKey,
                            1993 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 3).toByte()
                        method = cls.getMethod(
                            decryptString(b, b1, (b1 - 3).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        /**
         * Builds a string of 1 - b * 4 bytes. Every caller passes b = 0, so the length is 1, and
         * the loop returns after storing the first byte without indexing keyBytes.
         */
        private fun decryptString(b: Byte, b2: Byte, s: Short): String {
            var keyIndex = 4 - s * 3
            val length = 1 - b * 4
            val key = keyBytes
            // The single byte comes from b2 + 97; because keyBytes is non-null, the branch below
            // does not replace it.
            var value = b2 + 97
            val bytes = ByteArray(length)
            var pos = 0
            if (key == null) {
                val current = keyIndex
                keyIndex++
                value = current + -length
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = value.toByte()
                if (next == length) {
                    // Each byte becomes the char with the same low eight bits
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val keyByte = key!![keyIndex]
                keyIndex++
                value += -keyByte
                pos = next
            }
        }
    }

    /**
     * Starting from invokeState 1: bridgeStep is 86, so invokeCounter is 86 and bridgeParity is 0.
     * step is then 99, invokeState becomes 99, and the odd step forwards to the view model once.
     * nextStep is 218, which is even, and bridgeParity is 0, so the call returns normally.
     */
    override fun invoke(p1: String, p2: String) {
        val bridgeStep = invokeState + 85
        invokeCounter = bridgeStep % 128
        val bridgeParity = bridgeStep % 2
        val step = invokeCounter + 13
        invokeState = step % 128
        // An even step calls the view model and then throws NullPointerException.
        if (step % 2 == 0) {
            (receiver as DynamicFormsViewModel).onCountrySelectorSearchTextChanged(p1, p2)
            throw NullPointerException()
        }
        (receiver as DynamicFormsViewModel).onCountrySelectorSearchTextChanged(p1, p2)
        val nextStep = invokeState + 119
        invokeCounter = nextStep % 128
        // An odd nextStep throws even though the view model has already handled the text.
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        // The parity recorded before the forward can still make the call throw after the view
        // model has run.
        if (bridgeParity != 0) {
            throw NullPointerException()
        }
    }
}
