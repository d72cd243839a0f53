/*
 * Parses an HTTP response body into a holder for a single text field, and renders that holder as
 * text. The JSON key and the text around the value both come from decoders in this file rather
 * than from literals. fromBody reads the body as JSON, runs decryptWords on a fixed pair of ints
 * to get the key, and wraps the optString result. toString calls decryptValue, which puts eventId
 * between two strings produced by decryptChars. Both decoders look up helper methods by
 * reflection, reusing a Method stored in CommonConfigBuilder.methodCache under the same key, and
 * every member rewrites shared companion counters, so parity checks depend on earlier calls.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherStateA
import com.telrofen.welcome_sdk.CipherStateB
import com.telrofen.welcome_sdk.CommonConfigBuilder
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

class ResponseInterviewEventsSingle(
    private val eventId: String
) {
    /**
     * Returns eventId behind two parity checks on the shared counters. With stateB at its initial
     * 1, step is 50 and then counter is 24, both even, so nothing is thrown. If stateB is even on
     * entry, step is odd and a NullPointerException is thrown before eventId is read.
     */
    fun currentValue(): String {
        var counter = stateB
        val step = counter + 49
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = eventId
        counter += 23
        stateA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Equality is decided by eventId alone, which matches hashCode. The writes to stateA and
     * stateB never change the Boolean result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            stateB = (stateA + 23) % 128
            return true
        }
        // Any other type, including null, is unequal. A subclass instance passes this check
        // because `is` accepts subtypes.
        if (other !is ResponseInterviewEventsSingle) {
            stateB = (stateA + 39) % 128
            return false
        }

        if (eventId == other.eventId) {
            return true
        }

        stateA = (stateB + 101) % 128
        return false
    }

    /**
     * Returns the same eventId as currentValue but without parity checks; the only side effect is
     * the write to stateB.
     */
    fun cameraFacingValue(): String {
        val counter = stateA
        val currentFacing = eventId
        stateB = (counter + 57) % 128
        return currentFacing
    }

    /**
     * Uses only eventId.hashCode(), so two instances that equals accepts always hash alike. Both
     * stateB writes are side effects that do not feed the result.
     */
    override fun hashCode(): Int {
        stateB = (stateA + 59) % 128
        val result = eventId.hashCode()
        stateB = (stateA + 85) % 128
        return result
    }

    /**
     * Delegates to decryptValue with this as the single array element; the cast holds because
     * decryptValue returns a String.
     */
    override fun toString(): String {
        return decryptValue(
            arrayOf<Any?>(this),
            1061629889,
            -1061629889,
            System.identityHashCode(this)
        ) as String
    }

    companion object {
        /** 0xa7e7a9e6dee6e449 as a signed long; masks the character keys. */
        private const val KEY_MASK = -0x5818561921191bb7L

        /**
         * Byte table indexed by decodeName after its first byte. decodeName takes a different
         * starting value when this is null.
         */
        private var nameBytes: ByteArray? = ByteArray(0)
        /**
         * Masked to derive name bases for decodeName. 239 and 1 gives 1, and 239 and 0x15 gives 5.
         */
        private var nameSeed = 239

        /**
         * Counter pair stepped only by decryptChars when it copies its text and keys.
         */
        private var counterA = 0
        private var counterB = 1
        /**
         * Counter pair shared by the instance methods, init, fromBody and decryptValue. Each write
         * keeps the value in 0..127 through % 128.
         */
        private var stateA = 0
        private var stateB = 1

        /**
         * The three keys are each XORed with KEY_MASK before use in decryptChars. The int result
         * is truncated to 32 bits and the char result to 16 bits.
         */
        private var longKey = -6347918340708178871L
        private var intKey = -555293623
        private var charKey = '\u37a2'

        /**
         * Byte table indexed by decodeWordName after its first byte.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        /**
         * Counter pairs stepped while decryptWords transforms its key words.
         */
        private var blockCounterA = 0
        private var blockCounterB = 1
        private var blockStateA = 0
        private var blockStateB = 1
        /**
         * Source of the round keys for decryptWords, which needs at least 18 entries after
         * transformation because it indexes up to 17.
         */
        private var words: IntArray? = IntArray(0)

        /**
         * Runs once when the companion is initialised, after the field initialisers above. With
         * stateB at 1, step is 68, so stateA becomes 68 and nothing is thrown.
         */
        init {
            val step = stateB + 67
            stateA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromBody(body: ResponseBody): ResponseInterviewEventsSingle {
            // Parity is taken from the counter on entry but checked only after the object is
            // built. With stateA at 68, step is 69, which is odd, so the method returns normally.
            val step = stateA + 1
            stateB = step % 128
            val parity = step % 2
            // body.string() reads the whole body, so the body cannot be read again afterwards. A
            // body that is not a JSON object makes the JSONObject constructor throw JSONException.
            val jsonObject = JSONObject(body.string())
            val encodedKey = intArrayOf(-1421562744, -441951490)
            // For any fade duration below 65536 ms the shift gives 0, so keyLength is 2.
            // decryptWords then keeps the first 2 of the 4 characters it decodes from these two
            // ints.
            val keyLength = 2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val decoded = arrayOfNulls<Any?>(1)
            decryptWords(encodedKey, keyLength, decoded)
            // optString does not throw when the key is absent; it returns its default, so a
            // response without the field still yields an instance.
            val responseInterviewEventsSingle = ResponseInterviewEventsSingle(
                jsonObject.optString((decoded[0] as String).intern())
            )
            blockStateA = (blockStateB + 29) % 128
            if (parity == 0) {
                throw ArithmeticException("/ by zero")
            }
            return responseInterviewEventsSingle
        }

        @JvmStatic
        fun decryptValue(
            objects: Array<Any?>,
            first: Int,
            second: Int,
            classHash: Int
        ): Any {
            // The first array element must be a ResponseInterviewEventsSingle, or the cast throws
            // ClassCastException. The other three parameters are not read.
            val value = (objects[0] as ResponseInterviewEventsSingle).eventId
            // 55 is only the initial capacity; the builder grows if the prefix, eventId and suffix
            // together are longer.
            val builder = StringBuilder(55)
            // prefixShift and prefixMask come from platform queries rather than literals. In
            // decryptChars the shift is added to the third char of the second key, and the mask is
            // XORed into the first char of the first key.
            val prefixShift = -1 - ImageFormat.getBitsPerPixel(0)
            val prefixMask = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val prefix = arrayOfNulls<Any?>(1)
            decryptChars("\u0000\u0000\u0000\u0000", prefixShift, prefixMask, "", "", prefix)
            val withValue = builder.append((prefix[0] as String).intern()).append(value)
            // For any scroll bar size below 256 px the shift adds 0, leaving the base constant as
            // the shift.
            val suffixShift = (ViewConfiguration.getScrollBarSize() shr 8) + 167526940
            val elapsed = SystemClock.elapsedRealtimeNanos()
            // The sign of elapsedRealtimeNanos is 1 whenever it is positive, giving a mask of
            // 24229 + 1 = 24230.
            val suffixMask = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 24229).toChar()
            val suffix = arrayOfNulls<Any?>(1)
            decryptChars("\u0000\u0000\u0000\u0000", suffixShift, suffixMask, "", "", suffix)
            // The suffix is appended after eventId, so the result is prefix, then value, then
            // suffix; each decoded part is interned first.
            val result = withValue.append((suffix[0] as String).intern()).toString()
            stateA = (stateB + 61) % 128
            return result
        }

        /** Decodes [text] with two keys; helper methods are resolved reflectively and cached. */
        private fun decryptChars(
            secondKey: String?,
            shift: Int,
            mask: Char,
            firstKey: String?,
            text: String?,
            result: Array<Any?>
        ) {
            // A null text gives null here, which then fails with NullPointerException at the !!
            // before the output array is sized.
            val textChars = if (text != null) {
                val chars = text.toCharArray()
                counterB = (counterA + 123) % 128
                chars
            } else {
                null
            }
            // Both keys are copied so the mixing below never writes into the caller's strings. If
            // the counter step is odd, a NullPointerException is thrown after the copy.
            val firstKeyChars = if (firstKey != null) {
                val step = counterB + 69
                counterA = step % 128
                if (step % 2 != 0) {
                    firstKey.toCharArray()
                    throw NullPointerException()
                }
                firstKey.toCharArray()
            } else {
                null
            }
            val secondKeyChars = if (secondKey != null) {
                val step = counterB + 51
                counterA = step % 128
                if (step % 2 != 0) {
                    secondKey.toCharArray()
                    throw NullPointerException()
                }
                secondKey.toCharArray()
            } else {
                null
            }
            // Holds the running position and value. Each reflective helper receives this object
            // and may change it between steps.
            val decoder = CipherStateA()
            // Preconditions: the first key needs at least 4 chars, because it is indexed by
            // position % 4, and the second key needs at least 3 chars, because index 2 is
            // modified. Shorter keys throw ArrayIndexOutOfBoundsException.
            val firstLength = firstKeyChars!!.size
            val firstMixed = CharArray(firstLength)
            val secondLength = secondKeyChars!!.size
            val secondMixed = CharArray(secondLength)
            System.arraycopy(firstKeyChars, 0, firstMixed, 0, firstLength)
            System.arraycopy(secondKeyChars, 0, secondMixed, 0, secondLength)
            firstMixed[0] = (firstMixed[0].code xor mask.code).toChar()
            secondMixed[2] = secondMixed[2] + shift
            val outputLength = textChars!!.size
            val array = CharArray(outputLength)
            // Produces exactly one output char for each input text char.
            decoder.position = 0
            while (decoder.position < outputLength) {
                // Gives the index into secondMixed for this step. The Method is resolved once
                // through findClass and decodeName and then read from the cache. Here nameBase is
                // 239 and 1, which is 1, and nameShift is 0.
                val positionA = try {
                    var method = CommonConfigBuilder.methodCache[-741942535]
                    if (method == null) {
                        val type = CommonConfigBuilder.findClass(
                            View.combineMeasuredStates(0, 0) + 45,
                            (4878 - Drawable.resolveOpacity(0, 0)).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 3304
                        ) as Class<*>
                        val nameBase = (nameSeed and 1).toByte()
                        val nameShift = (nameBase - 1).toByte()
                        method = type.getMethod(decodeName(nameBase, nameShift.toShort(), nameShift), Any::class.java)
                        CommonConfigBuilder.methodCache[-741942535] = method
                    }
                    (method as Method).invoke(null, decoder) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException.
                    // Rethrowing its cause surfaces the helper's exception, and the original is
                    // rethrown when there is no cause.
                    throw e.cause ?: e
                }
                // Gives the index whose slots in both mixed arrays are overwritten at the end of
                // this step.
                val positionB = try {
                    var method = CommonConfigBuilder.methodCache[-926250207]
                    if (method == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val type = CommonConfigBuilder.findClass(
                            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 79,
                            (TextUtils.getTrimmedLength("") + 12796).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 876
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameShift = nameBase
                        method = type.getMethod(decodeName(nameBase, nameShift.toShort(), nameShift), Any::class.java)
                        CommonConfigBuilder.methodCache[-926250207] = method
                    }
                    (method as Method).invoke(null, decoder) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The product of a first-key char and 32718 is passed with a second-key char to a
                // helper whose return value is discarded.
                val product = firstMixed[decoder.position % 4].code * 32718
                val keyChar = secondMixed[positionA]
                try {
                    var method = CommonConfigBuilder.methodCache[-1287371856]
                    if (method == null) {
                        val type = CommonConfigBuilder.findClass(
                            Color.red(0) + 77,
                            TextUtils.indexOf("", "", 0).toChar(),
                            3799 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        method = type.getMethod("", Any::class.java, Int::class.java, Int::class.java)
                        CommonConfigBuilder.methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, decoder, product, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Same form as the product above, but indexed by positionB; keyCharB reads the
                // same secondMixed slot as keyChar.
                val productB = firstMixed[positionB].code * 32718
                val keyCharB = secondMixed[positionA]
                val replacement = try {
                    var method = CommonConfigBuilder.methodCache[-1881309358]
                    if (method == null) {
                        val classSeed = KeyEvent.getDeadChar(0, 0) + 37
                        val classMask = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val uptime = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.findClass(
                            classSeed,
                            classMask,
                            3469 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        ) as Class<*>
                        // 239 and 0x15 gives 5, and 5 minus 5 gives 0, so this call uses nameBase
                        // 5 with a size of 0.
                        val nameBase = (nameSeed and 0x15).toByte()
                        val nameShift = (nameBase - 5).toByte()
                        val name = decodeName(nameBase, nameShift.toShort(), nameShift)
                        method = type.getMethod(name, Int::class.java, Int::class.java)
                        CommonConfigBuilder.methodCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, productB, keyCharB.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both key arrays are rewritten on every step, so each output char depends on all
                // the earlier steps and not only on its own input char.
                secondMixed[positionB] = replacement
                val mixed = decoder.value.toChar()
                firstMixed[positionB] = mixed
                val position = decoder.position

                // Only the low 16 bits of each XOR term survive the final toChar(). So only the
                // low 16 bits of longKey, intKey and charKey, after unmasking with KEY_MASK,
                // affect the output.
                val character = (mixed.code.toLong() xor textChars[position].code.toLong()
                        xor (longKey xor KEY_MASK)
                        xor (intKey.toLong() xor KEY_MASK).toInt().toLong()
                        xor (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong())

                array[position] = character.toInt().toChar()
                // The next position is taken from the value read after the helper calls, so any
                // change a helper makes to position carries forward.
                decoder.position = position + 1
            }
            // The result is handed back through the one-element array instead of a return value.
            result[0] = String(array)
        }

        /** Decodes a reflective method name from [nameBytes]. */
        private fun decodeName(base: Byte, size: Short, offset: Byte): String {
            // Output length is 1 minus twice size, so size must be 0 or negative; a size of -n
            // gives 2n + 1 bytes. Every caller here passes a size of 0, giving a one-byte name.
            var value = base + 112
            val half = size * 2
            val bytes = nameBytes
            var index = 4 - offset * 4
            val name = ByteArray(1 - half)
            val last = 0 - half
            var position: Int
            // With a null table, the starting index is folded into the first byte and index is
            // advanced past it.
            if (bytes == null) {
                val previous = index
                position = 0
                index++
                value += previous
            } else {
                position = 0
            }
            while (true) {
                name[position] = value.toByte()
                // last equals the final slot. With size 0, last is 0, so the first stored byte
                // ends the loop before the table is indexed.
                if (position == last) {
                    // Each byte becomes a char in the range 0..255 by taking its unsigned value.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                val next = bytes!![index]
                position++
                index++
                value += next
            }
        }

        /** Block decoder over pairs of encoded words; round keys come from [words]. */
        private fun decryptWords(encodedWords: IntArray, count: Int, result: Array<Any?>) {
            // Each block reads two encoded ints and writes four chars, so the result array is
            // twice the input length.
            val decoder = CipherStateB()
            val charArray = CharArray(4)
            val resultArray = CharArray(encodedWords.size * 2)

            // When words is non-null, each word is passed through a cached reflective helper. The
            // transformed array supplies keyLength, and words is null-checked by the !! that
            // follows.
            var keyWords = words
            if (keyWords != null) {
                blockCounterA = (blockCounterB + 29) % 128
                val size = keyWords.size
                val newWords = IntArray(size)
                for (index in 0 until size) {
                    val word = keyWords[index]
                    newWords[index] = try {
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val classSeed = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = CommonConfigBuilder.findClass(
                                classSeed,
                                (-1 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)).toChar(),
                                747 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameShift = (nameBase + 3).toByte()
                            method = type.getMethod(
                                decodeWordName(nameBase.toShort(), nameShift.toInt(), (nameShift - 3).toByte().toInt()),
                                Int::class.java
                            )
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keyWords = newWords
            }
            // mixedWords has the same length as words. It is filled from the second transformed
            // copy of words.
            val keyLength = keyWords!!.size
            val mixedWords = IntArray(keyLength)
            var sourceWords = words
            if (sourceWords != null) {
                blockCounterA = (blockCounterB + 89) % 128
                val size = sourceWords.size
                val inverseDecodedWords = IntArray(size)
                for (index in 0 until size) {
                    blockCounterB = (blockCounterA + 123) % 128
                    val word = sourceWords[index]
                    inverseDecodedWords[index] = try {
                        var method = CommonConfigBuilder.methodCache[-676345893]
                        if (method == null) {
                            val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = CommonConfigBuilder.findClass(
                                51 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 746
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameShift = (nameBase + 3).toByte()
                            method = type.getMethod(
                                decodeWordName(nameBase.toShort(), nameShift.toInt(), (nameShift - 3).toByte().toInt()),
                                Int::class.java
                            )
                            CommonConfigBuilder.methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceWords = inverseDecodedWords
            }
            System.arraycopy(sourceWords, 0, mixedWords, 0, keyLength)
            decoder.position = 0
            // No statement in this loop body assigns decoder.position. Termination depends on the
            // helpers that are invoked with decoder.
            while (decoder.position < encodedWords.size) {
                var index = decoder.position
                val word = encodedWords[index]
                // Each int is split into high and low 16-bit halves, and the halves are rejoined
                // into the left and right 32-bit words. An odd input length makes the read at
                // index + 1 fail on the last block.
                val high = (word shr 16).toChar()
                charArray[0] = high
                val low = word.toChar()
                charArray[1] = low
                val nextHigh = (encodedWords[index + 1] shr 16).toChar()
                charArray[2] = nextHigh
                index++
                val nextLow = encodedWords[index].toChar()
                charArray[3] = nextLow
                decoder.left = (high.code shl 16) + low.code
                decoder.right = (nextHigh.code shl 16) + nextLow.code
                // Round keys are mixed before and after each block, so every block of a call sees
                // updated key words.
                CipherStateB.mix(mixedWords)
                // Sixteen Feistel rounds: left is XORed with a round key, a helper combines the
                // transformed value with the state, and the halves swap.
                for (round in 0 until 16) {
                    decoder.left = decoder.left xor mixedWords[round]
                    val transformed = CipherStateB.transform(decoder.left)
                    val temp = try {
                        var method = CommonConfigBuilder.methodCache[-1309309778]
                        if (method == null) {
                            val type = CommonConfigBuilder.findClass(
                                51 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 747
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameShift = nameBase
                            method = type.getMethod(
                                decodeWordName(nameBase.toShort(), nameShift.toInt(), nameShift.toInt()),
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            CommonConfigBuilder.methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, decoder, transformed, decoder, decoder) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoder.left = decoder.right
                    decoder.right = temp
                }
                // Undoes the swap from the last round, then XORs the halves with round keys 16 and
                // 17.
                val previousLeft = decoder.left
                val previousRight = decoder.right
                decoder.left = previousRight
                decoder.right = previousLeft
                val finalRight = previousLeft xor mixedWords[16]
                decoder.right = finalRight
                val finalLeft = previousRight xor mixedWords[17]
                decoder.left = finalLeft
                charArray[0] = (finalLeft ushr 16).toChar()
                charArray[1] = finalLeft.toChar()
                charArray[2] = (finalRight ushr 16).toChar()
                charArray[3] = finalRight.toChar()
                CipherStateB.mix(mixedWords)
                val position = decoder.position
                // Block p fills chars 2p through 2p + 3. Two input ints at position 0 fill all
                // four slots.
                resultArray[position * 2] = charArray[0]
                resultArray[position * 2 + 1] = charArray[1]
                resultArray[position * 2 + 2] = charArray[2]
                resultArray[position * 2 + 3] = charArray[3]
                try {
                    var method = CommonConfigBuilder.methodCache[-1770567972]
                    if (method == null) {
                        val type = CommonConfigBuilder.findClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50,
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            TextUtils.indexOf("", '0') + 3218
                        ) as Class<*>
                        val nameBase: Byte = 0
                        val nameShift = (nameBase + 1).toByte()
                        method = type.getMethod(
                            decodeWordName(nameBase.toShort(), nameShift.toInt(), (nameShift - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        CommonConfigBuilder.methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first count chars; count must not exceed twice the input length.
            // fromBody passes 2, keeping 2 of the 4 chars.
            result[0] = String(resultArray, 0, count)
        }

        /** Decodes a reflective method name from [encodedBytes]. */
        private fun decodeWordName(size: Short, base: Int, offset: Int): String {
            // Length is 1 minus three times size, so size must be 0 or negative; a size of -n
            // gives 3n + 1 bytes. Every caller here passes a size of 0.
            val length = 1 - size * 3
            var index = 3 - offset * 4
            var value = base + 65
            val bytes = encodedBytes
            val name = ByteArray(length)
            var position: Int
            // With a null table, the length is subtracted from the starting value instead.
            if (bytes == null) {
                position = 0
                value += -length
            } else {
                position = 0
            }
            while (true) {
                name[position] = value.toByte()
                position++
                index++
                if (position == length) {
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                // index is advanced before this read, so the first table byte used is at 4 minus 4
                // times offset. Each later byte subtracts a table entry from the running value.
                value += -bytes!![index]
            }
        }
    }
}
