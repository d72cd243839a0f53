/*
 * Runs a one-parameter suspend lambda that reads the stored auth token and asks the remote data
 * source for signed documents, returning that result or the coroutine-suspended marker.
 * invoke(Continuation) builds a fresh instance through create and drives invokeSuspend, whose
 * label field records whether the fetch has already started. The companion holds counters shared
 * by every instance and updated on each call. It also holds a string decoder used only for the
 * message of an invalid resume state. That decoder does its per-character work through methods
 * looked up by reflection and cached in CommonConfigBuilder.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "DIVISION_BY_ZERO")

package com.telrofen.welcome_sdk.ui.qes

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoder
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.Flow

/**
 * Created with arity 1; completion is the continuation resumed when the body finishes.
 */
internal class SignedDocumentsLambda(completion: Continuation<Any?>?) : SuspendLambda(1, completion), Function1<Any?, Any?> {
    /**
     * Coroutine state: 0 before the first run, 1 once fetchSignedDocuments has been called;
     * invokeSuspend rejects any other value.
     */
    private var label = 0

    /**
     * Typed entry point: create makes a copy bound to the given continuation, and the body runs at
     * once with a successful Unit, so the return is the fetched value or COROUTINE_SUSPENDED.
     */
    fun invoke(continuation: Continuation<in Flow<*>>): Any? {
        // The shared companion counters are always reduced modulo 128, keeping them in 0..127.
        callParity = (callCounter + 83) % 128
        val value = (create(continuation) as SignedDocumentsLambda).invokeSuspend(Result.success(Unit))
        val step = callParity + 71
        callCounter = step % 128
        if (step % 2 != 0) {
            94 / 0
        }
        return value
    }

    /**
     * Untyped Function1 entry; a non-Continuation argument fails the cast with ClassCastException
     * before any work is done.
     */
    override fun invoke(p1: Any?): Any? {
        val step = callCounter + 123
        callParity = step % 128
        val parity = step % 2
        val value = invoke(p1 as Continuation<in Flow<*>>)
        if (parity == 0) {
            89 / 0
        }
        return value
    }

    /**
     * result is the initial Unit on first entry, or on resume the outcome of the suspended fetch.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val value: Any?
        val state = this.label
        if (state != 0) {
            if (state != 1) {
                val shift = -TextUtils.indexOf("", '0', 0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString("", shift, out)
                // The message is decoded only on this path, and intern returns the canonical copy
                // of the decoded string.
                throw IllegalStateException((out[0] as String).intern())
            }
            // Label 1 means the fetch suspended earlier and its outcome arrives here; getOrThrow
            // rethrows a failed fetch to the caller.
            value = result.getOrThrow()
        } else {
            // On first entry a failed initial result is rethrown before the token is read.
            result.getOrThrow()
            val args = arrayOf<Any?>(OnboardingLocalDataSource.getAuthToken())
            // label is set before the call so that, if the fetch suspends, the later resume takes
            // the label-1 branch instead of fetching again.
            this.label = 1
            value = CoroutinesRemoteDataSource.fetchSignedDocuments(args, 730717951, -730717951, System.currentTimeMillis().toInt())
            // Returning the marker tells the caller that the lambda will be resumed through
            // invokeSuspend later.
            if (value === suspended) {
                val step = callParity + 111
                callCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        val step = callCounter + 39
        callParity = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = SignedDocumentsLambda(completion as Continuation<Any?>)
        val step = callCounter + 45
        callParity = step % 128
        if (step % 2 == 0) {
            58 / 0
        }
        return lambda
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameSeed = 10
        private var decodeParity = 0
        private var decodeCounter = 1
        private var callCounter = 0
        private var callParity = 1
        private var decodeKey = 3645730848800987176L

        // Decodes an obfuscated string into out[0]; the per-character step is looked up by reflection.
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            val step = decodeCounter + 71
            decodeParity = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val chars = encoded?.toCharArray()
            val decoder = CharDecoder()
            // prepare receives the chars, the length argument and a key formed by XOR-ing
            // decodeKey with a fixed 64-bit constant; a null encoded string passes null chars.
            val decoded = CharDecoder.prepare(decodeKey xor 0x8e22084c0e7873e5uL.toLong(), chars, length)
            // Decoding starts at index 4: the first four characters are never rewritten and act as
            // XOR partners, each later position p being mixed with position p % 4, so position 9
            // pairs with position 1.
            decoder.index = 4
            while (true) {
                val position = decoder.index
                // Nothing in this loop body changes decoder.index directly, so moving to the next
                // position depends on the second reflective call.
                if (position >= decoded.size) {
                    break
                }
                decodeParity = (decodeCounter + 81) % 128
                // offset counts from the first decoded character, so position 4 gives offset 0.
                decoder.offset = position - 4
                val offset = decoder.offset
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val key = decodeKey
                val cache = CommonConfigBuilder.methodCache
                try {
                    val args = arrayOf<Any?>(mixed, offset.toLong(), key)
                    // Methods are cached under a fixed integer key, so class resolution and
                    // getMethod run only on the first miss; later characters and later calls reuse
                    // the cached Method.
                    var method: Any? = cache.get(-1815179041)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - (KeyEvent.getMaxKeyCode() shr 16),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 48235).toChar(),
                            (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 446
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    // The static method takes the mixed value, the offset and the key as longs and
                    // returns the character stored back in place.
                    decoded[position] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and other throwables
                    // are rethrown unchanged.
                    throw e.cause ?: e
                }
                try {
                    // The decoder object is passed as both arguments to a second static method,
                    // the step that advances the loop.
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method: Any? = cache.get(-510646515)
                    if (method == null) {
                        val cls = CommonConfigBuilder.resolveClass(
                            TextUtils.getTrimmedLength("") + 87,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            955 - (Process.myPid() shr 22)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        // methodName is called with length 0, which yields a single byte and never
                        // reads nameBytes.
                        method = cls.getMethod(methodName(b.toShort(), b1, b1.toInt()), Any::class.java, Any::class.java)
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Output skips the four-character prefix, so a prepared array of size 10 yields a
            // 6-character string.
            val text = String(decoded, 4, decoded.size - 4)
            val endStep = decodeCounter + 101
            decodeParity = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Builds a reflective method name from the name bytes.
        private fun methodName(start: Short, length: Byte, seed: Int): String {
            val source = nameBytes
            // Produces length*4+1 bytes: the first is 116 - seed*4, and each next byte adds the
            // nameBytes entry at the following index, the first read being at 4 - start*4.
            var value = 116 - seed * 4
            val last = length * 4
            var index = 3 - start * 4
            val result = ByteArray(last + 1)
            var position = 0
            // A null nameBytes only raises the starting value by last; with length 0 the loop
            // returns before source is dereferenced.
            if (source == null) {
                value += last
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // String(byte[], 0) maps each byte to a char with high byte 0, giving
                    // characters in 0..255.
                    return java.lang.String(result, 0).toString()
                }
                index++
                position++
                value += source!![index]
            }
        }
    }
}
