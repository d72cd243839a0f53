/*
 * Routes ID scan results to the onboarding listener, analytics events and recording control.
 * invoke hands each BaseResult to handleResult. That method treats IdScanCompleted as the end of
 * the scan: it picks user cancel, error or advance to the next module, then stops motion tracking.
 * It treats ActualIdScanResult as the end of one side of the ID. A front side stops front
 * streaming, may start back recording, attaches device stats and calls onIdFrontCompleted. A back
 * side stops back streaming and calls onIdBackCompleted. The companion builds the debug log texts
 * from int arrays with helpers looked up by reflection and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.statsig.StatsigEvent
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode

import java.lang.reflect.Method

import timber.log.Timber

/**
 * The listener, welcome object and idScan module are held for the whole scan and shared by the
 * front, back and completion results that pass through the same instance.
 */
internal class StartNewIdScanAction(
        private val listener: IncodeWelcome.OnboardingListener,
        private val welcome: IncodeWelcome,
        private val idScan: IdScan
) : (BaseResult) -> Unit {

    /**
     * A result that is neither IdScanCompleted nor ActualIdScanResult matches no branch of the
     * when and is ignored.
     */
    private fun handleResult(baseResult: BaseResult) {
        nameLoop = (nameLoopInt + 91) % 128
        when (baseResult) {
            is IdScanCompleted -> {
                // ID_SCAN_COMPLETED is logged for every completion, before the result code chooses
                // one of three paths.
                StatsigManager.logEvent(StatsigEvent.ID_SCAN_COMPLETED)
                // USER_CANCELLED and ERROR end the flow through the listener; any other code
                // advances to the next module instead.
                when (baseResult.resultCode) {
                    ResultCode.USER_CANCELLED -> listener.onUserCancelled()
                    ResultCode.ERROR -> {
                        StatsigManager.logEvent(StatsigEvent.ID_SCAN_ERROR)
                        // A null error is replaced by a new IncodeGenericError, so onError always
                        // receives a non-null error.
                        listener.onError(baseResult.error ?: IncodeGenericError())
                    }
                    else -> {
                        StatsigManager.logEvent(StatsigEvent.ID_SCAN_FINISHED)
                        welcome.advanceToNextModule()
                    }
                }
                // Motion tracking is stopped after the listener or advance call on every path, but
                // only if a movement detector exists.
                welcome.movementDetector?.also {
                    it.stopMotionDataTracking()
                    val counter = nameLoop + 55
                    nameLoopInt = counter % 128
                    if (counter % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            }
            is ActualIdScanResult -> {
                val counter = nameLoop + 89
                nameLoopInt = counter % 128
                val result =
                    if (counter % 2 != 0) baseResult.run {
                        // Pairs the side's result payload with a flag that is true only for
                        // FrontIdScanResult; every other ActualIdScanResult is handled as a back
                        // side.
                        val pair = this.result to (this is FrontIdScanResult)
                        8 / 0
                        pair
                    }
                    else baseResult.run { this.result to (this is FrontIdScanResult) }
                if (result.second) {
                    val out = arrayOfNulls<Any>(1)
                    // decryptString writes the debug text into out[0], which is cast to String and
                    // interned before logging.
                    decryptString(intArrayOf(), 31 - View.resolveSizeAndState(0, 0, 0), out)
                    Timber.d((out[0] as String).intern())
                    StatsigManager.logEvent(StatsigEvent.ID_FRONT_COMPLETED)
                    // Streaming and recording change only when the idScan module reports recording
                    // support; the front result is still reported to the listener either way.
                    if (idScan.isRecordingSupported()) {
                        welcome.stopRecordingAndStreamingIfNeeded(
                            idScan,
                            StreamFramesModule.ID_FRONT
                        )
                        // Back-side recording is considered only for IDs that are not
                        // single-sided, and only when the module scans both steps.
                        if (!result.first.actualIdType.isSingleSided()
                            && idScan.scanStep == IdScan.ScanStep.BOTH) {
                            val stepCounter = nameLoopInt + 97
                            nameLoop = stepCounter % 128
                            if (stepCounter % 2 == 0) {
                                throw NullPointerException()
                            }
                            // When back capture is not skipped, ID capture recording and back
                            // frame streaming start before the listener hears that the front is
                            // done.
                            if (!result.first.skipBackIdCapture) {
                                welcome.startRecordingAndStreamingIfNeeded(
                                    idScan,
                                    ScreenRecordModule.ID_CAPTURE,
                                    StreamFramesModule.ID_BACK
                                )
                            }
                        }
                    }
                    // Device stats are set on the result before the listener receives it, so the
                    // callback always sees them attached.
                    result.first.apply { deviceStats = welcome.handleDeviceStats() }
                    listener.onIdFrontCompleted(result.first)
                    nameLoop = (nameLoopInt + 125) % 128
                } else {
                    val out = arrayOfNulls<Any>(1)
                    decryptString(intArrayOf(), 30 - Color.alpha(0), out)
                    Timber.d((out[0] as String).intern())
                    StatsigManager.logEvent(StatsigEvent.ID_BACK_COMPLETED)
                    // Unlike the front branch, back streaming is stopped without first checking
                    // isRecordingSupported.
                    welcome.stopRecordingAndStreamingIfNeeded(
                        idScan,
                        StreamFramesModule.ID_BACK
                    )
                    result.first.apply { deviceStats = welcome.handleDeviceStats() }
                    listener.onIdBackCompleted(result.first)
                }
            }
        }
    }

    /**
     * Entry point used when the instance is called as a function; all routing of the result
     * happens in handleResult.
     */
    override fun invoke(baseResult: BaseResult) {
        val counter = nameLoopInt + 105
        nameLoop = counter % 128
        val parity = counter % 2
        handleResult(baseResult)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * Bytes read by decodeName, which subtracts them one by one from its running value.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyBytesSeed = 177
        private var decryptCounterBase = 0
        private var decryptCounter = 1
        private var nameLoopInt = 0
        private var nameLoop = 1
        /**
         * Key words that decryptString passes through a reflective int transform to build its
         * round key schedule.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        // Decrypts an encoded string with a 16-round Feistel cipher whose key schedule is resolved reflectively.
        private fun decryptString(encrypted: IntArray, resultLength: Int, out: Array<Any?>) {
            // block carries the left and right halves and the read index, and is handed as an
            // argument to the reflective round helpers.
            val block = CipherBlock()
            val chars = CharArray(4)
            // Each input int holds two 16-bit chars, so the output buffer is twice the input
            // length.
            val decrypted = CharArray(encrypted.size * 2)
            var keys = cipherKeys
            if (keys != null) {
                decryptCounter = (decryptCounterBase + 95) % 128
                val transformed = IntArray(keys.size)
                var index = 0
                // Each key goes through a static int-to-int method resolved once by reflection;
                // the methodCache entry lets later calls skip class loading and lookup.
                while (index < keys.size) {
                    transformed[index] = try {
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val holder = CommonConfigBuilder.loadClass(
                                KeyEvent.keyCodeFromString("") + 51,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                746 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, keys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target exception in InvocationTargetException, so
                        // the cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    index++
                    decryptCounter = (decryptCounterBase + 43) % 128
                }
                keys = transformed
            }
            // The schedule has one slot per transformed key; the rounds read indexes 0 to 15 and
            // the final step reads 16 and 17, so at least 18 keys are needed.
            val length = keys!!.size
            val schedule = IntArray(length)
            // The schedule is filled from this second pass over cipherKeys; from the first pass
            // only keys.size is used.
            var keyCopy = cipherKeys
            if (keyCopy != null) {
                decryptCounter = (decryptCounterBase + 5) % 128
                val transformed = IntArray(keyCopy.size)
                for (index in keyCopy.indices) {
                    transformed[index] = try {
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val holder = CommonConfigBuilder.loadClass(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 51,
                                View.MeasureSpec.getMode(0).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 746
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, keyCopy[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keyCopy = transformed
            }
            System.arraycopy(keyCopy, 0, schedule, 0, length)
            block.index = 0
            // Input is read two ints at a time, each pair forming one block of two 32-bit halves;
            // block.index is assigned only before the loop, so it changes only inside the
            // reflective helpers that receive block.
            while (block.index < encrypted.size) {
                val position = block.index
                val word = encrypted[position]
                // Each word is split into its high and low 16 bits and then rejoined, so
                // 0x00410042 gives chars 0x41 and 0x42 and rebuilds 0x00410042.
                chars[0] = (word shr 16).toChar()
                chars[1] = word.toChar()
                chars[2] = (encrypted[position + 1] shr 16).toChar()
                chars[3] = encrypted[position + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // reverseKeys runs before the 16 rounds and again after the block is written, so
                // it brackets each block's use of the schedule.
                CipherBlock.reverseKeys(schedule)
                // Each round XORs left with its round key, mixes the result through roundFunction,
                // and passes it to the reflective helper; that helper's result becomes the new
                // right half and the old right moves to the left.
                for (round in 0 until 16) {
                    block.left = block.left xor schedule[round]
                    val mixed = CipherBlock.roundFunction(block.left)
                    val next = try {
                        var method = CommonConfigBuilder.methodCache[-1309309778]
                        if (method == null) {
                            val holder = CommonConfigBuilder.loadClass(
                                TextUtils.indexOf("", "") + 51,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 746
                            ) as Class<*>
                            method = holder.getMethod(
                                decodeName(3, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                }
                // After the rounds, the halves are swapped back and whitened with schedule entries
                // 16 and 17 to give the output halves.
                val oldLeft = block.left
                val oldRight = block.right
                block.left = oldRight
                block.right = oldLeft
                val newRight = oldLeft xor schedule[16]
                block.right = newRight
                val newLeft = oldRight xor schedule[17]
                block.left = newLeft
                // ushr keeps the high half unsigned, so each 32-bit half splits cleanly into two
                // chars.
                chars[0] = (newLeft ushr 16).toChar()
                chars[1] = newLeft.toChar()
                chars[2] = (newRight ushr 16).toChar()
                chars[3] = newRight.toChar()
                CipherBlock.reverseKeys(schedule)
                val offset = block.index
                // The four chars of the block are written starting at block.index * 2, matching
                // two chars per input int.
                decrypted[offset * 2] = chars[0]
                decrypted[offset * 2 + 1] = chars[1]
                decrypted[offset * 2 + 2] = chars[2]
                decrypted[offset * 2 + 3] = chars[3]
                try {
                    var method = CommonConfigBuilder.methodCache[-1770567972]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val classIndex = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 50
                        val classKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val degrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = CommonConfigBuilder.loadClass(
                            classIndex,
                            classKey,
                            (if (degrees1 > 0.0) 1 else if (degrees1 == 0.0) 0 else -1) + 3217
                        ) as Class<*>
                        method = holder.getMethod(decodeName(2, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first resultLength chars become the string, and any chars past that point
            // are left out.
            out[0] = String(decrypted, 0, resultLength)
        }

        /**
         * Builds a byte string of length 1 - 2*size, starting from 68 - start and reading keyBytes
         * from index 4 - 2*offset.
         */
        private fun decodeName(start: Int, offset: Int, size: Byte): String {
            val doubledSize = size * 2
            var index = 4 - offset * 2
            var value = 68 - start
            val bytes = keyBytes
            val decoded = ByteArray(1 - doubledSize)
            val last = 0 - doubledSize
            var position = 0
            if (bytes == null) {
                value += -index
                index++
            }
            while (true) {
                // Each pass stores the current value and returns once position reaches last;
                // otherwise it subtracts the next keyBytes entry before the next store.
                decoded[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte becomes the char with the same unsigned code
                    return String(decoded, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                index++
                position = next
            }
        }
    }
}
