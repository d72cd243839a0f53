/*
 * Runs background jobs that either upload a screen recording for one ScreenRecordModule or clean
 * up recording data, choosing the work from a tag string stored in the job's extras.
 * scheduleUpload and scheduleCleanup in the companion fill a PersistableBundle and hand a JobInfo
 * to JobScheduler, and onStartJob later reads the same keys back to pick uploadRecording or
 * cleanup. Each path builds an RxJava chain on the IO scheduler, keeps its Disposable so onStopJob
 * can cancel it, and calls jobFinished when the chain ends. The extras keys, tag values and the
 * system service name are produced at runtime by the companion's decoding helpers. Those helpers
 * call methods found through reflection and cached in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.PersistableBundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.work.Configuration
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.TableDecodeState
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.RxHelpers
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * A JobService whose work is chosen per job from its extras; the job is only finished through
 * jobFinished calls in the Rx chains below.
 */
class VideoUploadJobService : JobService() {
    /**
     * Holds the subscription started by the latest onStartJob so onStopJob can cancel it; each
     * start overwrites it.
     */
    private var disposable: Disposable? = null
    private val repository: IncodeWelcomeRepository

    init {
        Configuration.Builder().setJobSchedulerJobIdRange(1000, 50000).build()
        // Taken once when the system creates the service and shared by both the upload and cleanup
        // paths.
        repository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository
    }

    /**
     * Returns true, so the job stays active after this method returns until a doFinally in the
     * chosen chain calls jobFinished.
     */
    override fun onStartJob(params: JobParameters): Boolean {
        // The platform calls mixed into these key arguments return 0 for the given inputs; for
        // example, Gravity.getAbsoluteGravity(0, 0) is 0 and small timeouts shifted right by 16
        // are 0. Each argument is therefore in effect a fixed number.
        val tag = params.extras.getString(decodeString("", View.MeasureSpec.getSize(0) + 37871))
        // The first matching tag selects the upload path and the second selects cleanup; either
        // way the returned Disposable is stored for onStopJob.
        disposable = if (tag == decodeString("", 9041 - Gravity.getAbsoluteGravity(0, 0))) {
            uploadRecording(params)
        } else if (tag == decodeString("", 22567 - (ViewConfiguration.getLongPressTimeout() shr 16))) {
            cleanup(params)
        } else {
            // A missing or unknown tag ends in an exception thrown from onStartJob; a null tag is
            // rendered as the text "null" by the string template.
            throw IllegalStateException("$tag" + decodeString("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39761))
        }
        return true
    }

    /**
     * The system calls this when it stops the job early. Returning true asks for a reschedule,
     * which happens when there is no disposable yet or the chain had not yet finished or been
     * disposed.
     */
    override fun onStopJob(params: JobParameters): Boolean {
        // This is read before disposing, because dispose would make isDisposed true and the job
        // would then never be rescheduled.
        val shouldReschedule = disposable?.isDisposed != true
        disposable?.takeIf { !it.isDisposed }?.dispose()
        return shouldReschedule
    }

    /**
     * Cleans up one module's data or, when no module name is stored, every module's data; it never
     * asks for a reschedule.
     */
    private fun cleanup(params: JobParameters): Disposable {
        return Completable.create { emitter ->
            val moduleName = params.extras.getString(decodeString("", 26459 - Gravity.getAbsoluteGravity(0, 0)))
            // scheduleCleanup stores a null name when called without a module, which leads to
            // cleanupAll. An unknown name makes valueOf throw inside Completable.create, and that
            // exception reaches the error consumer instead of escaping.
            val module = if (moduleName != null) ScreenRecordModule.valueOf(moduleName) else null
            if (module == null) {
                ScreenRecordModule.cleanupAll(repository)
            } else {
                module.cleanup(repository)
            }
            // The body runs on Schedulers.io. doFinally then calls jobFinished(params, false)
            // whether the cleanup completed, failed or was disposed.
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .doFinally { jobFinished(params, false) }
            .subscribe(RxHelpers.emptyAction) {
                // Failures are only logged; a cleanup that fails is not retried.
                Timber.e(it)
            }
    }

    /**
     * Uploads the recorded video for the module named in the extras and asks JobScheduler to retry
     * if any step fails.
     */
    private fun uploadRecording(params: JobParameters): Disposable {
        // Module name and session id are required. A missing value fails the !! and an unknown
        // name fails valueOf, both synchronously inside onStartJob before any subscription exists.
        val module = ScreenRecordModule.valueOf(
            params.extras.getString(decodeString("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 26459))!!
        )
        // The table arguments work out to seed 0, offset 0 (signOf of the positive scroll
        // friction, minus 1) and length 12 (getMode(0) is 0). That reads charTable entries 0 to
        // 11.
        val sessionId: String = params.extras.getString(
            decodeTableString(
                Color.green(0).toChar(),
                signOf(ViewConfiguration.getScrollFriction()) - 1,
                12 - View.MeasureSpec.getMode(0)
            )
        )!!

        // This is captured by the final doFinally lambda. In RxJava 2, doFinally runs after the
        // downstream consumer has handled the terminal event, so a true set in the error consumer
        // is already visible when jobFinished reads it.
        var needsReschedule = false
        // This second table read uses offset 12 and, for normal thread ids, length 10, i.e.
        // entries 12 to 21 just after the session id key. A job without this extra gets the
        // default 0.
        var failedAttempts = params.extras.getInt(
            decodeTableString(
                (Color.red(0) + 16394).toChar(),
                (ViewConfiguration.getTapTimeout() shr 16) + 12,
                (Process.myTid() shr 22) + 10
            ),
            0
        )

        // Requests an upload URL, reports it, uploads the module's video file to that URL through
        // flatMap, and reports completion. The upload therefore only starts after a URL was
        // obtained. The first doFinally publishes VideoRecordingUploadStarted once the URL request
        // has ended, whether it succeeded or failed. subscribeOn moves the whole chain off the
        // thread that called onStartJob.
        return repository.generateSessionRecordingUploadUrl(sessionId, module.recordingType)
            .doFinally { VideoRecordingStatus.publish(VideoRecordingEvent.VideoRecordingUploadStarted(module)) }
            .doOnSuccess {
                // Sent before the upload begins; the completed event below is only sent if the
                // upload itself succeeds.
                sendEvent(sessionId, ScreenRecordModule.uploadUrlGeneratedEvent(module))
            }
            .flatMap { uploadUrl ->
                repository.uploadVideo(uploadUrl.uploadUrl, module.getVideoFile(repository))
            }
            .doOnSuccess { sendEvent(sessionId, ScreenRecordModule.uploadCompletedEvent(module)) }
            .subscribeOn(Schedulers.io())
            .doFinally { jobFinished(params, needsReschedule) }
            .subscribe({
                // Runs only after a successful upload, so a failed upload keeps the recording
                // available for the rescheduled run.
                module.cleanup(repository)
            }, { error ->
                Timber.e(error)
                failedAttempts++
                needsReschedule = true
            })
    }

    /**
     * Adds the current screen name under EventValues.SCREEN_NAME when the repository has one and
     * passes null extras otherwise. The event is sent with the session's custom token.
     */
    private fun sendEvent(sessionId: String, event: Event) {
        val screenName = repository.currentScreenName?.name
        val extras = if (screenName != null) {
            hashMapOf(EventValues.SCREEN_NAME.value to screenName)
        } else {
            null
        }
        EventUtils.sendEventUsingCustomToken(sessionId, repository, event, null, extras)
    }

    /**
     * Holds the scheduling entry points and the helpers that turn stored tables and keys into the
     * strings used above.
     */
    companion object {
        /**
         * Mixed into each character result in decodeString.
         */
        private val decodeKey: Long = -7779236789586044762
        /**
         * Read by decodeTableString at offset + index; every requested range must lie inside this
         * array.
         */
        private val charTable: CharArray = charArrayOf()
        /**
         * Passed with each table character to the reflective transform in decodeTableString.
         */
        private val tableKey: Long = -3929613188063844878
        /**
         * Read by tableMethodName only when it builds names longer than one character.
         */
        private val tableMethodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Used twice in decodeKeyedString: once to prepare the character array and once in every
         * per-character transform.
         */
        private val keyedDecodeKey: Long = 1170051589637204511
        /**
         * Supplies the round keys for decodeBlockString, which reads indices 0 to 17, so it must
         * hold at least 18 values.
         */
        private val blockKeys: IntArray? = intArrayOf()
        /**
         * Read by keyedMethodName only when it builds names longer than one character.
         */
        private val keyedMethodNameBytes: ByteArray? = byteArrayOf()

        /**
         * The job id is module.ordinal, so each module has at most one pending upload job;
         * scheduling the same module again replaces the pending job with the same id.
         */
        @JvmStatic
        fun scheduleUpload(context: Context, module: ScreenRecordModule, sessionId: String) {
            val component = ComponentName(context, VideoUploadJobService::class.java)
            val extras = PersistableBundle()
            // uploadRecording reads the module name and session id back with keys made by other
            // helpers, so the keys written here and read there must stay in agreement.
            extras.putString(decodeKeyedString("", Color.red(0)), module.name)
            extras.putString(decodeKeyedString("", MotionEvent.axisFromString("") + 1), sessionId)
            // The tag written here is the value onStartJob compares against to select the upload
            // path.
            val tagKey = decodeBlockString(intArrayOf(), 6 - ExpandableListView.getPackedPositionChild(0L))
            extras.putString(tagKey, decodeBlockString(intArrayOf(), 6 - KeyEvent.getDeadChar(0, 0)))
            // NETWORK_TYPE_ANY holds the job until some network is available; the extras must be a
            // PersistableBundle so they survive until the job runs.
            val jobInfo = JobInfo.Builder(module.ordinal, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            // The decoded name is passed to getSystemService and the result is cast to
            // JobScheduler, so a wrong name fails the cast here.
            val scheduler = context.getSystemService(
                decodeBlockString(intArrayOf(), TextUtils.indexOf("", '0', 0) + 13)
            ) as JobScheduler
            scheduler.schedule(jobInfo)
        }

        @JvmStatic
        @JvmOverloads
        fun scheduleCleanup(context: Context, module: ScreenRecordModule? = null) {
            val component = ComponentName(context, VideoUploadJobService::class.java)
            val extras = PersistableBundle()
            // The tag written here selects the cleanup path in onStartJob.
            val tagKey = decodeBlockString(intArrayOf(), Process.getElapsedCpuTime().compareTo(0L) + 6)
            extras.putString(tagKey, decodeBlockString(intArrayOf(), (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 7))
            // module?.name stores null when no module is given, and cleanup then calls cleanupAll.
            extras.putString(decodeKeyedString("", Process.myTid() shr 22), module?.name)
            // Modules use ids 0 to size - 1, so size + 1 never clashes with an upload job; with
            // three modules, uploads use 0 to 2 and cleanup uses 4.
            val jobInfo = JobInfo.Builder(ScreenRecordModule.values().size + 1, component)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build()
            val scheduler = context.getSystemService(
                decodeBlockString(intArrayOf(), AndroidCharacter.getMirror('0').code - 36)
            ) as JobScheduler
            scheduler.schedule(jobInfo)
        }

        /**
         * Maps a float to 1, 0 or -1. NaN fails both comparisons and gives -1.
         */
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private inline fun <T> unwrapReflection(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Returns the method cached under the given key, looking it up and caching it on first use.
        private inline fun cachedMethod(cacheKey: Int, lookup: () -> Method): Method {
            // The cache is shared through CommonConfigBuilder, and call sites that use the same
            // key share one entry. Only the first lookup for a key is ever run, so every site
            // using that key must resolve to the same method.
            val cache = CommonConfigBuilder.methodCache
            var method = cache[cacheKey] as Method?
            if (method == null) {
                method = lookup()
                cache[cacheKey] = method
            }
            return method
        }

        // Decodes an obfuscated string constant.
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = StringDecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // The loop never advances state.index itself; it relies on the second reflective call,
            // which receives the state, to move it forward.
            while (state.index < chars.size) {
                val index = state.index
                val current = chars[index]
                val transformed = unwrapReflection {
                    cachedMethod(-889751658) {
                        (CommonConfigBuilder.loadClass(
                            71 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            ViewConfiguration.getEdgeSlop() shr 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    }.invoke(null, current.code, state, state) as Long
                }
                // Only the low 16 bits of this value survive the later toInt().toChar()
                // conversion.
                decoded[index] = transformed xor (decodeKey xor 0x7924f04176545a52L)
                unwrapReflection {
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.loadClass(
                            Color.red(0) + 87,
                            (Process.myPid() shr 22).toChar(),
                            Drawable.resolveOpacity(0, 0) + 955
                        ) as Class<*>).getMethod(tableMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                result[index] = decoded[index].toInt().toChar()
                unwrapReflection {
                    cachedMethod(-693219838) {
                        (CommonConfigBuilder.loadClass(
                            86 - KeyEvent.getModifierMetaStateMask().toByte(),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            signOf(AudioTrack.getMaxVolume()) + 954
                        ) as Class<*>).getMethod(tableMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // Interning makes every equal decoded string share one instance.
            return String(result).intern()
        }

        // Decodes an obfuscated string constant stored in the character table.
        private fun decodeTableString(seed: Char, offset: Int, length: Int): String {
            val state = TableDecodeState()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // An offset + index outside charTable throws ArrayIndexOutOfBoundsException.
                val tableChar = charTable[offset + index]
                val first = unwrapReflection {
                    cachedMethod(276083759) {
                        (CommonConfigBuilder.loadClass(
                            48 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.indexOf("", "").toChar(),
                            2532 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getMethod(tableMethodName(0, 8, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, tableChar.code) as Long
                }
                // The position is relative to the start of the range, so the same character
                // decodes differently at different positions.
                val position = state.index.toLong()
                val transformed = unwrapReflection {
                    cachedMethod(-408333954) {
                        (CommonConfigBuilder.loadClass(
                            50 - TextUtils.getCapsMode("", 0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 3218
                        ) as Class<*>).getMethod(
                            tableMethodName(0, 6, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                    }.invoke(null, first, position, tableKey, seed.code) as Long
                }
                decoded[index] = transformed
                // This call advances state.index; without it the loop would not end.
                unwrapReflection {
                    cachedMethod(-889968282) {
                        (CommonConfigBuilder.loadClass(
                            39 - Color.blue(0),
                            ((ViewConfiguration.getTapTimeout() shr 16) + 17520).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1993
                        ) as Class<*>).getMethod(tableMethodName(0, 5, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                result[index] = decoded[index].toInt().toChar()
                unwrapReflection {
                    cachedMethod(-889968282) {
                        (CommonConfigBuilder.loadClass(
                            39 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (17521 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar(),
                            View.MeasureSpec.getSize(0) + 1993
                        ) as Class<*>).getMethod(tableMethodName(0, 5, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            return String(result).intern()
        }

        // Builds the name of a reflectively called decoding method from the name table.
        private fun tableMethodName(count: Byte, start: Short, offset: Byte): String {
            var value = 105 - start
            val table = tableMethodNameBytes
            var position = 3 - offset * 2
            val last = count * 2
            val out = ByteArray(last + 1)
            var index = -1
            if (table == null) {
                value = position + -last
            }
            while (true) {
                index++
                position++
                out[index] = value.toByte()
                // With last equal to 0 the loop returns right after writing the first byte.
                if (index == last) {
                    return String(out, 0, out.size, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous value minus the next table entry.
                value += -table!![position]
            }
        }

        // Decodes an obfuscated string constant with a keyed character transform.
        private fun decodeKeyedString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = KeyedDecodeState()
            val decoded = KeyedDecodeState.prepare(keyedDecodeKey xor -0x71ddf7b3f1878c1bL, chars, key)
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.offset = index - 4
                // index % 4 cycles through the header: index 4 uses header 0, index 7 uses header
                // 3 and index 8 uses header 0 again.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = state.offset.toLong()
                val decodedChar = unwrapReflection {
                    cachedMethod(-1815179041) {
                        (CommonConfigBuilder.loadClass(
                            TextUtils.indexOf("", "") + 79,
                            (48235 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar(),
                            View.combineMeasuredStates(0, 0) + 445
                        ) as Class<*>).getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                    }.invoke(null, mixed, position, keyedDecodeKey) as Char
                }
                decoded[index] = decodedChar
                // Advances state.index, which the while condition depends on.
                unwrapReflection {
                    cachedMethod(-510646515) {
                        (CommonConfigBuilder.loadClass(
                            88 - SystemClock.uptimeMillis().compareTo(0L),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(),
                            signOf(AudioTrack.getMaxVolume()) + 954
                        ) as Class<*>).getMethod(keyedMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // Requires at least four characters from prepare; fewer would give a negative length
            // and make the String constructor throw.
            return String(decoded, 4, decoded.size - 4).intern()
        }

        // Decodes an obfuscated string constant stored as 32-bit blocks.
        private fun decodeBlockString(encoded: IntArray, length: Int): String {
            val state = BlockDecodeState()
            val block = CharArray(4)
            val output = CharArray(encoded.size * 2)
            var keys = blockKeys
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val key = keys[i]
                    transformed[i] = unwrapReflection {
                        cachedMethod(-676345893) {
                            (CommonConfigBuilder.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 51,
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                                TextUtils.indexOf("", '0', 0) + 747
                            ) as Class<*>).getMethod(keyedMethodName(48, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, key) as Int
                    }
                }
                keys = transformed
            }
            // A null blockKeys makes keys null and fails here.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // roundKeys is filled from a second pass over blockKeys through the same cached
            // reflective method.
            var source = blockKeys
            if (source != null) {
                val sourceSize = source.size
                val transformed = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    val key = source[i]
                    transformed[i] = unwrapReflection {
                        cachedMethod(-676345893) {
                            (CommonConfigBuilder.loadClass(
                                51 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 746
                            ) as Class<*>).getMethod(keyedMethodName(48, 0, 0), Int::class.javaPrimitiveType)
                        }.invoke(null, key) as Int
                    }
                }
                source = transformed
            }
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val word = encoded[index]
                // Each word is split into high and low 16-bit characters. For example, the word
                // 0x00410042 gives 0x0041 and 0x0042, which the next lines recombine into the
                // 32-bit half 0x00410042.
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                // Reads the following word too, so encoded must hold an even number of words.
                block[2] = (encoded[index + 1] shr 16).toChar()
                block[3] = encoded[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Applied once before the rounds and once after the block, so every block sees
                // roundKeys in the same order.
                BlockDecodeState.reverseKeys(roundKeys)
                // Each round XORs the left half with a round key and derives a new value from it
                // and the state. The halves then swap, with the right half becoming the new left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockDecodeState.mix(state.left)
                    val next = unwrapReflection {
                        cachedMethod(-1309309778) {
                            (CommonConfigBuilder.loadClass(
                                51 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                746 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>).getMethod(
                                keyedMethodName(51, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                        }.invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap made by the final round and then applies round keys 16 and 17 to
                // the halves.
                val previousLeft = state.left
                state.left = state.right
                state.right = previousLeft
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the high character unsigned even when the top bit of the half is set.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockDecodeState.reverseKeys(roundKeys)
                val position = state.index
                // The writes at index * 2 through index * 2 + 3 stay inside output only for even
                // indices. Index 0 fills 0 to 3 and index 2 fills 4 to 7.
                output[position * 2] = block[0]
                output[position * 2 + 1] = block[1]
                output[position * 2 + 2] = block[2]
                output[position * 2 + 3] = block[3]
                // This call advances state.index to the next block.
                unwrapReflection {
                    cachedMethod(-1770567972) {
                        (CommonConfigBuilder.loadClass(
                            Color.rgb(0, 0, 0) + 16777266,
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            View.getDefaultSize(0, 0) + 3217
                        ) as Class<*>).getMethod(keyedMethodName(50, 0, 0), Any::class.java, Any::class.java)
                    }.invoke(null, state, state)
                }
            }
            // length must not exceed encoded.size * 2, the size of output.
            return String(output, 0, length).intern()
        }

        // Builds the name of a reflectively called decoding method from the keyed name table.
        private fun keyedMethodName(seed: Int, start: Byte, count: Int): String {
            val table = keyedMethodNameBytes
            var value = 116 - seed
            var position = start * 4 + 4
            val negative = count * 3
            val out = ByteArray(1 - negative)
            val last = 0 - negative
            var index = -1
            // A null table only shifts the starting value and position; with count 0 the loop
            // returns before the table is indexed.
            if (table == null) {
                value += position
                position++
            }
            while (true) {
                index++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, 0, out.size, Charsets.ISO_8859_1)
                }
                // Each further byte adds the next table entry to the previous value.
                val next = table!![position]
                position++
                value = next + value
            }
        }
    }
}
