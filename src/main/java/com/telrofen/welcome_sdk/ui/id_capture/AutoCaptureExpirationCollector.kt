/*
 * Turns document-analysis events into a log message and a launched expiration action, and
 * separately collects the handler's ID detection events. emit builds a message from the handler's
 * prefix, a string produced by decodeString and the event, passes it to a_2.a.d, then launches an
 * AutoCaptureExpirationAction in the stored scope. invoke collects the handler's ID detection
 * events for the stored flow through an IdDetectedCollector. decodeString rebuilds a string by
 * mapping each input element through a character table and a key shift, both transformed by static
 * methods looked up reflectively and kept in CommonConfigBuilder.reflectionCache, whose method
 * names come from decodeMethodName.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.a_2

/**
 * Receives [DocumentAnalysisEvent] events from the flow, logs each one and launches an
 * [AutoCaptureExpirationAction] in the supplied coroutine scope.
 *
 * @param handler      The owner of the auto-capture expiration timer.
 * @param scope        The coroutine scope used for launching the expiration action.
 * @param onTimeout    Passed on to the expiration action.
 * @param flow         The capture flow status whose ID detection events [invoke] collects.
 */
internal class AutoCaptureExpirationCollector(
    private val handler: AutoCaptureTimeoutHandler,
    private val scope: CoroutineScope?,
    private val onTimeout: (() -> Unit)?,
    private val flow: Flow<FrontendCaptureFlowStatus>? = null,
) : FlowCollector<DocumentAnalysisEvent> {

    /**
     * Leaves scope and onTimeout null, so an instance built here can run invoke, but emit would
     * throw NullPointerException at its !! checks.
     */
    constructor(
        handler: AutoCaptureTimeoutHandler,
        flow: Flow<FrontendCaptureFlowStatus>,
    ) : this(handler, null, null, flow)

    /**
     * Suspends the caller until the event flow returned by idDetectedEvent completes; each element
     * goes to a new IdDetectedCollector bound to the same handler.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // flow must be non-null here, as the secondary constructor supplies it; the primary
        // constructor defaults it to null, which makes the !! throw.
        handler.idDetectedEvent(flow!!)
            .collect(IdDetectedCollector(handler))
    }

    override suspend fun emit(value: DocumentAnalysisEvent) {
        emitState = (emitStep + 111) % 128
        val prefix = handler.autoCaptureClassifiedIdPrefix
        val builder = StringBuilder(40).append(prefix)
        // Kotlin's infix shr binds looser than +, so this is (priority + 20) shr 6; thread
        // priorities run from -20 to 19, giving 0..39, which shifts to 0, so shift is 127
        // (priority 0: 20 shr 6 = 0, 0 + 127 = 127).
        val shift = (Process.getThreadPriority(0) + 20 shr 6) + 127
        // A one-slot array lets decodeString hand back its result through out[0].
        val decoded = arrayOfNulls<Any>(1)
        // Only bytes is supplied, which matches the byte-array branch that decodeString takes
        // while useByteInput is true; there shift is added to each byte before the table lookup.
        decodeString(null, null, "", shift, decoded)
        // The message is the handler's prefix, then the interned decoded string, then the event's
        // toString; interning returns the pooled instance of that text.
        a_2.a.d(builder.append((decoded[0] as String).intern()).append(value).toString())
        // launch returns at once, so emit does not wait for the expiration action; scope and
        // onTimeout must both be non-null or the !! throws before anything is launched.
        scope!!.launch(block = AutoCaptureExpirationAction(handler, onTimeout!!))
        val step = emitState + 97
        emitStep = step % 128
        if (step % 2 != 0) {
            88 / 0
        }
        val finalStep = emitState + 21
        emitStep = finalStep % 128
        if (finalStep % 2 != 0) {
            58 / 0
        }
    }

    /**
     * Shared by all instances: the step and state counters are updated by emit and decodeString,
     * and the fields below configure decodeString and decodeMethodName.
     */
    companion object {
        private var decodeStep: Int = 0
        private var decodeState: Int = 1
        private var emitStep: Int = 0
        private var emitState: Int = 1
        /**
         * Lookup table for decodeString; each entry is first passed through a reflectively
         * resolved static method into a new array, so this field keeps its entries unchanged.
         */
        private var decodeAlphabet: CharArray? = charArrayOf()
        /**
         * Passed through a second reflected method to get keyShift, which the decode branches
         * combine with each looked-up character.
         */
        private var decodeKey: Int = 1317680273
        /**
         * These two flags select the decodeString branch: useByteInput true means the byte branch,
         * otherwise useCharInput picks chars over codes; nothing in this code changes either, so
         * the byte branch is the one taken.
         */
        private var useCharInput: Boolean = true
        private var useByteInput: Boolean = true
        /**
         * Source of the per-step deltas in decodeMethodName; it is read only when the requested
         * name is longer than one byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private var methodNameSeed: Int = 187

        /** Decodes an obfuscated string and stores it in `out[0]`. */
        private fun decodeString(chars: String?, codes: IntArray?, bytes: String?, shift: Int, out: Array<Any?>) {
            // ISO-8859-1 encodes each character up to U+00FF as exactly one byte, so the array
            // lines up with the string's characters; Kotlin bytes are signed, so characters above
            // U+007F come out negative.
            val byteInput = bytes?.toByteArray(Charsets.ISO_8859_1)
            val charInput: CharArray?
            if (chars != null) {
                val step = decodeStep + 107
                decodeState = step % 128
                if (step % 2 == 0) {
                    chars.toCharArray()
                    throw NullPointerException()
                }
                charInput = chars.toCharArray()
            } else {
                charInput = null
            }
            // Holds the loop position and length; the char and byte loops rely on the method
            // invoked with (cursor, cursor) to advance index, since nothing else in those loops
            // changes it.
            val cursor = DecodeCursor()
            var alphabet = decodeAlphabet
            if (alphabet != null) {
                val length = alphabet.size
                val mapped = CharArray(length)
                var position = 0
                while (position < length) {
                    val c = alphabet[position]
                    val mappedChar: Char
                    try {
                        // Resolved Method objects are cached under fixed integer keys, so the
                        // class lookup and getMethod run only on the first miss for each key.
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[74796453]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                41 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (-1 - TextUtils.indexOf("", '0')).toChar(),
                                Color.alpha(0) + 3611
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 1), Int::class.javaPrimitiveType)
                            cache[74796453] = method
                        }
                        // Static call (null receiver) that takes the character's code as an int
                        // and returns the mapped Char.
                        mappedChar = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                    position++
                    decodeState = (decodeStep + 125) % 128
                }
                // From here on the mapped copy is used; decodeAlphabet itself is not modified.
                alphabet = mapped
            }
            val key = decodeKey
            val keyShift: Int
            try {
                val cache = CommonConfigBuilder.reflectionCache
                var method = cache[1504177578]
                if (method == null) {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val owner = CommonConfigBuilder.resolveClass(
                        (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 67,
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        Color.alpha(0) + 1926
                    ) as Class<*>
                    method = owner.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[1504177578] = method
                }
                // keyShift is computed once per call and applied to each output character in the
                // loops below.
                keyShift = (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (!useByteInput) {
                var index = 0
                if (useCharInput) {
                    // charInput is non-null only when chars was passed; otherwise the !! throws.
                    val size = charInput!!.size
                    cursor.length = size
                    val result = CharArray(size)
                    cursor.index = 0
                    while (true) {
                        val position = cursor.index
                        var remaining = cursor.length
                        if (position >= remaining) {
                            break
                        }
                        remaining--
                        result[position] = (alphabet!![charInput[remaining - position].code - shift].code - keyShift).toChar()
                        try {
                            val cache = CommonConfigBuilder.reflectionCache
                            var method = cache[-1362111163]
                            if (method == null) {
                                val first = TextUtils.lastIndexOf("", '0') + 35
                                val second = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val owner = CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    2647 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                ) as Class<*>
                                method = owner.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                                cache[-1362111163] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodeStep = (decodeState + 35) % 128
                    }
                    // out[0] receives the result and the method returns without reaching the byte
                    // branch.
                    out[0] = String(result)
                    return
                }
                // Same reversal and table lookup as the char branch, but over int codes, with the
                // index advanced locally instead of through the reflected call.
                val size = codes!!.size
                cursor.length = size
                val result = CharArray(size)
                while (true) {
                    cursor.index = index
                    index = cursor.index
                    var remaining = cursor.length
                    if (index >= remaining) {
                        break
                    }
                    decodeState = (decodeStep + 105) % 128
                    remaining--
                    result[index] = (alphabet!![codes[remaining - index] - shift].code - keyShift).toChar()
                    index++
                }
                out[0] = String(result)
                return
            }
            // Byte branch: it stops when cursor.index reaches the byte count and then stores the
            // built string in out[0].
            val size = byteInput!!.size
            cursor.length = size
            val result = CharArray(size)
            cursor.index = 0
            while (true) {
                val position = cursor.index
                var remaining = cursor.length
                if (position >= remaining) {
                    out[0] = String(result)
                    return
                }
                val step = decodeStep + 109
                decodeState = step % 128
                if (step % 2 == 0) {
                    result[position] = (alphabet!![byteInput[remaining ushr 1 ushr position] * shift].code shl keyShift).toChar()
                    try {
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                35 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                                (-1 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 2646
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    remaining--
                    result[position] = (alphabet!![byteInput[remaining - position] + shift].code - keyShift).toChar()
                    try {
                        val cache = CommonConfigBuilder.reflectionCache
                        var method = cache[-1362111163]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = CommonConfigBuilder.resolveClass(
                                35 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 2646
                            ) as Class<*>
                            method = owner.getMethod(decodeMethodName(0, 0, 2), Any::class.java, Any::class.java)
                            cache[-1362111163] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /** Builds a reflective method name from [methodNameBytes]. */
        private fun decodeMethodName(seed: Short, offset: Byte, base: Byte): String {
            // Every call in this file passes seed 0 and offset 0, giving length 1 and position 4.
            val length = 1 - seed * 3
            var position = 4 - offset * 3
            var value = base + 119
            val source = methodNameBytes
            val result = ByteArray(length)
            var written: Int
            // With no source array, the first byte becomes length minus the start position, and
            // position moves one ahead.
            if (source == null) {
                var next = position
                next++
                written = 0
                value = -position + length
                position = next
            } else {
                written = 0
            }
            while (true) {
                val count = written + 1
                // The first written byte is base + 119 (for base 2, 121); when length is 1 the
                // method returns here without touching methodNameBytes.
                result[written] = value.toByte()
                if (count == length) {
                    // The (bytes, hibyte) String constructor sets each char's high byte to 0, so
                    // every byte maps to the char with code byte & 0xFF.
                    return java.lang.String(result, 0).toString()
                }
                // Each further byte is the previous value minus the next source entry, read from
                // position onward.
                val delta = source!![position]
                position++
                written = count
                value = -delta + value
            }
        }
    }
}

// Collects the handler's ID detection events with a collector bound to this scope.
internal suspend fun CoroutineScope.collectIdDetected(
    autoCaptureTimeoutHandler: AutoCaptureTimeoutHandler,
    idCheckFlow: Flow<Boolean>,
    collectionBlock: () -> Unit
) = autoCaptureTimeoutHandler.idDetectedEvent(idCheckFlow).collect(IdDetectedCollector(autoCaptureTimeoutHandler, this, collectionBlock))
