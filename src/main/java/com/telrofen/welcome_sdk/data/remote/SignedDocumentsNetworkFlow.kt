/*
 * Runs one signed-documents network request for a document id and emits the outcome into a flow
 * collector as a NetworkCallState. invoke casts the collector and continuation and passes them to
 * invokeWith. invokeWith calls create to get a fresh instance, so label and collector state are
 * never shared between collections, and then starts invokeSuspend. invokeSuspend is a resumable
 * state machine: label 0 calls getSignedDocuments on CoroutinesRemoteDataSource.networkService,
 * and label 1 resumes with the body, maps it, logs it and wraps it as Success. Any Exception
 * becomes Error, and label 2 follows the emit. decodeText builds the log and error message strings
 * at runtime through reflectively resolved helpers.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "UNCHECKED_CAST",
    "DIVISION_BY_ZERO",
    "UNUSED_VARIABLE"
)

package com.telrofen.welcome_sdk.data.remote

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.math.sign

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.ResponseBody

import timber.log.Timber

/**
 * The continuation may be null for the template instance that SignedDocumentsLambda builds; create
 * later passes the real completion, while mapper and documentId carry over unchanged.
 */
class SignedDocumentsNetworkFlow(
    private val mapper: ResponseMapper<ResponseDocuments>,
    continuation: Continuation<*>?,
    private val documentId: String
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. 0 means the request is not yet sent, 1 means it waits for
     * the response, and 2 means it is past the emit; any other value ends in
     * IllegalStateException.
     */
    private var label = 0
    /**
     * Holds the collector across a suspension so that a resume at label 1 can still emit; it is
     * cleared before emitting.
     */
    private var collector: Any? = null

    private fun invokeWith(collector: FlowCollector<*>, continuation: Continuation<in Unit>): Any? {
        val step = callCounterB + 35
        callCounterA = step % 128
        val parity = step % 2
        val outcome = (create(collector, continuation) as SignedDocumentsNetworkFlow)
            .invokeSuspend(Result.success<Any?>(Unit))
        if (parity != 0) {
            val trap = 33 / 0
        }
        return outcome
    }

    /**
     * Copies mapper and documentId into a new instance and attaches the collector, so repeated
     * collections of the same flow each start at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val o = SignedDocumentsNetworkFlow(mapper, completion, documentId)
        o.collector = value
        val step = callCounterB + 21
        callCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return o as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = callCounterA + 113
        callCounterB = step % 128
        val parity = step % 2
        val outcome = invokeWith(p1 as FlowCollector<*>, p2 as Continuation<in Unit>)
        if (parity == 0) {
            val trap = 63 / 0
        }
        return outcome
    }

    /**
     * result is Unit on the first start; at label 1 it carries the response body or the request
     * failure, and at label 2 it carries the outcome of the emit.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val collector: FlowCollector<Any?>
        var state: NetworkCallState<*>
        when (label) {
            0 -> {
                result.getOrThrow()
                collector = this.collector as FlowCollector<Any?>
            }
            // The result is not unwrapped here but inside the try below, so a failed request is
            // reported as Error instead of propagating.
            1 -> collector = this.collector as FlowCollector<Any?>
            // Reached only when the emit suspended; a failed emit rethrows here, otherwise the
            // flow body finishes.
            2 -> {
                result.getOrThrow()
                return Unit
            }
            else -> {
                // The exception message is produced by decodeText rather than stored as a literal.
                val out = arrayOfNulls<Any>(1)
                decodeText(
                    false,
                    (ViewConfiguration.getTouchSlop() shr 8) + 35,
                    46 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                    275 - TextUtils.indexOf("", "", 0, 0),
                    "",
                    out
                )
                throw IllegalStateException((out[0] as String).intern())
            }
        }
        // The try covers both the fresh call and the resumed path, and mapping too, so any
        // Exception from them ends up in the Error state.
        try {
            val response = if (label == 0) {
                val service = CoroutinesRemoteDataSource.networkService
                if (service == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("")
                }
                // Collector and label are saved before the call because a suspension returns from
                // this method and comes back through label 1.
                this.collector = collector
                this.label = 1
                // Suspending call that resumes this continuation with the response body
                val call = (service!!::getSignedDocuments as (String, Continuation<Any?>) -> Any?)(documentId, this)
                // If the call suspends, control goes back to the caller; the body later arrives as
                // result when invokeSuspend runs again with label 1.
                if (call === suspended) {
                    return suspended
                }
                call
            } else {
                result.getOrThrow()
            }
            // A result that is not a ResponseBody throws ClassCastException here, and the catch
            // turns it into Error.
            val mapped = mapper.map(response as ResponseBody)
            val out = arrayOfNulls<Any>(1)
            decodeText(
                true,
                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 14,
                Process.getElapsedCpuTime().sign + 18,
                275 - View.MeasureSpec.getMode(0),
                "",
                out
            )
            // The format string comes from decodeText, and the mapped value is its only argument.
            Timber.d((out[0] as String).intern(), mapped)
            state = NetworkCallState.Success(mapped)
            callCounterB = (callCounterA + 27) % 128
        } catch (e: Exception) {
            // Only Exception is caught, so an Error thrown by the call or by mapping propagates
            // out of the flow.
            Timber.e(e)
            state = NetworkCallState.Error(e)
        }
        // Clearing the collector and setting label 2 before the emit means a suspended emit
        // resumes in the completion branch and keeps no reference to the collector.
        this.collector = null
        this.label = 2
        // A suspended emit returns COROUTINE_SUSPENDED and is finished later through label 2;
        // otherwise the body completes with Unit.
        if ((collector::emit as (Any?, Continuation<Any?>) -> Any?)(state, this) === suspended) {
            val step = callCounterA + 117
            callCounterB = step % 128
            if (step % 2 == 0) {
                val trap = 65 / 0
            }
            return suspended
        }
        return Unit
    }

    companion object {
        /**
         * Set by initTables to an empty array. decodeMethodName reads it only when it builds a
         * name longer than one byte.
         */
        private var byteTable: ByteArray? = null
        private var tableBound = 0
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var callCounterA = 0
        private var callCounterB = 1
        /**
         * Passed as the second argument to the per-character transform in decodeText.
         */
        private var decodeKey = -778713617

        init {
            initTables()
        }

        /**
         * Decodes [encoded] into out[0], transforming each character through reflectively
         * resolved helpers, then optionally rotating and reversing the result.
         */
        private fun decodeText(
            reverse: Boolean,
            rotation: Int,
            length: Int,
            shift: Int,
            encoded: String?,
            out: Array<Any?>
        ) {
            var step = (decodeCounterA + 27) % 128
            decodeCounterB = step
            val chars: CharArray?
            if (encoded != null) {
                step += 49
                decodeCounterA = step % 128
                if (step % 2 != 0) {
                    chars = encoded.toCharArray()
                    val trap = 54 / 0
                } else {
                    chars = encoded.toCharArray()
                }
            } else {
                chars = null
            }
            // DecodeState holds the loop index, the current character and the rotation offset, and
            // the advance helper receives it; the loop ends only if that helper raises
            // state.index.
            val state = DecodeState()
            // The output size comes from length, not from the encoded text. encoded must be
            // non-null and have at least length characters, or the loop throws.
            var decoded = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val index = state.index
                    state.current = chars!![index]
                    // Each character is first offset by shift and then passed through the
                    // reflective transform along with decodeKey.
                    decoded[index] = (shift + state.current.code).toChar()
                    // The Method is looked up once under a fixed key in
                    // CommonConfigBuilder.methodCache and reused on later calls; both helpers are
                    // static and are invoked with a null receiver.
                    var transform = CommonConfigBuilder.methodCache[597457832]
                    if (transform == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 45,
                            (SystemClock.elapsedRealtimeNanos().sign + 9459).toChar(),
                            TextUtils.indexOf("", "", 0) + 2397
                        ) as Class<*>
                        transform = owner.getMethod(
                            decodeMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        CommonConfigBuilder.methodCache[597457832] = transform
                    }
                    decoded[index] = (transform as Method).invoke(null, decoded[index].code, decodeKey) as Char
                    var advance = CommonConfigBuilder.methodCache[182075930]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            49 - SystemClock.elapsedRealtimeNanos().sign,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            View.resolveSize(0, 0) + 2532
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[182075930] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                // Rotates left by rotation places. For length 5, rotation 2 and "abcde",
                // copy[0..1] "ab" goes to decoded[3..4] and copy[2..4] "cde" to decoded[0..2],
                // giving "cdeab". rotation must not exceed length.
                if (rotation > 0) {
                    decodeCounterB = (decodeCounterA + 73) % 128
                    state.offset = rotation
                    val copy = CharArray(length)
                    System.arraycopy(decoded, 0, copy, 0, length)
                    System.arraycopy(copy, 0, decoded, length - state.offset, state.offset)
                    System.arraycopy(copy, state.offset, decoded, 0, length - state.offset)
                }
                // On the branch where decodeCounterB + 27 is even, position i takes decoded[length
                // - 1 - i]: for length 3, "abc" becomes "cba".
                if (reverse) {
                    decodeCounterB = (decodeCounterA + 81) % 128
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        val branch = decodeCounterB + 27
                        decodeCounterA = branch % 128
                        if (branch % 2 != 0) {
                            reversed[index] = decoded[length * index]
                            var advance = CommonConfigBuilder.methodCache[182075930]
                            if (advance == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    TextUtils.getOffsetAfter("", 0) + 48,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 2532
                                ) as Class<*>
                                advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                                CommonConfigBuilder.methodCache[182075930] = advance
                            }
                            (advance as Method).invoke(null, state, state)
                        } else {
                            reversed[index] = decoded[length - index - 1]
                            var advance = CommonConfigBuilder.methodCache[182075930]
                            if (advance == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    48 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    2533 - SystemClock.uptimeMillis().sign
                                ) as Class<*>
                                advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                                CommonConfigBuilder.methodCache[182075930] = advance
                            }
                            (advance as Method).invoke(null, state, state)
                        }
                    }
                    decoded = reversed
                }
                // The result goes to out[0] because the method returns nothing; callers read and
                // intern it.
                out[0] = String(decoded)
            } catch (e: Throwable) {
                // Reflective failures are rethrown as their underlying cause
                throw e.cause ?: e
            }
        }

        /** Builds a method name from [byteTable]. */
        private fun decodeMethodName(first: Int, second: Short, third: Byte): String {
            val table = byteTable
            // With second 0, as in every call shown, length is 1, so the loop returns after its
            // first write and never indexes the table.
            val length = 1 - second * 3
            var position = 3 - first * 2
            // value starts at third * 3 + 98, so the two callers, with third 0 and 1, get starting
            // values 3 apart; each later byte subtracts the next table entry.
            var value = third * 3 + 98
            val bytes = ByteArray(length)
            var index: Int
            if (table == null) {
                index = 0
                // Only when the table is null is the starting value lowered by position, which is
                // 3 for first 0.
                value = -position + value
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val b = table!![position]
                index = next
                value = -b + value
            }
        }

        /**
         * Runs from the companion init block, so byteTable and tableBound are set before any
         * decodeText or decodeMethodName call.
         */
        private fun initTables() {
            byteTable = byteArrayOf()
            tableBound = 128
        }
    }
}
