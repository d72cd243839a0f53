/*
 * Runs one sign-document request as a resumable coroutine state machine and emits its outcome to a
 * flow collector. invoke passes the collector to create, which builds a fresh instance holding it,
 * and invokeSuspend then steps through label 0 (start the signDocument call), label 1 (resume with
 * the call's result) and label 2 (resume after emission). A ResponseBody result is run through the
 * mapper, logged with a message built by decode, and wrapped in NetworkCallState.Success. Any
 * Exception caught along the way is logged and wrapped in NetworkCallState.Error. The companion
 * holds mutable counters and key tables that every instance reads and writes without
 * synchronization.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST",
    "DEPRECATION",
    "DIVISION_BY_ZERO",
    "UNUSED_VARIABLE",
    "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE"
)

package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.math.sign

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.RequestBody
import okhttp3.ResponseBody

import timber.log.Timber

/**
 * Flow body that signs a document through the network service and emits the mapped
 * response as a [NetworkCallState].
 */
class SignDocumentNetworkCallFlow(private val mapper: ResponseMapper,
                                  completion: Continuation<Any?>?,
                                  private val documentId: String,
                                  private val body: RequestBody) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    companion object {
        /**
         * Table entries and keys are XORed with this constant and then narrowed by toInt, toByte
         * or toShort, so only its low bits affect each result.
         */
        private const val MASK = 0x8c09094e0b97869L

        private var nameData: ByteArray? = null
        private var nameShift = 0
        private var maskData: ShortArray? = null
        private var decodeTick = 0
        private var decodeTock = 0
        private var callCount = 0
        private var stepCount = 0
        private var keyIndexSeed = 0
        private var keyOffset = 0
        private var decodeKey = 0
        private var keyBytes: ByteArray? = null

        /**
         * initNameData runs first so that nameData is assigned before any methodName call reads
         * it.
         */
        init {
            initNameData()
            decodeTick = 0
            decodeTock = 1
            callCount = 0
            stepCount = 1
            keyIndexSeed = 1596290180
            keyOffset = -524716008
            decodeKey = -1294631568
            keyBytes = byteArrayOf()
        }

        internal fun initNameData() {
            nameData = byteArrayOf()
            nameShift = 165
        }

        // Rebuilds a method name for the reflective lookups from the name table.
        private fun methodName(start: Byte, offset: Int, count: Byte): String {
            val data = nameData
            var index = offset * 4 + 4
            var value = 122 - start
            val last = count * 2
            val chars = ByteArray(last + 1)
            var position: Int
            // The null branch still reaches data!! on the second character, so nameData must be
            // non-null whenever count is above zero.
            if (data == null) {
                value += -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                chars[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char in the 0..255 range.
                    return String(chars, Charsets.ISO_8859_1)
                }
                val step = data!![index]
                position++
                value += -step
                index++
            }
        }

        // Decodes an obfuscated string from the key tables and stores it in out[0].
        private fun decode(charKey: Int, xorKey: Byte, addKey: Short, lengthSeed: Int, indexSeed: Int, out: Array<Any?>) {
            // state carries the read index, loop position and the current and previous characters
            // across the reflective helper and the local loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKey = keyOffset
            // The length comes from a static two-int method, resolved once through
            // CommonConfigBuilder.resolveClass and cached in methodCache under a fixed key so
            // later calls skip the reflective lookup.
            var length: Int = try {
                val cache = CommonConfigBuilder.methodCache
                var method: Any? = cache.get(-1293342587)
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(39 - TextUtils.indexOf("", "", 0, 0),
                            (TextUtils.indexOf("", "", 0, 0) + 17520).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1993) as Class<*>
                    method = owner.getMethod(methodName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1293342587, method)
                }
                (method as Method).invoke(null, lengthSeed, lengthKey) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the InvocationTargetException that reflection adds,
                // so callers see the helper's own exception.
                throw e.cause ?: e
            }
            val flagged: Int
            // A result of -1 selects the table path: flagged becomes 1, the length is recomputed
            // from keyBytes or maskData, and one is later added to the start index.
            if (length == -1) {
                decodeTick = (decodeTock + 27) % 128
                flagged = 1
            } else {
                flagged = 0
            }
            if (flagged != 0) {
                // Every byte of keyBytes is converted by a reflective one-int method into a
                // separate array. The field itself is not changed.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val step = decodeTick + 89
                        decodeTock = step % 128
                        if (step % 2 == 0) {
                            val value = bytes[i]
                            val converted: Byte = try {
                                val cache = CommonConfigBuilder.methodCache
                                var method: Any? = cache.get(-987807742)
                                if (method == null) {
                                    val owner = CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("") + 79,
                                            ((ViewConfiguration.getJumpTapTimeout() shr 16) + 11005).toChar(),
                                            1579 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                                    method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                                    cache.put(-987807742, method)
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = converted
                            i /= 0
                            continue
                        }
                        // Each converted byte goes into the same slot of the copy before i moves
                        // to the next byte.
                        val value = bytes[i]
                        val converted: Byte = try {
                            val cache = CommonConfigBuilder.methodCache
                            var method: Any? = cache.get(-987807742)
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", '0', 0, 0) + 80,
                                        (11004 - TextUtils.indexOf("", '0', 0)).toChar(),
                                        AndroidCharacter.getMirror('0').code + 1531) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                                cache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = converted
                        i++
                    }
                    // Only the local reference switches to the converted copy. The block below
                    // still indexes the unconverted keyBytes field.
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = keyBytes
                    val seed = keyIndexSeed
                    val index: Int = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method: Any? = cache.get(-1293342587)
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(39 - (ViewConfiguration.getTapTimeout() shr 16),
                                    (17520 - (Process.myTid() shr 22)).toChar(),
                                    1993 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                            method = owner.getMethod(methodName(55, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, indexSeed, seed) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The length is the table byte XOR MASK plus keyOffset XOR MASK, truncated to
                    // a byte, so it falls in -128..127. Any value of zero or below leads to an
                    // empty result.
                    length = ((source!![index].toLong() xor MASK).toInt().toByte()
                            + (keyOffset.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // With no keyBytes, maskData supplies the entry at indexSeed plus an offset
                    // derived from keyIndexSeed, truncated to a short. This requires maskData to
                    // be non-null.
                    length = ((maskData!![indexSeed + (keyIndexSeed.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (keyOffset.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // For zero or negative lengths this whole block is skipped, and out[0] receives an
            // empty string.
            if (length > 0) {
                val step = decodeTock + 85
                decodeTick = step % 128
                val start: Int
                // The parity of the shared tick chooses which of two formulas gives the start
                // index. Both depend on indexSeed, length and keyIndexSeed.
                if (step % 2 != 0) {
                    start = (indexSeed shr length) * 3 / (keyIndexSeed.toLong() or MASK).toInt()
                } else {
                    start = indexSeed + length - 2 + (keyIndexSeed.toLong() xor MASK).toInt()
                }
                val carry = if (flagged == 0) 0 else 1
                state.index = start + carry
                val key = decodeKey
                // The reflective four-argument helper takes state, charKey, decodeKey and builder.
                // Its return value is cast to StringBuilder, and state.current is appended to it
                // as the first character.
                val appended: Any? = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method: Any? = cache.get(1823500468)
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(32 - (ViewConfiguration.getTapTimeout() shr 16),
                                (Process.myPid() shr 22).toChar(), Color.green(0) + 2157) as Class<*>
                        method = owner.getMethod(methodName(51, 0, 0), Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java)
                        cache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, state, charKey, key, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy only decides useBytes. The loop below reads keyBytes and
                // maskData directly and applies the XOR itself.
                var bytes = keyBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (i in 0 until size) {
                        decoded[i] = (bytes[i].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                var next = 1
                // The loop adds length - 1 characters after the first, stepping state.index
                // downward. For a length of 3, it runs at positions 1 and 2 and yields three
                // characters in total. Each character is the previous char code plus ((entry +
                // addKey) truncated, XOR xorKey).
                while (true) {
                    state.position = next
                    if (state.position >= length) {
                        break
                    }
                    if (useBytes) {
                        val value = (keyBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (maskData!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        decodeTick = (decodeTock + 29) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.position + 1
                }
            }
            // The caller passes a one-element array and reads the decoded text from index 0.
            out[0] = builder.toString()
        }
    }

    /**
     * Builds a fresh instance through create and drives it with a successful Unit result, so every
     * invoke starts at label 0 on a new object. The receiver's own label and collector stay
     * unchanged.
     */
    private fun collectInternal(flowCollector: FlowCollector<Any?>, continuation: Continuation<Unit>): Any? {
        stepCount = (callCount + 103) % 128
        val result = (create(flowCollector, continuation) as SignDocumentNetworkCallFlow).invokeSuspend(Result.success(Unit))
        stepCount = (callCount + 47) % 128
        return result
    }

    /**
     * Copies the constructor arguments and stores the flow collector in the new instance. The
     * completion continuation is resumed once that instance finishes after a suspension.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val instance = SignDocumentNetworkCallFlow(mapper, completion as Continuation<Any?>, documentId, body)
        instance.collector = value
        stepCount = (callCount + 81) % 128
        return instance as Continuation<Unit>
    }

    /**
     * This is the Function2 entry point: p1 is the FlowCollector and p2 is the caller's
     * continuation. The return value is either Unit or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        stepCount = (callCount + 105) % 128
        val result = collectInternal(p1 as FlowCollector<Any?>, p2 as Continuation<Unit>)
        val next = stepCount + 99
        callCount = next % 128
        if (next % 2 != 0) {
            val unused = 83 / 0
        }
        return result
    }

    /**
     * Resume point: 0 starts the request, 1 waits for the network result, 2 waits for emit to
     * finish. Any other value reaches the IllegalStateException branch.
     */
    private var label: Int = 0

    /**
     * Holds the collector across the network suspension so that case 1 can read it again. It is
     * cleared before emission.
     */
    private var collector: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val tick = stepCount + 67
        callCount = tick % 128
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (tick % 2 != 0) {
            val unused = 91 / 0
        }
        val flowCollector: FlowCollector<Any?>
        var response: Any? = null
        var failure: Exception? = null
        when (currentLabel) {
            0 -> {
                // On a first start, getOrThrow rethrows a failed Result before any work begins.
                result.getOrThrow()
                flowCollector = collector as FlowCollector<Any?>
                try {
                    // The label is set to 1 before the call starts, so a later resume through this
                    // continuation lands in case 1. startCoroutineUninterceptedOrReturn returns
                    // either the response directly or COROUTINE_SUSPENDED.
                    val networkService: NetworkService = CoroutinesRemoteDataSource.getNetworkService()
                    val id = documentId
                    val requestBody = body
                    collector = flowCollector
                    label = 1
                    response = (suspend { networkService.signDocument(id, requestBody) })
                            .startCoroutineUninterceptedOrReturn(this)
                    if (response === suspended) {
                        stepCount = (callCount + 21) % 128
                        return suspended
                    }
                } catch (e: Exception) {
                    // Exceptions from getNetworkService or from starting the call are recorded
                    // rather than thrown, so they become an Error emission. Throwables that are
                    // not Exceptions still propagate.
                    failure = e
                }
            }
            1 -> {
                flowCollector = collector as FlowCollector<Any?>
                try {
                    // A network failure delivered on resume is rethrown here by getOrThrow and
                    // captured as the failure.
                    response = result.getOrThrow()
                } catch (e: Exception) {
                    failure = e
                }
            }
            2 -> {
                // Resuming after emit completes the flow body. A failure from the collector's emit
                // propagates to the caller from here.
                result.getOrThrow()
                return Unit
            }
            else -> {
                val message = arrayOfNulls<Any>(1)
                decode(ExpandableListView.getPackedPositionType(0L) - 1382810806,
                        (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 35).toShort(),
                        -114 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1080292134,
                        message)
                // The exception message is produced by decode from arguments computed from
                // ViewConfiguration values.
                throw IllegalStateException((message[0] as String).intern())
            }
        }

        var state: Any? = null
        if (failure == null) {
            try {
                val args = arrayOfNulls<Any>(1)
                // A null or non-ResponseBody response fails this cast. The exception is caught
                // below and becomes an Error state.
                val responseBody = response as ResponseBody
                val mapped = mapper.map(responseBody)
                args[0] = mapped
                // These values are computed only to produce decode's arguments. The decoded string
                // is then used as the Timber format, with the mapped response as its single format
                // argument.
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val charKey = keyTimeout.sign - 1382810826
                val xorKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
                val keyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout()
                val addKey = (32 - keyTimeoutAgain.sign).toShort()
                val lengthSeed = -114 - TextUtils.indexOf("", "", 0, 0)
                val indexSeed = TextUtils.lastIndexOf("", '0', 0) + 1080292116
                val message = arrayOfNulls<Any>(1)
                decode(charKey, xorKey, addKey, lengthSeed, indexSeed, message)
                Timber.d((message[0] as String).intern(), *args)
                // Success is assigned only after both mapping and logging complete. An exception
                // from either step turns the outcome into Error, even when mapping itself
                // succeeded.
                state = NetworkCallState.Success(mapped)
            } catch (e: Exception) {
                failure = e
            }
        }
        if (failure != null) {
            Timber.e(failure)
            // Error carries the caught exception itself, which was logged on the line above.
            state = NetworkCallState.Error(failure)
        }

        // The collector is cleared and the label moved to 2 before emitting, so a resume after
        // emit lands in case 2 and the instance no longer holds the collector.
        collector = null
        label = 2
        // The state is copied into a val so the emit lambda captures a fixed value.
        val emitted = state
        // If emit suspends, COROUTINE_SUSPENDED is returned, and the collector later resumes this
        // continuation into case 2.
        if ((suspend { flowCollector.emit(emitted) }).startCoroutineUninterceptedOrReturn(this) === suspended) {
            val next = callCount + 19
            stepCount = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return suspended
        }
        // Returning Unit means emit completed without suspending, so the flow body finished in
        // this single call.
        return Unit
    }
}
