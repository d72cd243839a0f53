/*
 * Logs how many faces were received, using a Timber format string that decode builds at runtime,
 * and then passes the list to the listener. invoke forwards to onFaces, and both write the shared
 * callCounter from callSeed. decode runs every input character through two helper methods on
 * CommonConfigBuilder, which it resolves by reflection and caches in
 * CommonConfigBuilder.methodCache, with a StringDecodeState passed between the calls. methodName
 * builds those method names from nameBytes, which initNames sets when the companion is
 * initialised.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.local.FaceInfo
import com.telrofen.welcome_sdk.listeners.FaceInfoListener
import java.lang.reflect.Method
import timber.log.Timber

/**
 * A callback class for handling events when a list of [FaceInfo] objects is received.
 *
 * @constructor Creates an instance of [GetFacesCallback] with the specified listener.
 * @property listener The [FaceInfoListener] to notify when faces are received.
 */
internal class GetFacesCallback(private val listener: FaceInfoListener) : (List<FaceInfo>) -> Unit {

    /**
     * Invoked when a list of [FaceInfo] objects is received.
     *
     * @param faces The list of [FaceInfo] objects received.
     */
    override fun invoke(faces: List<FaceInfo>) {
        // callSeed is never reassigned in this class, so from its initial 1 this write sets
        // callCounter to 8, and the write after onFaces sets it to 38.
        callCounter = (callSeed + 7) % 128
        onFaces(faces)
        callCounter = (callSeed + 37) % 128
    }

    /**
     * Handles the reception of a list of [FaceInfo] objects by logging their count and
     * notifying the associated [FaceInfoListener].
     *
     * @param faces The list of [FaceInfo] objects received.
     */
    private fun onFaces(faces: List<FaceInfo>) {
        callCounter = (callSeed + 13) % 128
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Only how threadTime compares with -1 matters: any value of 0 or more gives key 60923,
        // exactly -1 gives 60924, and anything below -1 gives 60925.
        val key = 60924 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        // decode returns nothing and stores its result in out[0], so the array needs at least one
        // slot.
        decode("", key, out)
        // decode either stores a String in out[0] or throws, so the cast holds here; the text is
        // the format and the boxed list size is its single argument.
        Timber.d((out[0] as String).intern(), Integer.valueOf(faces.size))
        // The listener is notified only after logging; an exception from decode or Timber leaves
        // invoke before this line, so the listener never receives the faces.
        listener.onGetFacesCompleted(faces)
        callCounter = (callSeed + 21) % 128
    }

    /**
     * The state below lives in the companion, so every GetFacesCallback instance shares the same
     * counters, key and name table.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        // Counters that drive the branches of the decoder and the callbacks
        private var decodeCounter = 0
        /**
         * decode reads and writes both decodeSeed and decodeCounter, so each decode sees the
         * values left by the previous one.
         */
        private var decodeSeed = 1
        private var callCounter = 0
        private var callSeed = 1
        /**
         * Combined with a fixed constant and XORed into every value the first helper returns.
         */
        private var decodeKey = -2924060097752220227L

        init {
            initNames()
        }

        /**
         * Decodes [encoded] with [key] through the reflective helpers of [CommonConfigBuilder]
         * and stores the result in `out[0]`.
         */
        private fun decode(encoded: String?, key: Int, out: Array<Any?>) {
            var seed = decodeSeed
            val step = seed + 87
            // With the initial decodeSeed of 1, step is 88, so decodeCounter becomes 88 and the
            // odd-step branch is skipped.
            decodeCounter = step % 128
            if (step % 2 != 0) {
                51 / 0
            }
            // A null encoded leaves chars null, and the !! below then throws NullPointerException,
            // so callers must pass a non-null string.
            val chars: CharArray? = if (encoded == null) {
                null
            } else {
                seed += 121
                decodeCounter = seed % 128
                encoded.toCharArray()
            }
            val source = chars!!
            // The state carries the key and the current index into both helpers; neither loop
            // increments state.index itself, so the loops end only because the invoked helpers
            // advance it.
            val state = StringDecodeState()
            state.key = key
            val length = source.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                val methodCache = CommonConfigBuilder.methodCache
                val value = try {
                    // A resolved Method is kept in the shared cache under this fixed key, so
                    // resolveClass and getMethod run only on a cache miss.
                    var method = methodCache[-889751658]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            71 - ExpandableListView.getPackedPositionType(0L),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            -1 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methodCache[-889751658] = method
                    }
                    (method as Method).invoke(null, source[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException;
                    // rethrowing the cause surfaces the helper's own exception, and any other
                    // failure is rethrown unchanged.
                    throw e.cause ?: e
                }
                values[index] = value xor (decodeKey xor 0x7924f04176545a52L)
                try {
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            Color.green(0) + 87,
                            (Process.myTid() shr 22).toChar(),
                            955 - View.resolveSize(0, 0)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Second pass: each stored long is narrowed to Int and then to Char, so only its low
            // 16 bits survive; for example, 0x10041 becomes the char with code 0x41.
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < source.size) {
                val index = state.index
                // charStep comes from the decodeCounter left earlier, and its parity picks the
                // resolveClass arguments on a cache miss.
                val charStep = decodeCounter + 15
                decodeSeed = charStep % 128
                decoded[index] = values[index].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-693219838]
                    if (method == null) {
                        // This uses the same cache key as the first pass, so once that pass has
                        // stored the method, this lookup finds it and neither branch runs.
                        val owner = if (charStep % 2 == 0) {
                            CommonConfigBuilder.resolveClass(
                                86 - Process.getGidForName(""),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                                955 - (KeyEvent.getMaxKeyCode() shr 16)
                            )
                        } else {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            CommonConfigBuilder.resolveClass(
                                86 - ExpandableListView.getPackedPositionChild(0L),
                                TextUtils.indexOf("", "", 0).toChar(),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 955
                            )
                        }
                        method = (owner as Class<*>).getMethod(methodName(0, 0, -1), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (charStep % 2 == 0) {
                    throw NullPointerException()
                }
            }
            val text = String(decoded)
            val endStep = decodeSeed + 71
            decodeCounter = endStep % 128
            if (endStep % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        /** Builds the name of a reflectively looked-up method from [nameBytes]. */
        private fun methodName(count: Byte, offset: Short, start: Int): String {
            // position starts at start + 4 and is incremented before each read, so the first
            // nameBytes entry used is at index start + 5.
            var position = start + 4
            val source = nameBytes
            // count 0 gives a single character, and nameBytes is never indexed; count 1 gives 5
            // characters.
            val size = count * 4 + 1
            // The first character comes from 105 - offset * 4; each later one adds the next
            // nameBytes entry to the running value, and each is written as its low 8 bits.
            var current = 105 - offset * 4
            val result = CharArray(size)
            // Without a name table, the starting value becomes size + position, and any size above
            // 1 then throws at source!!.
            if (source == null) {
                current = size + position
            }
            var written = 0
            while (true) {
                position++
                result[written] = (current.toByte().toInt() and 0xff).toChar()
                if (++written == size) {
                    return String(result)
                }
                current += source!![position]
            }
        }

        /**
         * Runs from the companion's init block, before any decode call can reach methodName.
         */
        private fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 102
        }
    }
}
