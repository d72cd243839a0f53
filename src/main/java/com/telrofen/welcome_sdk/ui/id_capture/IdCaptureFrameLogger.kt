/*
 * Records the analyzer's measurements for each frame of one document side. When the analyzer
 * produces a capture candidate, it packages those measurements with the analyzer thresholds and
 * the session timing into one event sent through the repository. addFrameLogAndSendConditionally
 * is the entry point: it restarts the session whenever the document type differs from the previous
 * call, appends a frame entry under a size-based cap, and sends the batch on a candidate event.
 * Fixed strings, such as labels and the event type, are rebuilt at run time by two companion
 * decoders that call reflectively resolved helpers cached in CommonConfigBuilder.methodCache. The
 * companion's counters and decoder tables are shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.commons.extensions.orFalse
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IdCaptureKitUtils
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IdScanFrameLogs
import com.telrofen.welcome_sdk.data.IdScanFrameLogs.FramesData
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import timber.log.Timber
import java.lang.reflect.Method
import java.util.Date

/**
 * Manages per-frame analysis logging for a single document capture session.
 *
 * Accumulates [com.telrofen.welcome_sdk.data.IdScanFrameLogs.FramesData] entries during document
 * analysis and sends a summary log event to the backend when a [com.telrofen.camera.analysis.document.DocumentAnalysisEvent.CaptureCandidateGenerated]
 * fires. The session resets automatically when the [DocumentType] changes.
 *
 * Note: Discards oldest frames when the payload exceeds 50 KB.
 */
internal class IdCaptureFrameLogger(
    private val repository: IncodeWelcomeRepository,
    private val idScan: IdScan,
    private val analyzerConfig: DocumentAnalyzer.Config,
    private val captureKit: IdCaptureKitAndroid
) {

    /** Timestamp of the last [reset] call; sent as `startAnalyzingDate` in `IdScanFrameLogs`. */
    private var lastResetTime: Long = 0L

    /** Tracks the document type being captured to detect side changes within a session. */
    private var currentDocumentType: DocumentType? = null

    /** Size in bytes of the largest single frame log entry seen so far. Used to cap the buffer. */
    private var maxFrameSize: Int = 0

    /** Set to `true` once any frame is discarded due to the 50 KB payload cap. */
    private var hasBestFrame: Boolean = false

    /**
     * Ordered oldest first, so removeFirst in appendFrameLog drops the earliest frame. Only reset
     * empties it, not a send, so a second candidate for the same side also carries the frames sent
     * with the first one.
     */
    private val frameLogs: MutableList<FramesData> = mutableListOf()

    // ============================== Public API ==============================

    /**
     * Appends a [FramesData] entry for the current analysis event and potentially sends
     * the accumulated log batch to the backend if a [DocumentAnalysisEvent.CaptureCandidateGenerated]
     * event is received.
     *
     * The session automatically resets when [documentType] changes (e.g. front → back side).
     *
     * @param documentType The document type being captured.
     * @param captureInfo The latest capture info from the document analyzer.
     * @param analysisEvent The latest analysis event.
     * @param isBestFrame Whether this frame is the best candidate seen so far.
     */
    fun addFrameLogAndSendConditionally(
        documentType: DocumentType,
        captureInfo: CaptureInfo,
        analysisEvent: DocumentAnalysisEvent,
        isBestFrame: Boolean
    ) {
        // reset at type change (front -> back) id scan
        if (documentType != currentDocumentType) {
            // Stored before reset so that a later call with the same type skips the reset. On the
            // very first call the field is null, so any type triggers a reset and sets
            // lastResetTime.
            currentDocumentType = documentType
            reset()
        }

        // The frame is added before the event is inspected, so the candidate frame itself is part
        // of the payload sent below. A null captureInfo.isVertical leaves portrait null, because
        // the safe call skips orFalse.
        appendFrameLog(
            FramesData(
                currentTime = currentTimeLong(),
                expectedTypeOfId = documentType.name,
                brightness = captureInfo.brightness,
                classification = captureInfo.cls,
                quadPoints = captureInfo.quad,
                blurness = captureInfo.blur,
                glare = captureInfo.glare,
                captureInfoType = captureInfo.side?.name,
                classificationScore = captureInfo.score,
                documentDetectionWidth = captureInfo.detectionWidth,
                minDetectionWidthRef = captureInfo.minDetectionWidth,
                maxDetectionWidthRef = captureInfo.maxDetectionWidth,
                eventType = eventDescription(analysisEvent),
                isBestFrame = isBestFrame,
                portrait = captureInfo.isVertical?.orFalse(),
                frontScore = captureInfo.frontScore,
                backScore = captureInfo.backScore,
                idScore = captureInfo.idScore,
                passportScore = captureInfo.passportScore,
                detectedIdType = captureInfo.idType,
            )
        )

        // Only a capture candidate sends the batch. Abort and all other events are only recorded
        // as frame entries.
        when (analysisEvent) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                // The candidate's score is passed on as evaluationDuration. Score must be non-null
                // for this event, because the !! throws a NullPointerException otherwise, after
                // the frame has already been appended.
                sendCandidateLog(analysisEvent.captureInfo.score!!.toFloat(), documentType)
            }
            else -> Unit
        }
    }

    /**
     * Resets the frame log session: clears accumulated entries, resets [hasBestFrame],
     * and updates [lastResetTime].
     */
    fun reset() {
        flowStepNext = (flowStep + 1) % 128
        // Becomes startAnalyzingDate of the next payload, so the reported window runs from the
        // start of the current document side to the moment a candidate is sent.
        lastResetTime = currentTimeLong()
        hasBestFrame = false
        // maxFrameSize is not cleared here, so the largest frame size seen in an earlier session
        // keeps tightening the cap for later sessions.
        frameLogs.clear()
        val step = flowStep + 3
        flowStepNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // ============================== Private ==============================

    /**
     * Builds an [IdScanFrameLogs] payload from the accumulated frame history and the
     * detection phase of the given [documentType], then sends it to the backend as an event.
     *
     * @param evaluationDuration Score of the capture candidate.
     * @param documentType The document type that was just successfully captured.
     */
    private fun sendCandidateLog(evaluationDuration: Float, documentType: DocumentType) {
        val step = flowStep + 69
        flowStepNext = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }

        // FRONT_ID and PASSPORT share one decoded phase label, BACK_ID gets its own from a
        // different seed, and any other type reports a null phase.
        val detectionPhase: String? = when (documentType) {
            DocumentType.FRONT_ID, DocumentType.PASSPORT -> {
                val out = arrayOfNulls<Any>(1)
                // decodeKeyed fills out[0], and the cast assumes it left a String there. intern
                // makes equal results share one instance.
                decodeKeyed("", TextUtils.indexOf("", '0', 0) + 23994, out)
                (out[0] as String).intern()
            }
            DocumentType.BACK_ID -> {
                val out = arrayOfNulls<Any>(1)
                decodeKeyed("", 32051 - KeyEvent.keyCodeFromString(""), out)
                val phase = (out[0] as String).intern()
                flowStepNext = (flowStep + 9) % 128
                phase
            }
            else -> null
        }

        // The payload keys do not match the config properties they receive; for example,
        // shouldVerifyActiveId carries lightMinThreshold. Renaming or reordering either side
        // changes what the backend receives under each key.
        val thresholdsData = IdScanFrameLogs.Thresholds(
            frameDetectionPhase = detectionPhase,
            shouldVerifyActiveId = analyzerConfig.lightMinThreshold,
            blurnessThreshold = analyzerConfig.blurThreshold,
            classificationThreshold = analyzerConfig.classificationThreshold,
            glareThreshold = analyzerConfig.glareThreshold,
            qualityThreshold = analyzerConfig.sideThreshold,
            qualityThresholdPassport = analyzerConfig.iouThreshold,
        )

        // create log data
        val logs = IdScanFrameLogs(
            dlibModelVersion = IdCaptureKitUtils.getModelVersion(captureKit),
            startAnalyzingDate = lastResetTime,
            endAnalyzingDate = currentTimeLong(),
            isBackShownAsFrontEnabled = idScan.isEnabledBackShownAsFrontCheck,
            shouldDetectBackShownAsFront = idScan.isEnabledBackShownAsFrontCheck,
            evaluationDuration = evaluationDuration,
            hasBestFrame = hasBestFrame,
            isSkipGlareFrontId = shouldSkipGlareCheck(documentType),
            thresholdsData = thresholdsData,
            framesData = frameLogs,
        )

        // The event type string is decoded just before the send. The payload goes out as a single
        // parameter keyed by EventValues.LOGS and serialised with toJson. Both back-shown-as-front
        // fields above take the same idScan flag.
        val eventTypeOut = arrayOfNulls<Any>(1)
        decodeIndexed("", intArrayOf(), false, eventTypeOut)
        EventUtils.supportSendEvent(
            repository = repository,
            eventType = (eventTypeOut[0] as String).intern(),
            module = Modules.ID,
            parameters = hashMapOf(EventValues.LOGS.value to logs.toJson())
        )
    }

    /**
     * Appends [frameLog] to the accumulation list.
     *
     * If the estimated payload size (entry count × largest entry) reaches 50 KB,
     * the oldest entry is removed first and [hasBestFrame] is set to `true`.
     * Also updates [maxFrameSize] if this frame is the largest seen so far.
     */
    private fun appendFrameLog(frameLog: FramesData) {
        // The size estimate is the byte length of the entry's toString form in UTF-8, which is
        // Kotlin's default for toByteArray, and not the length of its JSON form.
        val frameSize = frameLog.toString().toByteArray().size
        // maxFrameSize only grows, so the estimate below treats every stored entry as being as
        // large as the largest entry ever seen.
        if (maxFrameSize < frameSize) {
            maxFrameSize = frameSize
            flowStep = (flowStepNext + 117) % 128
        }

        // Worked example with maxFrameSize 1024 bytes: 49 stored entries give 50176, below 51200,
        // so the frame is simply added. At 50 entries the product is 51200, so one entry is
        // removed and the count stays at 50. An empty list gives 0, so removeFirst never runs on
        // an empty list.
        if (frameLogs.size * maxFrameSize >= 50 * 1024) {
            flowStepNext = (flowStep + 117) % 128
            // Exactly one entry is removed per call. If maxFrameSize jumps, the list therefore
            // shrinks by one entry per new frame rather than all at once.
            frameLogs.removeFirst()
            hasBestFrame = true
            flowStepNext = (flowStep + 71) % 128
        }

        // The debug line is built from four decoded fragments placed around the stored count, the
        // size estimate and hasBestFrame. Both numbers are read before the new frame is added.
        val prefixOut = arrayOfNulls<Any>(1)
        decodeKeyed("", ExpandableListView.getPackedPositionType(0L) + 27737, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        val sizeSeparatorOut = arrayOfNulls<Any>(1)
        decodeIndexed("", intArrayOf(), false, sizeSeparatorOut)
        val sizeSeparator = (sizeSeparatorOut[0] as String).intern()
        val flagSeparatorOut = arrayOfNulls<Any>(1)
        decodeIndexed("", intArrayOf(), false, flagSeparatorOut)
        val flagSeparator = (flagSeparatorOut[0] as String).intern()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeKeyed("", 56333 - View.MeasureSpec.getSize(0), suffixOut)
        val suffix = (suffixOut[0] as String).intern()

        // trimMargin strips leading whitespace up to the default | margin on each line of the
        // assembled text, so the decoded fragments may carry multi-line layout.
        Timber.d(
            (
                prefix + frameLogs.size +
                    sizeSeparator + (frameLogs.size * maxFrameSize) +
                    flagSeparator + hasBestFrame +
                    suffix
                ).trimMargin()
        )

        // The cap check uses the size before this add, so after the add the stored total may
        // exceed 50 KB by one entry until the next call trims it.
        frameLogs.add(frameLog)
    }

    /**
     * Returns the description of an [com.telrofen.camera.analysis.document.DocumentAnalysisEvent.AnalysisAbortEvent],
     * a fixed label for a [DocumentAnalysisEvent.CaptureCandidateGenerated] event,
     * or `null` for any other event.
     */
    private fun eventDescription(event: DocumentAnalysisEvent): String? {
        // Abort events carry their own description, candidates get one fixed decoded label, and
        // every other event gives null, which leaves eventType null in the frame entry.
        return when (event) {
            is DocumentAnalysisEvent.AnalysisAbortEvent -> {
                val step = flowStepNext + 45
                flowStep = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                event.description
            }
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                val out = arrayOfNulls<Any>(1)
                decodeIndexed("", intArrayOf(), false, out)
                val label = (out[0] as String).intern()
                val step = flowStep + 79
                flowStepNext = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                label
            }
            else -> null
        }
    }

    /**
     * Returns `true` if this [type] is [DocumentType.BACK_ID]
     * and the repository's [IncodeWelcomeRepository.isSkipGlareBackId] flag requires
     * skipping the glare check for that document side.
     */
    private fun shouldSkipGlareCheck(type: DocumentType): Boolean {
        // Only BACK_ID can return true. FRONT_ID, PASSPORT and any other type return false without
        // reading the repository flag.
        flowStepNext = (flowStep + 1) % 128
        if (type == DocumentType.BACK_ID) {
            flowStepNext = (flowStep + 91) % 128
            if (repository.isSkipGlareBackId) {
                flowStepNext = (flowStep + 37) % 128
                return true
            }
        }
        return false
    }

    /**
     * Holds decoder tables and branch counters shared by all logger instances. init fills the
     * tables when the companion is first initialised, before any decode can run.
     */
    companion object {
        /**
         * methodNameBytes and methodNameSeed feed methodName, charTable is the source that
         * decodeIndexed slices, and charKey is mixed into every code in decodeKeyed.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed: Int = 0
        private var charKey: Long = 0L
        private var charTable: CharArray? = null

        // Branch counters used by the string decoding and the guarded code paths
        private var decodeStep: Int = 0
        private var decodeStepNext: Int = 0
        /**
         * All four counters are reduced modulo 128 on every update, so they stay within 0 to 127.
         * Because they are companion fields, every logger instance updates the same values.
         */
        private var flowStep: Int = 0
        private var flowStepNext: Int = 0

        init {
            initMethodNameBytes()
            decodeStep = 0
            decodeStepNext = 1
            flowStep = 0
            flowStepNext = 1
            initDecodeKeys()
            val step = flowStep + 45
            flowStepNext = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        /**
         * Replaces any previous table and key. decodeIndexed reads charTable and decodeKeyed reads
         * charKey on each call, so changing either one alters every decoded label.
         */
        private fun initDecodeKeys() {
            charTable = charArrayOf()
            charKey = -5807185297131800607L
        }

        /**
         * methodName reads methodNameBytes on each call, but it only indexes into the array past
         * its first step when lengthIndex is non-zero.
         */
        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 20
        }

        /**
         * Rebuilds a string from a slice of the shared character table, applying the
         * per-character mask, rotation, reversal and shift given in [params].
         */
        @Suppress("UNCHECKED_CAST")
        private fun decodeIndexed(source: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // The pipeline order is fixed: map the shared table, copy the slice, apply the mask
            // pass, rotate, reverse, then subtract the shift. Changing the order changes the
            // output.
            decodeStepNext = (decodeStep + 115) % 128
            val mask: ByteArray? = source?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            // Layout of params: index 0 is the start in the table, 1 the length, 2 the shift and 3
            // the rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // Each table character is mapped through a reflectively resolved one-argument helper
            // into a fresh array. charTable itself stays unchanged, and the mapping is redone on
            // every call.
            if (table != null) {
                val step = decodeStep + 69
                decodeStepNext = step % 128
                val size = table.size
                val unscrambled = CharArray(size)
                var index = if (step % 2 == 0) 1 else 0
                while (index < size) {
                    unscrambled[index] = try {
                        // The Method is looked up once per cache key and stored in the shared
                        // methodCache. Later calls, from either decoder, reuse it.
                        val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                        var method = methodCache[-988135443]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val classKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 79
                            val classChar = (11005 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val timeout = ViewConfiguration.getZoomControlsTimeout()
                            val holder = CommonConfigBuilder.resolveClass(
                                classKey,
                                classChar,
                                1580 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                            ) as Class<*>
                            // The helper is invoked with null as receiver, so it must be a static
                            // method taking one int.
                            method = holder.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                            methodCache[-988135443] = method
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, or the
                        // original one when there is no cause.
                        throw e.cause ?: e
                    }
                    index++
                }
                decodeStep = (decodeStepNext + 121) % 128
                table = unscrambled
            }

            // Worked example: with start 3 and length 4, table characters 3 through 6 are copied
            // into chars.
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)

            if (mask != null) {
                val masked = CharArray(length)
                cursor.position = 0
                var previous = '\u0000'
                while (true) {
                    val index = cursor.position
                    if (index >= length) {
                        chars = masked
                        break
                    }
                    if (mask[index] == 1.toByte()) {
                        masked[index] = try {
                            val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                            var method = methodCache[-1513621233]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    73 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (30965 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                    371 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                ) as Class<*>
                                method = holder.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache[-1513621233] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        masked[index] = try {
                            val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                            var method = methodCache[-152933715]
                            if (method == null) {
                                val holder = CommonConfigBuilder.resolveClass(
                                    Drawable.resolveOpacity(0, 0) + 39,
                                    (17520 - Color.green(0)).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1993
                                ) as Class<*>
                                val name = methodName(0, 0, methodNameBytes!!.size.toByte().toInt())
                                method = holder.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                methodCache[-152933715] = method
                            }
                            (method as Method).invoke(null, chars[index].code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous must be read before the cursor moves. Nothing else in this loop
                    // increments cursor.position, so the loop ends only because the helper invoked
                    // next advances it.
                    previous = masked[cursor.position]
                    try {
                        val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                        var method = methodCache[656832001]
                        if (method == null) {
                            val classKey = 43 - KeyEvent.normalizeMetaState(0)
                            val minVolume = AudioTrack.getMinVolume()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val holder = CommonConfigBuilder.resolveClass(
                                classKey,
                                (48504 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                                2073 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                            ) as Class<*>
                            method = holder.getMethod(methodName(0, 0, 1), Any::class.java, Any::class.java)
                            methodCache[656832001] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Left rotation: with length 5 and rotation 2, offset is 3, so "abcde" becomes "cdeab"
            // and the first two characters move to the end. Rotation 0 or less leaves chars
            // unchanged. Rotation must not exceed length or the copies go out of range.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
            }

            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    val step = decodeStepNext + 53
                    decodeStep = step % 128
                    if (step % 2 != 0) {
                        reversed[index] = chars[(length ushr index) % 0]
                        cursor.position = index - 1
                    } else {
                        // On this branch, position i takes chars[length - i - 1]; for example,
                        // with length 4, position 0 reads index 3 and position 3 reads index 0.
                        reversed[index] = chars[length - index - 1]
                        cursor.position = index + 1
                    }
                }
                chars = reversed
            }

            // Each character code is lowered by params[2]; for example, a shift of 2 turns code
            // 101 into 99. A shift of 0 or less skips the pass.
            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    val index = cursor.position
                    chars[index] = chars[index] - params[2]
                    cursor.position = index + 1
                }
            }

            // The result is handed back through out[0] rather than returned, and callers cast it
            // to String and intern it.
            out[0] = String(chars)
        }

        /**
         * Rebuilds a string whose characters are transformed one by one with a
         * state seeded by [seed] and the shared character key.
         */
        @Suppress("UNCHECKED_CAST")
        private fun decodeKeyed(source: String?, seed: Int, out: Array<Any?>) {
            // Makes two passes over the source. The first turns each character into a Long code
            // through a helper that receives the shared DecodeState, and the second truncates each
            // code to a character. source must be non-null, because the !! below throws otherwise.
            val chars: CharArray? = if (source != null) {
                decodeStepNext = (decodeStep + 85) % 128
                source.toCharArray()
            } else {
                null
            }
            // state.seed starts from the seed argument and is the only input per call besides the
            // source text. The helpers read and update state between characters.
            val state = DecodeState()
            state.seed = seed
            val length = chars!!.size
            val codes = LongArray(length)
            state.position = 0
            // Nothing in this loop increments state.position. It relies on the second helper,
            // invoked with state, to advance it, or the loop would not end.
            while (state.position < chars.size) {
                val index = state.position
                val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                val code = try {
                    var method = methodCache[-889751658]
                    if (method == null) {
                        method = (CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 71,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            TextUtils.indexOf("", "", 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        methodCache[-889751658] = method
                    }
                    (method as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each code is XOR-ed with charKey combined with a fixed constant. The same
                // combined value applies to every character of every call.
                codes[index] = code xor (charKey xor 0x7924f04176545a52L)
                // This uses the same cache key as the second pass, so whichever pass runs first
                // resolves the method and the other reuses it.
                try {
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            87 - TextUtils.indexOf("", "", 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 955
                        ) as Class<*>
                        method = holder.getMethod(methodName(0, 0, 6), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // The second pass restarts at position 0 and again depends on the same state-advancing
            // helper to move forward.
            val decoded = CharArray(length)
            state.position = 0
            while (state.position < chars.size) {
                val index = state.position
                decodeStep = (decodeStepNext + 71) % 128
                // Only the low 16 bits of each Long code survive, through toInt followed by
                // toChar.
                decoded[index] = codes[index].toInt().toChar()
                try {
                    val methodCache = CommonConfigBuilder.methodCache as MutableMap<Any?, Any?>
                    var method = methodCache[-693219838]
                    if (method == null) {
                        val holder = CommonConfigBuilder.resolveClass(
                            87 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                            955 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        method = holder.getMethod(methodName(0, 0, 6), Any::class.java, Any::class.java)
                        methodCache[-693219838] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // As in decodeIndexed, the result is returned through out[0].
            out[0] = String(decoded)
        }

        /** Builds the name of a reflectively resolved decoding method from [methodNameBytes]. */
        private fun methodName(seedIndex: Byte, lengthIndex: Int, offset: Int): String {
            // Builds a name byte by byte. The first byte is 111 minus offset, and each later byte
            // is the previous one minus the next entry of methodNameBytes. Worked example:
            // lengthIndex 0 gives a one-byte array and last 0, so offset 6 returns a name whose
            // single byte is 105.
            var value = 111 - offset
            val source = methodNameBytes
            val span = lengthIndex * 4
            var position = seedIndex * 4 + 4
            val result = ByteArray(1 - span)
            val last = 0 - span
            var written: Int
            var delta: Int
            if (source == null) {
                delta = last
                written = 0
            } else {
                result[0] = value.toByte()
                written = 1
                if (0 == last) {
                    return java.lang.String(result, 0).toString()
                }
                delta = source[position].toInt()
            }
            while (true) {
                value += -delta
                position++
                val index = written
                result[index] = value.toByte()
                written = index + 1
                if (index == last) {
                    break
                }
                delta = source!![position].toInt()
            }
            // java.lang.String(bytes, hibyte) sets each char to hibyte times 256 plus the unsigned
            // byte, so with hibyte 0 each byte value becomes the character code directly.
            return java.lang.String(result, 0).toString()
        }

        /**
         * Returns the wall-clock time in epoch milliseconds from Date, boxed as Any so that the
         * caller casts it back to Long.
         */
        private fun nowTimestamp(args: Array<Any?>): Any {
            val time = Date().time
            val step = flowStepNext + 5
            flowStep = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return time
        }

        /**
         * Passes args on to nowTimestamp and returns its boxed Long.
         */
        @JvmStatic
        fun currentTimestamp(args: Array<Any?>, tag: Int, tagComplement: Int, clock: Int): Any {
            return nowTimestamp(args)
        }

        /**
         * Used for every frame's currentTime and for both session dates, so all logged times come
         * from the same epoch-millisecond clock.
         */
        private fun currentTimeLong(): Long {
            return currentTimestamp(arrayOfNulls(0), -759622349, 759622349, System.currentTimeMillis().toInt()) as Long
        }
    }

}
