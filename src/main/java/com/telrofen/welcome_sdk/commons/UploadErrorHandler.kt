/*
 * Handles a failed screen-record video upload for a job service, acting as a (Throwable) -> Unit
 * callback. invoke passes the error to handleError. handleError compares the shared retry count
 * with a threshold and may give the module a repository produced by
 * VideoUploadJobService.dispatch. It then sets the uploaded flag, stores the incremented retry
 * count in the job's extras, logs the error and sends SCREEN_RECORD_VIDEO_UPLOAD_ERROR. The extras
 * key and log message are built at run time by decodeString, which calls decryptString to name
 * methods it finds by reflection and caches in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.commons

import android.app.job.JobParameters
import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharPairState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.ScreenRecordModule
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * The flag and retry count are Ref boxes, so writes made here are seen by any other code that
 * holds the same Ref objects.
 */
internal class UploadErrorHandler(private val uploadedFlag: Ref.BooleanRef, private val retryCount: Ref.IntRef, private val screenRecordModule: ScreenRecordModule, private val service: VideoUploadJobService, private val jobParams: JobParameters, private val jobTag: String) : (Throwable) -> Unit {
    private fun handleError(e: Throwable) {
        var i = opCounter
        // The threshold comes from the parity of opCounter + 37. With opCounter at 0 the sum is
        // 37, which is odd, so the threshold is 3; an even sum gives 2.
        val counter = i + 37
        opIndex = counter % 128
        val stateToReset = if (counter % 2 == 0) 2 else 3
        val isZero: Boolean
        // Once retryCount reaches the threshold, the module gets the repository returned by
        // dispatch and the flag is cleared. The cast throws ClassCastException if dispatch returns
        // another type.
        if (retryCount.element >= stateToReset) {
            screenRecordModule.applyRepository(VideoUploadJobService.dispatch(arrayOf<Any?>(service), 602785768, -602785767, System.currentTimeMillis().toInt()) as IncodeWelcomeRepository)
            isZero = false
        } else {
            // Below the threshold the flag comes from the parity of opCounter + 11; at opCounter 0
            // that is 11, which is odd, so the flag becomes true.
            i += 11
            opIndex = i % 128
            isZero = i % 2 != 0
        }
        uploadedFlag.element = isZero
        val extras = jobParams.extras
        val logMethodName = TextUtils.indexOf("", "") + 10
        // Shifting the scroll delay right by 16 gives 0 for any delay below 65536, so the byte is
        // then 111.
        val keyByte = (111 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
        val objArr = arrayOfNulls<Any>(1)
        decodeString(logMethodName, "", keyByte, objArr)
        val arg0 = (objArr[0] as String).intern()
        // The count is incremented before it is stored, so the extras include this failure; a
        // count starting at 0 is stored as 1.
        ++retryCount.element
        extras.putInt(arg0, retryCount.element)
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0f, 0f) is 0, so the sign term is 0 and type is 39.
        val type = 39 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // This is the sign of the scroll friction plus 32, so a positive friction gives 33.
        val arg1 = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 32).toByte()
        val fileName = arrayOfNulls<Any>(1)
        decodeString(type, "", arg1, fileName)
        // Passing the Throwable to Timber logs its stack trace together with the decoded message.
        Timber.e(e, (fileName[0] as String).intern())
        // The event is sent on every call, whether or not the threshold was reached.
        VideoUploadJobService.sendEvent(service, jobTag, Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR)
    }

    /**
     * Entry point when the upload reports a Throwable; the handling itself is done in handleError.
     */
    override fun invoke(error: Throwable) {
        val counter = opCounter + 23
        opIndex = counter % 128
        val parity = counter % 2
        handleError(error)
        if (parity == 0) {
            throw NullPointerException()
        }
        val arg1 = opCounter + 9
        opIndex = arg1 % 128
        if (arg1 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The state here is shared by all handler instances; decodeString and decryptString read and
     * update stateA and stateB on each call.
     */
    private companion object {
        /**
         * decryptString reads this byte table starting at index 4 - 2i.
         */
        private var keyBytes: ByteArray? = ByteArray(0)
        private var keyOffset: Int = 151
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var opCounter: Int = 0
        private var opIndex: Int = 1
        /**
         * decodeString maps these characters into its key table before decoding pairs.
         */
        private var cipherChars: CharArray? = CharArray(0)
        /**
         * This character goes through the same mapping method to give seed, the row width of the
         * key table.
         */
        private var cipherSeedChar: Char = '\u599e'

        // Decodes an obfuscated string of the given length into os[0].
        private fun decodeString(i: Int, s: String?, b1: Byte, os: Array<Any?>) {
            val chars = s?.toCharArray()
            val value = CharPairState()
            var key = cipherChars
            // When cipherChars is null, key stays null, and any pair that needs the table throws
            // at key!!.
            if (key != null) {
                stateA = (stateB + 31) % 128
                val size = key.size
                val cache = CharArray(size)
                var cipher = 0
                while (cipher < size) {
                    val counter = stateB + 93
                    stateA = counter % 128
                    if (counter % 2 != 0) {
                        val arg0 = key[cipher].code
                        val b = try {
                            // The Method is cached under this integer, so class resolution and
                            // getMethod run only on the first lookup.
                            var cipher1 = CommonConfigBuilder.methodCache[136519697]
                            if (cipher1 == null) {
                                val cls = CommonConfigBuilder.resolveClass(47 - View.resolveSizeAndState(0, 0, 0), (TextUtils.indexOf("", '0', 0) + 1).toChar(), ExpandableListView.getPackedPositionChild(0L) + 2719) as Class<*>
                                cipher1 = cls.getMethod(decryptString(0, 0, 0), Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache[136519697] = cipher1
                            }
                            (cipher1 as Method).invoke(null, arg0) as Char
                        } catch (exception: Throwable) {
                            // Method.invoke wraps errors from the target in
                            // InvocationTargetException; rethrowing the cause gives the caller the
                            // original error.
                            throw exception.cause ?: exception
                        }
                        cache[cipher] = b
                        continue
                    }
                    val arg1 = key[cipher].code
                    val b = try {
                        var invoke1 = CommonConfigBuilder.methodCache[136519697]
                        if (invoke1 == null) {
                            val cls = CommonConfigBuilder.resolveClass(TextUtils.indexOf("", "", 0) + 47, (android.os.Process.myTid() shr 22).toChar(), 2718 - Color.red(0)) as Class<*>
                            invoke1 = cls.getMethod(decryptString(0, 0, 0), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[136519697] = invoke1
                        }
                        (invoke1 as Method).invoke(null, arg1) as Char
                    } catch (exception: Throwable) {
                        throw exception.cause ?: exception
                    }
                    cache[cipher] = b
                    cipher++
                }
                key = cache
            }

            // seed is the table width: a cell at row r and column c is key[r * seed + c].
            val seed = try {
                var invoke2 = CommonConfigBuilder.methodCache[136519697]
                if (invoke2 == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val cls = CommonConfigBuilder.resolveClass(47 - TextUtils.getTrimmedLength(""), (android.os.Process.myTid() shr 22).toChar(), 2719 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)) as Class<*>
                    invoke2 = cls.getMethod(decryptString(0, 0, 0), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[136519697] = invoke2
                }
                ((invoke2 as Method).invoke(null, cipherSeedChar.code) as Char).code
            } catch (exception: Throwable) {
                throw exception.cause ?: exception
            }
            val data = CharArray(i)
            val k: Int
            var m: Int

            // For odd i the last character has no partner, so only b1 is subtracted from it and
            // pairing stops at k = i - 1. For example, i = 7 decodes index 6 here and pairs 0-1,
            // 2-3 and 4-5 below. chars!! throws if s is null.
            if (i % 2 != 0) {
                stateB = (stateA + 113) % 128
                k = i - 1
                data[k] = (chars!![k].code - b1).toChar()
            } else {
                k = i
            }

            // Characters are decoded pairwise against the key table.
            if (k > 1) {
                value.index = 0
                while (true) {
                    m = value.index
                    if (m >= k) {
                        break
                    }
                    val counter = stateA + 83
                    stateB = counter % 128
                    value.firstChar = chars!![m]
                    value.secondChar = if (counter % 2 == 0) chars[m shl 1] else chars[m + 1]
                    // When both characters in a pair are the same, the table is skipped and b1 is
                    // subtracted from each.
                    if (value.firstChar == value.secondChar) {
                        data[m] = (value.firstChar.code - b1).toChar()
                        data[m + 1] = (value.secondChar.code - b1).toChar()
                    } else {
                        // The reflected call fills the row and column fields of value for both
                        // characters, and its result is compared with secondColumn.
                        val b4 = try {
                            var invoke3 = CommonConfigBuilder.methodCache[-249127856]
                            if (invoke3 == null) {
                                val cls = CommonConfigBuilder.resolveClass(49 - MotionEvent.axisFromString(""), ExpandableListView.getPackedPositionGroup(0L).toChar(), ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3217) as Class<*>
                                val intType = Int::class.javaPrimitiveType
                                invoke3 = cls.getMethod(decryptString(0, 0, 1), Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java, Any::class.java, intType, Any::class.java)
                                CommonConfigBuilder.methodCache[-249127856] = invoke3
                            }
                            (invoke3 as Method).invoke(null, value, value, seed, value, value, seed, value, value, seed, value, value, seed, value) as Int
                        } catch (exception: Throwable) {
                            throw exception.cause ?: exception
                        }
                        val maskThreshold = value.secondColumn
                        // On a match, a second reflected call gives the index for the first
                        // output, and the second output is read at secondRow * seed +
                        // secondColumn.
                        if (b4 == maskThreshold) {
                            val b5 = try {
                                var invoke4 = CommonConfigBuilder.methodCache[348145677]
                                if (invoke4 == null) {
                                    val cls = CommonConfigBuilder.resolveClass(KeyEvent.keyCodeFromString("") + 74, TextUtils.indexOf("", "").toChar(), View.resolveSize(0, 0) + 145) as Class<*>
                                    val intType = Int::class.javaPrimitiveType
                                    invoke4 = cls.getMethod("", Any::class.java, Any::class.java, intType, intType, Any::class.java, Any::class.java, intType, intType, Any::class.java, intType, Any::class.java)
                                    CommonConfigBuilder.methodCache[348145677] = invoke4
                                }
                                (invoke4 as Method).invoke(null, value, value, seed, seed, value, value, seed, seed, value, seed, value) as Int
                            } catch (exception: Throwable) {
                                throw exception.cause ?: exception
                            }
                            val apiManager = value.secondRow * seed + value.secondColumn
                            m = value.index
                            data[m] = key!![b5]
                            data[m + 1] = key[apiManager]
                        } else {
                            val getCameraFacing = value.firstRow
                            val apiManager = value.secondRow
                            // In the same row, both columns move one place left with wrap-around,
                            // and value keeps the new columns. With seed 5, column 0 becomes (0 +
                            // 5 - 1) % 5 = 4 and column 3 becomes 2.
                            if (getCameraFacing == apiManager) {
                                value.firstColumn = (value.firstColumn + seed - 1) % seed
                                val maskThreshold1 = value.firstColumn
                                value.secondColumn = (maskThreshold + seed - 1) % seed
                                val maskThreshold2 = value.secondColumn
                                m = value.index
                                data[m] = key!![getCameraFacing * seed + maskThreshold1]
                                data[m + 1] = key[apiManager * seed + maskThreshold2]
                            } else {
                                // In different rows the columns are swapped. With seed 5, rows 1
                                // and 3 and columns 2 and 4 give indices 1*5+4 = 9 and 3*5+2 = 17.
                                val cipherIndex = apiManager * seed + value.firstColumn
                                m = value.index
                                data[m] = key!![getCameraFacing * seed + maskThreshold]
                                data[m + 1] = key[cipherIndex]
                            }
                        }
                    }
                    // The index moves by two because each pass writes two characters.
                    value.index += 2
                }
            }

            // stateA does not change inside this loop, so every step takes the same branch. Either
            // every char is XORed with 0x359a in order, or only indices 0, 39, 78 and so on are
            // XORed with 0x57ef.
            var element = 0
            while (element < i) {
                val counter = stateA + 33
                stateB = counter % 128
                if (counter % 2 == 0) {
                    data[element] = (data[element].code xor 0x57ef).toChar()
                    element += 39
                    continue
                }
                data[element] = (data[element].code xor 0x359a).toChar()
                element++
            }

            // The function returns Unit, so the result goes out through os[0] and callers cast it
            // to String.
            os[0] = String(data)
        }

        // Builds a reflective method name from keyBytes.
        private fun decryptString(i: Int, b: Byte, s: Short): String {
            // The output is 1 - 4b bytes long. With b = 0 the array holds one byte, and the
            // function returns once it stores 104 - 2s.
            var i1 = 4 - i * 2
            var sInlined = 104 - s * 2
            val b1Inlined = b * 4
            val bArr = keyBytes
            val bArr2 = ByteArray(1 - b1Inlined)
            val s2Inlined = 0 - b1Inlined
            var bArr3: Int
            var i3Inlined: Int
            // With null keyBytes the loop starts at slot 0 and subtracts nothing. Otherwise slot 0
            // is written here, and the first subtraction uses keyBytes[4 - 2i].
            if (bArr == null) {
                bArr3 = s2Inlined
                i3Inlined = 0
            } else {
                bArr2[0] = sInlined.toByte()
                if (0 == s2Inlined) {
                    return String(bArr2, Charsets.ISO_8859_1)
                }
                i3Inlined = 1
                bArr3 = bArr[i1].toInt()
            }
            // Each later byte is the previous byte minus the next table entry, giving a running
            // difference; the loop ends after slot -4b is written.
            while (true) {
                sInlined -= bArr3
                i1++
                val b12 = i3Inlined
                bArr2[b12] = sInlined.toByte()
                i3Inlined = b12 + 1
                if (b12 == s2Inlined) {
                    break
                }
                bArr3 = bArr!![i1].toInt()
            }
            // ISO-8859-1 maps each byte to one char with the same code from 0 to 255, so the
            // string is as long as the array.
            return String(bArr2, Charsets.ISO_8859_1)
        }
    }
}
