/*
 * Keeps one process-wide transition-overlay state in a MutableStateFlow, so observers of `states`
 * see the current TransitionState and every later one passed to `update`. TransitionState pairs a
 * shown flag with an optional no-connectivity callback. Its getters, equals, hashCode and toString
 * also advance counters in the companion that every instance shares, and the parity of those
 * counters picks branches. toString builds its text from three pieces made by decryptString, which
 * reads the companion's byte tables through helper methods loaded reflectively via
 * CommonConfigBuilder and cached by integer key. hashCode goes through hashOf to computeHash,
 * which combines the shown flag with the callback's hash.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Application-wide transition screen state holder.
 *
 * Holds the current state of the transition overlay and exposes it as a StateFlow.
 */
object TransitionScreenState {

    // Step counters; their parity selects between equivalent branches
    private var readStep = 0
    /**
     * Only `states` and `update` use this pair. readStep starts at 0 and is only ever set to an
     * even value, so writeStep, set from readStep plus 7 or 53, stays odd, and the step in
     * `states` is always even. Example: writeStep 7 gives step 74 and readStep 74; a later update
     * sets writeStep to 127, which gives step 194 and readStep 66.
     */
    private var writeStep = 1

    /**
     * Immutable model describing the transition screen UI state.
     *
     * Fields:
     * - isShown: whether the transition overlay should be visible
     * - noConnectivityAction: optional callback for the no-connectivity case
     */
    class TransitionState(
        private val isShown: Boolean,
        private val noConnectivityAction: (() -> Unit)?
    ) {
        /**
         * The byte argument is ignored, and the no-arg constructor delegates here, so both give a
         * hidden state with no callback.
         */
        constructor(placeholder: Byte) : this(false, null)

        constructor() : this(0.toByte())

        companion object {
            // Each use widens a byte, short or int to Long, XORs it with this key and truncates
            // back, so only the low bits of the key that survive the truncation affect a result.
            private const val XOR_KEY = 0x8c09094e0b97869L

            // This is the offset table read by decodeName; override() sets it to an empty array,
            // so it is non-null once the companion is initialized.
            private var override: ByteArray? = null
            private var throwable: Int = 0
            private var cameraConfig: ShortArray? = null

            // Step counters; their parity selects between equivalent branches
            private var decodeRound = 0
            // Only decryptString advances decodeRound and decodePhase.
            private var decodePhase = 0
            // accessPhase starts odd, and every write to it adds an odd amount to an even
            // accessRound; every write to accessRound adds an odd amount to an odd accessPhase. So
            // accessPhase stays odd and accessRound stays even, and with that none of the parity
            // checks in the getters, computeHash, equals or toString takes its throwing branch.
            private var accessRound = 0
            private var accessPhase = 0

            // mask, recognizeHash and java5Actual are fixed in init and are only read by
            // decryptString.
            private var mask = 0
            private var recognizeHash = 0
            private var java5Actual = 0
            private var values: ByteArray? = null

            // Runs once, when the companion is first used; override() fills the table before the
            // counters and masks are set.
            init {
                override()
                decodeRound = 0
                decodePhase = 1
                accessRound = 0
                accessPhase = 1
                mask = -1766612879
                recognizeHash = -524715968
                java5Actual = 32875425
                values = byteArrayOf()
            }

            private fun override() {
                override = byteArrayOf()
                throwable = 165
            }

            @JvmStatic
            fun hashOf(args: Array<Any?>, seed: Int, negatedSeed: Int, identity: Int): Any {
                return computeHash(args)
            }

            /**
             * Decodes an obfuscated string from the static tables and stores it in [l] at index 0.
             *
             * Helper methods are resolved reflectively through [CommonConfigBuilder] and cached
             * in its method cache. Exceptions thrown by them are rethrown unwrapped.
             */
            private fun decryptString(k0: Int, builtInMetadataResId: Byte, initialKey: Short, m: Int, arrayExpression: Int, l: Array<Any?>) {
                // b1 carries the cursor shared with the reflective helpers: pos is the table
                // index, ch the latest char, previous the one before it, and counter the loop
                // position compared with length.
                val b1 = ConfirmationState()
                val stringBuilder = StringBuilder()
                val l2 = recognizeHash
                var length = try {
                    // Each helper is looked up in CommonConfigBuilder.methodCache by a fixed key.
                    // On a miss, the class comes from CommonConfigBuilder.loadClass with three
                    // computed arguments, the method is found by a name from decodeName, and it is
                    // cached so later calls skip the lookup. The second lookup uses the same key,
                    // so whichever runs first fills the cache for both.
                    var method = CommonConfigBuilder.methodCache.get(-1293342587)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = CommonConfigBuilder.loadClass(
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 38,
                            (17520 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1993
                        ) as Class<*>
                        method = type.getMethod(decodeName(55, 0, 0), Integer.TYPE, Integer.TYPE)
                        CommonConfigBuilder.methodCache.put(-1293342587, method)
                    }
                    (method as Method).invoke(null, m, l2) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception, so rethrowing its cause gives callers
                    // the original; a failure with no cause is rethrown as is.
                    throw e.cause ?: e
                }
                // marker is 1 only when the helper returned -1. In that case the length is
                // recomputed from the tables below, and the start position is shifted by one.
                val marker = if (length == -1) 1 else 0
                if (marker != 0) {
                    var spoofBytes = values
                    if (spoofBytes != null) {
                        val round = decodeRound + 69
                        decodePhase = round % 128
                        val size = spoofBytes.size
                        val decoded = ByteArray(size)
                        // Each byte of values goes through a one-byte reflective helper into a
                        // fresh array, and values itself is not replaced. With the empty array set
                        // in init, the loop body never runs.
                        for (idx in 0 until size) {
                            val localKey = spoofBytes[idx]
                            val byteValue = try {
                                var method = CommonConfigBuilder.methodCache.get(-987807742)
                                if (method == null) {
                                    val type = CommonConfigBuilder.loadClass(
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79,
                                        (11005 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                        1579 - TextUtils.getTrimmedLength("")
                                    ) as Class<*>
                                    method = type.getMethod(decodeName(0, 0, 0), Integer.TYPE)
                                    CommonConfigBuilder.methodCache.put(-987807742, method)
                                }
                                (method as Method).invoke(null, localKey.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[idx] = byteValue
                        }
                        spoofBytes = decoded
                    }
                    if (spoofBytes != null) {
                        val spoofSource = values
                        val xorMask = mask
                        val cacheIdx = try {
                            var method = CommonConfigBuilder.methodCache.get(-1293342587)
                            if (method == null) {
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = CommonConfigBuilder.loadClass(
                                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 40,
                                    (17520 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    TextUtils.getOffsetBefore("", 0) + 1993
                                ) as Class<*>
                                method = type.getMethod(decodeName(55, 0, 0), Integer.TYPE, Integer.TYPE)
                                CommonConfigBuilder.methodCache.put(-1293342587, method)
                            }
                            (method as Method).invoke(null, arrayExpression, xorMask) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The table entry at cacheIdx and recognizeHash are each XORed with
                        // XOR_KEY. The entry is truncated to a byte, the two are summed, and the
                        // sum is truncated to a byte again, so the length lies in -128..127.
                        length = ((spoofSource!![cacheIdx].toLong() xor XOR_KEY).toInt().toByte()
                                + (recognizeHash.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                    } else {
                        length = ((cameraConfig!![arrayExpression + (mask.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                                + (recognizeHash.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                    }
                }
                // A length of zero or less skips decoding, so l[0] receives an empty string.
                if (length > 0) {
                    val round = decodePhase + 53
                    decodeRound = round % 128
                    // The parity of round picks one of two formulas for the start position;
                    // decodeRound keeps round modulo 128 for the next call.
                    val start = if (round % 2 != 0) {
                        (arrayExpression - length) / 2 * (mask + 630662916931680361L).toInt()
                    } else {
                        arrayExpression + length - 2 + (mask.toLong() xor XOR_KEY).toInt()
                    }
                    b1.pos = start + (if (marker == 0) 0 else 1)
                    val seedValue = java5Actual
                    val appended = try {
                        var method = CommonConfigBuilder.methodCache.get(1823500468)
                        if (method == null) {
                            val type = CommonConfigBuilder.loadClass(
                                View.resolveSizeAndState(0, 0, 0) + 32,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                2157 - Color.green(0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(51, 0, 0), Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                            CommonConfigBuilder.methodCache.put(1823500468, method)
                        }
                        (method as Method).invoke(null, b1, k0, seedValue, stringBuilder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    (appended as StringBuilder).append(b1.ch)
                    b1.previous = b1.ch
                    var maskedBytes = values
                    if (maskedBytes != null) {
                        val size = maskedBytes.size
                        val decoded = ByteArray(size)
                        for (idx in 0 until size) {
                            decoded[idx] = (maskedBytes[idx].toLong() xor XOR_KEY).toInt().toByte()
                        }
                        maskedBytes = decoded
                    }
                    val useBytes: Boolean
                    if (maskedBytes != null) {
                        decodeRound = (decodePhase + 87) % 128
                        useBytes = true
                    } else {
                        useBytes = false
                    }
                    // counter runs from 1 to length - 1, so the string gets length chars in all:
                    // one from the helper and length - 1 here. Each step reads the table at pos
                    // and moves pos back one entry. The entry is added to initialKey, truncated,
                    // XORed with builtInMetadataResId and added to the previous char's code. For
                    // length 3, the entries at pos and pos - 1 are read.
                    var next = 1
                    while (true) {
                        b1.counter = next
                        if (b1.counter >= length) {
                            break
                        }
                        if (useBytes) {
                            // useBytes picks values when it is non-null, otherwise cameraConfig.
                            // The byte branch truncates the sum to a byte before the XOR, and the
                            // other branch truncates it to a short.
                            val current = (values!![b1.pos--].toLong() xor XOR_KEY).toInt().toByte()
                            b1.ch = (b1.previous.code
                                    + ((current + initialKey).toByte().toInt() xor builtInMetadataResId.toInt())).toChar()
                        } else {
                            val current = (cameraConfig!![b1.pos--].toLong() xor XOR_KEY).toInt().toShort()
                            b1.ch = (b1.previous.code
                                    + ((current + initialKey).toShort().toInt() xor builtInMetadataResId.toInt())).toChar()
                        }
                        stringBuilder.append(b1.ch)
                        b1.previous = b1.ch
                        next = b1.counter + 1
                    }
                }
                // The result goes out through the caller's array rather than a return value;
                // toString passes a one-element array and reads index 0.
                l[0] = stringBuilder.toString()
            }

            // The result is 31 when shown or 0 when hidden, plus the callback's hashCode, or 0
            // when there is none; shown with no callback gives 31. It reads the same two fields
            // that equals compares.
            private fun computeHash(args: Array<Any?>): Any {
                var actionHash = 0
                val transitionState = args[0] as TransitionState
                var phase = accessPhase
                val step = phase + 25
                accessRound = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val shownBit = if (transitionState.isShown) 1 else 0
                // shownBit is 0 or 1, so this is simply shownBit times 31.
                val shownHash = (if (shownBit != 0) 1 else shownBit) * 31
                val function = transitionState.noConnectivityAction
                if (function == null) {
                    phase += 5
                    accessRound = phase % 128
                } else {
                    actionHash = function.hashCode()
                }
                return shownHash + actionHash
            }

            // Builds a name from the offset table; a byte b maps to the char with code (b and 0xff)
            private fun decodeName(offset: Byte, lengthSeed: Short, startSeed: Short): String {
                // Every call here passes 0 for both seeds, so out has one element, last is 0 and
                // the loop returns after its first write. The name is then one char whose code is
                // 122 minus offset, and the table is not read. For a lengthSeed of -n, the name
                // has 3n + 1 chars, each the previous code plus the next table byte, starting at
                // index 3·startSeed + 4.
                var value = 122 - offset
                val scaled = lengthSeed * 3
                val source = override
                var pos = startSeed * 3 + 4
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index = -1
                if (source == null) {
                    value += last
                    pos++
                }
                while (true) {
                    index++
                    out[index] = value.toByte()
                    if (index == last) {
                        // Each byte is read as unsigned, so char codes fall in 0..255.
                        return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                    }
                    value += source!![pos]
                    pos++
                }
            }
        }

        /**
         * When true, the transition overlay should be displayed (visible).
         * When false, it should be hidden.
         */
        val shown: Boolean
            get() {
                // Reading shown advances the shared counters but returns isShown unchanged.
                val step = (accessPhase + 123) % 128
                accessRound = step
                val value = isShown
                accessPhase = (step + 17) % 128
                return value
            }

        /**
         * Optional action to run for no-connectivity scenarios.
         */
        val action: (() -> Unit)?
            get() {
                // Since accessPhase is odd, step is even here, so the getter returns the stored
                // callback.
                val step = accessPhase + 73
                accessRound = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return noConnectivityAction
            }

        /**
         * Two states are equal when their isShown values match and their callbacks compare equal,
         * with both null counting as equal. Any other object gives false, because next is even at
         * that point. MutableStateFlow uses this comparison and does not emit a value equal to the
         * current one.
         */
        override fun equals(other: Any?): Boolean {
            val round = accessRound
            val step = round + 23
            var next = step % 128
            accessPhase = next
            if (step % 2 == 0) {
                52 / 0
            }
            if (this === other) {
                return true
            }
            if (other !is TransitionState) {
                next += 107
                accessRound = next % 128
                return next % 2 != 0
            }
            if (isShown != other.isShown) {
                accessPhase = (round + 63) % 128
                return false
            }
            if (noConnectivityAction != other.noConnectivityAction) {
                return false
            }
            return true
        }

        /**
         * Delegates to computeHash through hashOf; the seed arguments and identityHashCode are
         * unused, so equal states hash alike.
         */
        override fun hashCode(): Int {
            return hashOf(arrayOf<Any?>(this), 492353131, -492353131, System.identityHashCode(this)) as Int
        }

        /**
         * The text is three pieces from decryptString, each interned, interleaved with isShown and
         * the callback's string form, which is "null" when there is no callback; the builder
         * starts with room for 69 chars.
         */
        override fun toString(): String {
            val shownValue = isShown
            val function = noConnectivityAction
            val builder = StringBuilder(69)

            // Each piece gets five arguments computed from platform calls plus fixed offsets, and
            // a fresh one-element output array.
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val firstKey = 515056781 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val firstSalt = (44 - View.MeasureSpec.getMode(0)).toByte()
            val firstShift = (KeyEvent.getDeadChar(0, 0) + 4).toShort()
            val firstLength = (ViewConfiguration.getScrollBarSize() shr 8) - 42
            val firstOffset = -1980422168 + (android.os.Process.myTid() shr 22)
            val firstOut = arrayOfNulls<Any>(1)
            decryptString(firstKey, firstSalt, firstShift, firstLength, firstOffset, firstOut)
            val withShown = builder.append((firstOut[0] as String).intern()).append(shownValue)

            val secondKey = 515056740 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val secondSalt = (ExpandableListView.getPackedPositionType(0L) + 109).toByte()
            val secondShift = (33 - TextUtils.getOffsetAfter("", 0)).toShort()
            val maxVolume = AudioTrack.getMaxVolume()
            val secondLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 43
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val secondOffset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1980422145
            val secondOut = arrayOfNulls<Any>(1)
            decryptString(secondKey, secondSalt, secondShift, secondLength, secondOffset, secondOut)
            val withAction = withShown.append((secondOut[0] as String).intern()).append(function)

            val thirdKey = (ViewConfiguration.getPressedStateDuration() shr 16) + 515056737
            val thirdSalt = (View.combineMeasuredStates(0, 0) - 114).toByte()
            val thirdShift = (-58 - TextUtils.lastIndexOf("", '0', 0, 0)).toShort()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val thirdLength = -42 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val maxVolumeAgain = AudioTrack.getMaxVolume()
            val thirdOffset = (if (maxVolumeAgain > 0.0f) 1 else if (maxVolumeAgain == 0.0f) 0 else -1) - 1980422122
            val thirdOut = arrayOfNulls<Any>(1)
            decryptString(thirdKey, thirdSalt, thirdShift, thirdLength, thirdOffset, thirdOut)
            val result = withAction.append((thirdOut[0] as String).intern()).toString()

            val step = accessRound + 91
            accessPhase = step % 128
            if (step % 2 == 0) {
                89 / 0
            }
            return result
        }
    }

    /**
     * Starts hidden with no callback; every caller of states shares this one flow.
     */
    private val stateFlow: MutableStateFlow<TransitionState> = MutableStateFlow(TransitionState(0.toByte()))

    init {
        // Runs after stateFlow is created and sets writeStep to 7 from readStep 0.
        writeStep = (readStep + 7) % 128
    }

    /**
     * Public observable stream of the current transition state.
     */
    @JvmStatic
    val states: StateFlow<TransitionState>
        get() {
            // With writeStep always odd, step is even, so this returns the shared flow, exposed as
            // a read-only StateFlow.
            val step = writeStep + 67
            readStep = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return stateFlow
        }

    /**
     * Allows callers to update the transition screen state.
     *
     * Parameters:
     * - state: a new immutable state snapshot (shown/hidden + optional no-connectivity callback)
     */
    @JvmStatic
    fun update(state: TransitionState) {
        // Only the second assignment's value remains. The flow's value is then replaced with
        // state, and collectors see it unless it equals the current value.
        writeStep = (readStep + 7) % 128
        writeStep = (readStep + 53) % 128
        stateFlow.update { state }
    }
}
