/*
 * Tracks video recording events for screen record modules, and lets callers wait until each module
 * that started recording has also started its upload. emit pushes events into a ReplaySubject, so
 * later subscribers still see every event since the last resetSubject. resetSubject completes the
 * current subject and swaps in a new one. awaitUploads builds one Completable per module: when a
 * VideoRecordingStarted event for that module was seen, UploadStartCheck waits for the matching
 * VideoRecordingUploadStarted event; otherwise it completes at once. The merged wait times out
 * after 5 seconds, reports errors to AwaitVideoUploadStartForModuleHandler, and then completes
 * instead of failing.
 */
package com.telrofen.welcome_sdk.commons

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.KeyedCursor
import com.telrofen.welcome_sdk.PairCursor
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import timber.log.Timber

object VideoRecordingStatus {
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * Each mix key is XORed with 0x1fb2fb6080829335, and the result is narrowed to a Char before
     * it is added in every decodeBlocks round.
     */
    private val secondMixKey = '\udc96'

    private val secondExtraKey = '\uebff'

    private val firstMixKey = '\u4b75'

    private val firstExtraKey = '\ufc13'

    /**
     * Combined with a second fixed constant into one mask, which is then XORed into every helper
     * output in decodeKeyed.
     */
    private val xorKey = -8043397434798529055L

    // Parity counters; the branches they guard that throw are never taken.
    private var decodeEven = 0

    private var decodeOdd = 1

    private var stateEven = 0

    private var stateOdd = 1

    /**
     * Reassigned by resetSubject, so anyone still holding a reference from currentSubject keeps
     * watching the old, completed subject.
     */
    private var subject: ReplaySubject<VideoRecordingEvent> = ReplaySubject.create()

    init {
        val i = stateEven + 123
        stateOdd = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun invokeFunction(args: Array<Any?>): Any? {
        val function = args[0] as (Any?) -> Any?
        val argument = args[1]
        val i = stateEven + 59
        stateOdd = i % 128
        if (i % 2 == 0) {
            function(argument) as CompletableSource
            throw NullPointerException()
        }
        return function(argument) as CompletableSource
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, token: Int, inverseToken: Int, timestamp: Int): Any? {
        return invokeFunction(args)
    }

    /**
     * Runs the handler only for its side effect. It is called from doOnError, so the error still
     * flows on to onErrorComplete afterward.
     */
    private fun invokeAndReturn(function: (Throwable) -> Unit, argument: Throwable) {
        val i = stateOdd + 35
        stateEven = i % 128
        if (i % 2 != 0) {
            function(argument)
            val quotient = 30 / 0
        } else {
            function(argument)
        }
    }

    @JvmStatic
    fun currentSubject(): ReplaySubject<VideoRecordingEvent> {
        val odd = stateOdd
        val current = subject
        stateEven = (odd + 63) % 128
        return current
    }

    @JvmStatic
    fun resetSubject() {
        val i = stateEven + 109
        stateOdd = i % 128
        if (i % 2 == 0) {
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 20 shr maxVolume.compareTo(2.0f)
            val out = arrayOfNulls<Any>(1)
            decodeBlocks("", length, out)
            Timber.d((out[0] as String).intern())
        } else {
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 14 - maxVolume.compareTo(0.0f)
            val out = arrayOfNulls<Any>(1)
            decodeBlocks("", length, out)
            Timber.d((out[0] as String).intern())
        }
        subject.onComplete()
        subject = ReplaySubject.create()
    }

    // Decodes a message two characters at a time with 16 mixing rounds per pair.
    private fun decodeBlocks(text: String, length: Int, out: Array<Any?>) {
        decodeOdd = (decodeEven + 87) % 128
        val chars = text.toCharArray()
        val cursor = PairCursor()
        val decoded = CharArray(chars.size)
        cursor.position = 0
        val block = CharArray(2)
        decodeOdd = (decodeEven + 119) % 128
        while (cursor.position < chars.size) {
            val start = cursor.position
            // Reads two chars per block, so the input length must be even. An odd last character
            // makes chars[start + 1] throw ArrayIndexOutOfBoundsException.
            block[0] = chars[start]
            block[1] = chars[start + 1]
            decodeOdd = (decodeEven + 93) % 128
            var sum = 58224
            var round = 0
            while (round < 16) {
                val right = block[1]
                val left = block[0]
                // firstMix is (left + sum) XOR ((left shl 4) + derived key), and firstShift is
                // left ushr 5. The helper combines these with the right half and firstExtraKey.
                val firstMix = (left.code + sum) xor ((left.code shl 4) +
                        (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val firstShift = left.code ushr 5
                val mixedRight = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            36 - MotionEvent.axisFromString(""),
                            (26629 - TextUtils.getTrimmedLength("")).toChar(),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3085
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 0, 2),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, right.code, firstMix, firstShift, firstExtraKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // block[1] is updated before secondMix is computed, so the second half of the
                // round uses the new right value.
                block[1] = mixedRight
                val current = block[0]
                val secondMix = (mixedRight.code + sum) xor ((mixedRight.code shl 4) +
                        (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val secondShift = mixedRight.code ushr 5
                val mixedLeft = try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[450110991]
                    if (method == null) {
                        val owner = CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "", 0) + 37,
                            (View.resolveSizeAndState(0, 0, 0) + 26629).toChar(),
                            KeyEvent.normalizeMetaState(0) + 3085
                        ) as Class<*>
                        method = owner.getMethod(
                            methodName(0, 0, 2),
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        cache[450110991] = method
                    }
                    (method as Method).invoke(null, current.code, secondMix, secondShift, secondExtraKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = mixedLeft
                sum -= 40503
                round++
            }
            val position = cursor.position
            decoded[position] = block[0]
            decoded[position + 1] = block[1]
            // The cursor advances only through this helper, which receives the cursor as both
            // arguments; the outer loop does not move it.
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[2107310261]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 37,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 26629).toChar(),
                        Color.blue(0) + 3085
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[2107310261] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Keeps only the first length chars of the decoded array. A length greater than the array
        // size throws StringIndexOutOfBoundsException.
        out[0] = String(decoded, 0, length)
    }

    // Decodes a message character by character with a key held in the cursor.
    private fun decodeKeyed(text: String, key: Int, out: Array<Any?>) {
        val step = decodeEven + 7
        decodeOdd = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val chars = text.toCharArray()
        val cursor = KeyedCursor()
        // The key is stored on the cursor because the per-character helper receives only the char
        // code and the cursor.
        cursor.key = key
        val length = chars.size
        val values = LongArray(length)
        cursor.position = 0
        while (cursor.position < chars.size) {
            val index = cursor.position
            val c = chars[index]
            val decodedValue = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-889751658]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = (CommonConfigBuilder.loadClass(
                        71 - TextUtils.getTrimmedLength(""),
                        Color.green(0).toChar(),
                        threadTime.compareTo(-1L) - 1
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    cache[-889751658] = method
                }
                (method as Method).invoke(null, c.code, cursor, cursor) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mask xorKey XOR 0x7924f04176545a52 is the same for every character; only the
            // helper's output changes per position.
            values[index] = decodedValue xor (xorKey xor 0x7924f04176545a52L)
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-693219838]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        ImageFormat.getBitsPerPixel(0) + 88,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        TextUtils.lastIndexOf("", '0') + 956
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 3), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodeEven = (decodeOdd + 111) % 128
        }
        // Second pass: each stored long is narrowed to Int and then Char, which keeps only its low
        // 16 bits.
        val decoded = CharArray(length)
        cursor.position = 0
        // Both loops compare the position against chars.size, and the helper cached under
        // -693219838 is what moves it forward.
        while (cursor.position < chars.size) {
            val index = cursor.position
            decoded[index] = values[index].toInt().toChar()
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-693219838]
                if (method == null) {
                    val owner = CommonConfigBuilder.loadClass(
                        87 - (android.os.Process.myTid() shr 22),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        955 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 3), Any::class.java, Any::class.java)
                    cache[-693219838] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(decoded)
    }

    @JvmStatic
    fun awaitUploads(list: List<ScreenRecordModule>): Completable {
        val i = stateOdd + 19
        stateEven = i % 128
        if (i % 2 != 0) {
            val scheduler = Schedulers.io()
            buildUploadCompletable(list, scheduler)
            throw NullPointerException()
        }
        val scheduler = Schedulers.io()
        val completable = buildUploadCompletable(list, scheduler)
        stateEven = (stateOdd + 47) % 128
        return completable
    }

    @JvmStatic
    fun emit(event: VideoRecordingEvent) {
        val builder = StringBuilder(45)
        val length = View.MeasureSpec.getMode(0) + 29
        val out = arrayOfNulls<Any>(1)
        decodeBlocks("", length, out)
        Timber.d(builder.append((out[0] as String).intern()).append(event).toString())
        subject.onNext(event)
        val i = stateEven + 15
        stateOdd = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun buildUploadCompletable(list: List<ScreenRecordModule>, scheduler: Scheduler): Completable {
        // If no event has been recorded since the last reset, there is nothing to wait for, so it
        // logs and returns an already completed Completable.
        if (!subject.hasValue()) {
            val i = stateEven + 61
            stateOdd = i % 128
            if (i % 2 == 0) {
                val key = (android.os.Process.myPid() + 8) * 14882
                val out = arrayOfNulls<Any>(1)
                decodeKeyed("", key, out)
                Timber.d((out[0] as String).intern())
            } else {
                val key = (android.os.Process.myPid() shr 22) + 30211
                val out = arrayOfNulls<Any>(1)
                decodeKeyed("", key, out)
                Timber.d((out[0] as String).intern())
            }
            return Completable.complete()
        }
        // joinToString uses its default ", " separator, calling each module's toString.
        val modules = list.joinToString()
        val builder = StringBuilder(54)
        val key = 37657 - View.resolveSize(0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeKeyed("", key, out)
        Timber.d(builder.append((out[0] as String).intern()).append(modules).toString())
        val sources = ArrayList<Completable>(list.size)
        for (module in list) {
            // The contains check runs here, at build time, and Single.just captures its result. A
            // VideoRecordingStarted event emitted after awaitUploads returns is not seen by this
            // check.
            val values = subject.values
            val started = Single.just(values.contains(VideoRecordingEvent.VideoRecordingStarted(module)))
            val check = UploadStartCheck(module)
            // The Boolean flows through invokeAndDiscard and dispatch into
            // UploadStartCheck.invoke, which returns either the wait for that module's upload
            // event or an already completed source.
            sources.add(started.flatMapCompletable { invokeAndDiscard(check, it) })
            stateEven = (stateOdd + 55) % 128
        }
        // merge subscribes to every per-module source at once. For example, if modules A and B are
        // passed and only A started recording, B completes immediately and the whole wait ends
        // when A's upload event arrives, after 5 seconds, or on resetSubject.
        val completable = Completable.merge(sources).timeout(5L, TimeUnit.SECONDS, scheduler)
        val handler: (Throwable) -> Unit = AwaitVideoUploadStartForModuleHandler
        // Timeouts and other errors are handed to the handler and then turned into completion, so
        // subscribers to awaitUploads never receive an error.
        val result = completable.doOnError { invokeAndReturn(handler, it) }.onErrorComplete()
        stateEven = (stateOdd + 3) % 128
        return result
    }

    private fun invokeAndDiscard(function: Function1<*, *>, argument: Any?): CompletableSource {
        // Wraps the function and its argument in an array for dispatch, and casts the result back
        // to CompletableSource.
        return dispatch(
            arrayOf<Any?>(function, argument), -2047826126, 2047826126,
            System.currentTimeMillis().toInt()
        ) as CompletableSource
    }

    private fun methodName(seed: Short, lengthSeed: Short, base: Int): String {
        // The first byte is 114 - base * 3, and each later byte adds the next delta. lengthSeed 0
        // gives length 1, so nameBytes is not read.
        var value = 114 - base * 3
        var index = seed * 4 + 4
        val length = 1 - lengthSeed * 4
        val source = nameBytes
        val result = ByteArray(length)
        if (source == null) {
            val previous = index
            index++
            value = length + previous
        }
        var position = 0
        while (true) {
            val next = position + 1
            result[position] = value.toByte()
            if (next == length) {
                return String(result, Charsets.ISO_8859_1)
            }
            val delta = source!![index]
            index++
            value += delta
            position = next
        }
    }
}

/**
 * Invoked with whether the module's VideoRecordingStarted event had been seen, and returns what
 * the merged wait should wait on for that module.
 */
private class UploadStartCheck(private val module: ScreenRecordModule) : (Boolean) -> CompletableSource {

    /**
     * Logs the module, a decoded text, the flag and a second decoded text before deciding whether
     * to wait.
     */
    private fun check(uploadStarted: Boolean): CompletableSource {
        val builder = StringBuilder(53).append(module)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val firstLength = packedPosition.compareTo(0L) + 20
        val first = arrayOfNulls<Any>(1)
        decodeBlocks("", firstLength, first)
        val withFlag = builder.append((first[0] as String).intern()).append(uploadStarted)
        val secondLength = -android.os.Process.getGidForName("")
        val second = arrayOfNulls<Any>(1)
        decodeBlocks("", secondLength, second)
        Timber.d(withFlag.append((second[0] as String).intern()).toString())
        if (uploadStarted) {
            val waitingBuilder = StringBuilder(56)
            val length = View.combineMeasuredStates(0, 0) + 40
            val out = arrayOfNulls<Any>(1)
            decodeBlocks("", length, out)
            Timber.d(waitingBuilder.append((out[0] as String).intern()).append(module).toString())
            // Reads the subject current at subscription time. contains emits true once the
            // matching event is replayed or arrives, and false only when that subject completes.
            val uploadStartedSingle = VideoRecordingStatus.currentSubject()
                .contains(VideoRecordingEvent.VideoRecordingUploadStarted(module))
            val logger = UploadStartedLogger(module)
            // The logger runs on success whether the result is true or false. ignoreElement keeps
            // only completion, and onErrorComplete stops one module's error from failing the
            // merge.
            val completable = uploadStartedSingle.doOnSuccess { invokeLogger(logger, it) }
                .ignoreElement().onErrorComplete()
            stateOdd = (stateEven + 113) % 128
            return completable
        }
        // A module that never started recording has no upload to wait for.
        return Completable.complete()
    }

    override fun invoke(uploadStarted: Boolean): CompletableSource {
        // Brackets check with counter updates in this class's own companion, separate from
        // VideoRecordingStatus's counters.
        stateOdd = (stateEven + 15) % 128
        val source = check(uploadStarted)
        stateEven = (stateOdd + 43) % 128
        return source
    }

    /**
     * Has its own keys and counters but shares method cache keys, such as 450110991, with
     * VideoRecordingStatus. Whichever class resolves a helper first fills that cache entry for
     * both.
     */
    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()

        private var decodeEven = 0

        private var decodeOdd = 1

        private var stateEven = 0

        private var stateOdd = 1

        private val secondMixKey = '\u688b'

        private val secondExtraKey = '\uce61'

        private val firstMixKey = '\u845e'

        private val firstExtraKey = '\u03e3'

        // Decodes a message two characters at a time with 16 mixing rounds per pair.
        private fun decodeBlocks(text: String, length: Int, out: Array<Any?>) {
            val chars = text.toCharArray()
            decodeOdd = (decodeEven + 41) % 128
            val cursor = PairCursor()
            val decoded = CharArray(chars.size)
            cursor.position = 0
            val block = CharArray(2)
            while (cursor.position < chars.size) {
                val start = cursor.position
                decodeOdd = (decodeEven + 25) % 128
                block[0] = chars[start]
                block[1] = chars[start + 1]
                var sum = 58224
                var round = 0
                while (round < 16) {
                    decodeOdd = (decodeEven + 23) % 128
                    val right = block[1]
                    val left = block[0]
                    val firstMix = (left.code + sum) xor ((left.code shl 4) +
                            (firstMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val firstShift = left.code ushr 5
                    val mixedRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val owner = CommonConfigBuilder.loadClass(
                                37 - Color.alpha(0),
                                (android.os.Process.getGidForName("") + 26630).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 3085
                            ) as Class<*>
                            method = owner.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, right.code, firstMix, firstShift, firstExtraKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = mixedRight
                    val current = block[0]
                    val secondMix = (mixedRight.code + sum) xor ((mixedRight.code shl 4) +
                            (secondMixKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val secondShift = mixedRight.code ushr 5
                    val mixedLeft = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[450110991]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val owner = CommonConfigBuilder.loadClass(
                                zoomControlsTimeout.compareTo(0L) + 36,
                                (26629 - degrees.compareTo(0.0)).toChar(),
                                Color.alpha(0) + 3085
                            ) as Class<*>
                            method = owner.getMethod(
                                methodName(0, 0, 1),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            cache[450110991] = method
                        }
                        (method as Method).invoke(null, current.code, secondMix, secondShift, secondExtraKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = mixedLeft
                    // After all 16 rounds, sum has fallen by 16 * 40503 = 648048 from its start.
                    sum -= 40503
                    round++
                }
                val position = cursor.position
                decoded[position] = block[0]
                decoded[position + 1] = block[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[2107310261]
                    if (method == null) {
                        val firstArgument = 37 - TextUtils.getOffsetBefore("", 0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = CommonConfigBuilder.loadClass(
                            firstArgument,
                            (globalActionKeyTimeout.compareTo(0L) + 26628).toChar(),
                            3084 - TextUtils.lastIndexOf("", '0', 0)
                        ) as Class<*>
                        method = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[2107310261] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Copies only the first length decoded chars into the new String.
            out[0] = String(decoded, 0, length)
        }

        private fun invokeLogger(function: (Boolean) -> Unit, argument: Boolean) {
            // Runs the logger between two counter updates; any exception from the logger reaches
            // doOnSuccess.
            stateEven = (stateOdd + 89) % 128
            function(argument)
            stateOdd = (stateEven + 121) % 128
        }

        private fun methodName(lengthSeed: Byte, seed: Byte, base: Byte): String {
            // position starts at -1 and is incremented before each write. The loop stops after
            // writing index lastIndex, so it produces lastIndex + 1 bytes, and lengthSeed 0
            // produces one.
            var index = seed * 4 + 4
            val source = nameBytes
            val lastIndex = lengthSeed * 3
            var value = 114 - base * 6
            val result = ByteArray(lastIndex + 1)
            var position = -1
            if (source == null) {
                // With no byte source, the start value becomes index + lastIndex, and reading
                // starts one index later.
                value = index++ + lastIndex
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next signed delta from nameBytes.
                val delta = source!![index]
                index++
                value += delta
            }
        }
    }
}
