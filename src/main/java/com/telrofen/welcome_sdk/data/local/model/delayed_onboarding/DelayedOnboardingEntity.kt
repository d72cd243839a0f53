/*
 * Holds one delayed-onboarding record: its id, session and flow config ids, completion and sync
 * flags, and an optional result code. The ids are fixed at construction, the two flags are only
 * ever set to true afterwards (through markCompleted and markSynced), and resultCode can be
 * reassigned. Each accessor and mutator also steps the companion counters stateC and stateD, which
 * all instances share, and throws when a parity check on them fails. equals and markCompleted both
 * go through dispatch, which picks a branch from two integer keys. toString builds its text from
 * labels produced by decryptString.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.CipherState

import java.lang.reflect.Method

/**
 * Constructor arguments go into private backing fields; the public properties below only read or
 * write those fields.
 */
class DelayedOnboardingEntity(
    id: Long,
    sessionConfigId: Long,
    flowConfigId: Long,
    isCompleted: Boolean,
    isSynced: Boolean,
    resultCode: String?
) {
    private val idValue: Long = id
    private val sessionConfigIdValue: Long = sessionConfigId
    private val flowConfigIdValue: Long = flowConfigId
    private var completedValue: Boolean = isCompleted
    private var syncedValue: Boolean = isSynced
    private var resultCodeValue: String? = resultCode

    val id: Long
        get() {
            // Example: with stateD 17, seed is (17 + 105) % 128 = 122, stateD becomes 123, and 123
            // is odd, so the value is returned.
            val seed = (stateD + 105) % 128
            stateC = seed
            val value = idValue
            val next = seed + 1
            stateD = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    val sessionConfigId: Long
        get() {
            // This getter has no exception branch; it only moves stateC and stateD.
            val seed = (stateD + 85) % 128
            stateC = seed
            val value = sessionConfigIdValue
            stateD = (seed + 19) % 128
            return value
        }

    val flowConfigId: Long
        get() {
            val seed = stateD + 111
            stateC = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
            return flowConfigIdValue
        }

    val isCompleted: Boolean
        get() {
            // stateC is written twice here, and only the first value is parity-tested.
            var seed = stateD
            val check = seed + 47
            stateC = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val value = completedValue
            seed += 117
            stateC = seed % 128
            return value
        }

    val isSynced: Boolean
        get() {
            var seed = stateD
            val check = seed + 61
            stateC = check % 128
            if (check % 2 != 0) {
                throw NullPointerException()
            }
            val value = syncedValue
            seed += 119
            stateC = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

    var resultCode: String?
        get() {
            var seed = stateD
            val check = seed + 83
            stateC = check % 128
            val value = resultCodeValue
            if (check % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            seed += 37
            stateC = seed % 128
            if (seed % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }
        set(value) {
            // Stores any value, including null, with no check; stateD is derived from stateC.
            val seed = stateC
            resultCodeValue = value
            stateD = (seed + 87) % 128
        }

    fun markCompleted() {
        // spoofKey + realKey is 1 here, which makes dispatch take its completion branch rather
        // than the equality branch.
        dispatch(
            literals = arrayOf(this),
            spoofKey = -2095509060,
            realKey = 2095509061,
            methodId = System.identityHashCode(this)
        )
    }

    fun markSynced() {
        val seed = stateD
        // Nothing after construction sets syncedValue back to false.
        this.syncedValue = true
        stateC = (seed + 97) % 128
    }

    companion object {
        /**
         * stateC and stateD start at 0 and 1, and init then sets stateD to 17. Every later update
         * adds an odd constant to the other counter, so stateC stays even and stateD stays odd.
         * Under that rule each parity throw in this class is skipped, identity equality returns
         * true, and a synced entity hashes its flag as 1.
         */
        private var stateC: Int = 0
        private var stateD: Int = 0
        private var spoofThreshold: IntArray? = null
        private var counterA: Int = 0
        private var counterB: Int = 0
        private var lookupKeys: ByteArray? = null
        private var lookupSeed: Int = 0

        // Routes either to the equality check or to marking the entity completed, depending on the key arithmetic.
        private fun dispatch(literals: Array<Any?>, spoofKey: Int, realKey: Int, methodId: Int): Any? {
            val notSpoof = spoofKey.inv()
            val notReal = realKey.inv()
            val either = notSpoof or notReal
            // For each bit, the three terms add up to spoofKey's bit plus realKey's bit whatever
            // methodId is. So key equals spoofKey + realKey (with Int wraparound), and methodId
            // has no effect.
            val key = (either.inv() or (notSpoof or methodId).inv()) +
                ((spoofKey or notReal).inv() or (notSpoof or methodId.inv()).inv()) +
                (either or methodId).inv()
            // Hence spoofScore = -344(s + r) + 345(s + r) = s + r. markCompleted passes
            // -2095509060 and 2095509061, which sum to 1, so it sets the flag. equals passes
            // -2144758250 and 2144758250, which sum to 0, so it compares.
            val spoofScore = spoofKey * (-344) + realKey * (-344) + key * 345
            return if (spoofScore != 1) {
                entityEquals(literals)
            } else {
                val self = literals[0] as DelayedOnboardingEntity
                stateC = (stateD + 115) % 128
                self.completedValue = true
                stateC = (stateD + 97) % 128
                // The completion branch has no result, and markCompleted ignores the null.
                null
            }
        }

        private fun entityEquals(literals: Array<Any?>): Any? {
            val self = literals[0] as DelayedOnboardingEntity
            val other = literals[1]
            // Compares fields in declaration order and stops at the first difference. resultCode
            // uses Kotlin's !=, so two null codes, or two equal strings, count as equal.
            return when {
                self === other -> {
                    // With stateC even, seed is odd, so comparing an entity with itself returns
                    // true.
                    val seed = stateC + 41
                    stateD = seed % 128
                    seed % 2 != 0
                }
                other !is DelayedOnboardingEntity -> false
                self.idValue != other.idValue -> {
                    // With stateC even, seed is odd, so no exception is thrown and false is
                    // returned.
                    val seed = stateC + 59
                    stateD = seed % 128
                    if (seed % 2 == 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    false
                }
                self.sessionConfigIdValue != other.sessionConfigIdValue -> false
                self.flowConfigIdValue != other.flowConfigIdValue -> { stateC = (stateD + 107) % 128; false }
                self.completedValue != other.completedValue -> false
                self.syncedValue != other.syncedValue -> false
                self.resultCodeValue != other.resultCodeValue -> false
                else -> true
            }
        }

        // Decrypts an obfuscated string literal and stores it in literals[0].
        private fun decryptString(encrypted: IntArray, len: Int, literals: Array<Any?>) {
            // book carries the two 32-bit halves and the read index, and is also passed to the
            // reflective round and step calls.
            val book = CipherState()
            val byteChars = CharArray(4)
            val outputChars = CharArray(encrypted.size * 2)
            // Each word of the shared spoofThreshold array is passed through a static int method
            // found by reflection. That method is looked up once and cached in
            // CommonConfigBuilder.methodCache.
            var keyWords = spoofThreshold
            if (keyWords != null) {
                val decoded = IntArray(keyWords.size)
                for (i in decoded.indices) {
                    val word = keyWords[i]
                    decoded[i] = try {
                        val args = arrayOf<Any?>(word)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val classSeed = TextUtils.indexOf("", '0', 0) + 52
                            val maxVolume = AudioTrack.getMaxVolume()
                            val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                            // The resolveClass arguments come from sign tests on platform readings
                            // added to constants. This block runs only when the cache has no
                            // entry.
                            val target = CommonConfigBuilder.resolveClass(
                                classSeed,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                747 - (if (elapsedNanos < 0L) -1 else if (elapsedNanos == 0L) 0 else 1)
                            ) as Class<*>
                            val nameSeed: Byte = 3
                            val nameOffset = (nameSeed - 3).toByte()
                            method = target.getMethod(
                                decodeName(nameSeed, nameOffset.toShort(), nameOffset),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown when present.
                        throw e.cause ?: e
                    }
                    counterB = (counterA + 95) % 128
                }
                keyWords = decoded
            }

            // ivWords is sized from keyWords but filled from a second decoding of spoofThreshold.
            // Both decodings use the same cache key, so the second loop reuses the cached method.
            val ivWords = IntArray(keyWords!!.size)
            var sourceWords = spoofThreshold
            if (sourceWords != null) {
                val dest = IntArray(sourceWords.size)
                for (i in dest.indices) {
                    val word = sourceWords[i]
                    dest[i] = try {
                        val args = arrayOf<Any?>(word)
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-676345893]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val target = CommonConfigBuilder.resolveClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 51,
                                Color.blue(0).toChar(),
                                Color.rgb(0, 0, 0) + 16777962
                            ) as Class<*>
                            val nameSeed: Byte = 3
                            val nameOffset = (nameSeed - 3).toByte()
                            method = target.getMethod(
                                decodeName(nameSeed, nameOffset.toShort(), nameOffset),
                                Int::class.javaPrimitiveType
                            )
                            cache[-676345893] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    counterB = (counterA + 35) % 128
                }
                sourceWords = dest
            }
            // Both arrays come from spoofThreshold, so copying ivWords.size words stays within
            // sourceWords.
            System.arraycopy(sourceWords, 0, ivWords, 0, ivWords.size)

            book.index = 0
            // Each pass consumes two Ints of encrypted and produces four chars, which is why
            // outputChars holds encrypted.size * 2 chars.
            while (book.index < encrypted.size) {
                counterB = (counterA + 85) % 128
                // Each Int is split into a high and a low 16-bit char, and the four chars are
                // rejoined into the 32-bit halves left and right.
                byteChars[0] = (encrypted[book.index] shr 16).toChar()
                byteChars[1] = ((encrypted[book.index] shl 16) shr 16).toChar()
                byteChars[2] = (encrypted[book.index + 1] shr 16).toChar()
                byteChars[3] = encrypted[book.index + 1].toChar()

                book.left = (byteChars[0].code shl 16) + byteChars[1].code
                book.right = (byteChars[2].code shl 16) + byteChars[3].code

                // The rounds read ivWords[0..15] and the final step reads ivWords[16] and
                // ivWords[17], so ivWords must hold at least 18 words.
                CipherState.expandKeys(ivWords)
                // In each of the sixteen rounds, left is xored with a round word and mixed. A
                // reflective call given book and the mixed value yields the new right half, and
                // the old right becomes left.
                for (i in 0..15) {
                    book.left = book.left xor ivWords[i]
                    val mixResult = CipherState.mix(book.left)
                    val roundResult = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = book
                        args[2] = book
                        args[1] = mixResult
                        args[0] = book
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[-1309309778]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val target = CommonConfigBuilder.resolveClass(
                                52 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                View.combineMeasuredStates(0, 0).toChar(),
                                Color.rgb(0, 0, 0) + 16777962
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameOffset = nameSeed
                            method = target.getMethod(
                                decodeName(nameSeed, nameOffset.toShort(), nameOffset),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1309309778] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    book.left = book.right
                    book.right = roundResult
                }

                // Undoes the last round's swap before the halves are xored with the two final
                // words.
                val previousLeft = book.left
                val swappedLeft = book.right
                book.left = swappedLeft
                book.right = previousLeft

                val finalRight = previousLeft xor ivWords[16]
                book.right = finalRight
                val finalLeft = swappedLeft xor ivWords[17]
                book.left = finalLeft

                // ushr splits each half into its high and low 16 bits without sign extension.
                byteChars[0] = (finalLeft ushr 16).toChar()
                byteChars[1] = finalLeft.toChar()
                byteChars[2] = (finalRight ushr 16).toChar()
                byteChars[3] = finalRight.toChar()

                CipherState.expandKeys(ivWords)

                outputChars[book.index * 2] = byteChars[0]
                outputChars[(book.index * 2) + 1] = byteChars[1]
                outputChars[(book.index * 2) + 2] = byteChars[2]
                outputChars[(book.index * 2) + 3] = byteChars[3]
                // Nothing else in this loop body assigns book.index, so the loop ends only if this
                // call or the round call, both of which receive book, moves it forward.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = book
                    args[0] = book
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-1770567972]
                    if (method == null) {
                        val classSeed = (android.os.Process.myPid() shr 22) + 50
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val target = CommonConfigBuilder.resolveClass(
                            classSeed,
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 3217
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        method = target.getMethod(
                            decodeName(nameSeed, nameOffset.toShort(), nameOffset),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1770567972] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first len chars, dropping any extra chars from the final block.
            literals[0] = String(outputChars, 0, len)
        }

        // Builds a reflective method name from the lookup key bytes.
        private fun decodeName(first: Byte, offset: Short, lengthFactor: Byte): String {
            // Starts from first + 65 and subtracts successive lookupKeys bytes, beginning at index
            // 4 - offset * 4, emitting last + 1 bytes as ISO-8859-1. Every call here passes
            // lengthFactor 0, so last is 0, only out[0] is written, and keys are never read.
            var current = first + 65
            var index = 4 - offset * 4
            val last = lengthFactor * 3
            val keys = lookupKeys
            val out = ByteArray(last + 1)
            var position = 0
            if (keys == null) {
                current = last + -index
                index++
            }
            while (true) {
                out[position] = current.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    return String(out, 0, out.size, Charsets.ISO_8859_1)
                }
                current += -keys!![index]
                index++
                position = nextPosition
            }
        }

        private fun initLookup() {
            // lookupKeys becomes an empty array rather than null, so decodeName takes its non-null
            // path.
            lookupKeys = byteArrayOf()
            lookupSeed = 248
        }

        private fun resetSpoofThreshold() {
            spoofThreshold = intArrayOf()
        }

        init {
            initLookup()

            counterA = 0
            counterB = 1

            stateC = 0
            stateD = 1
            resetSpoofThreshold()
            // stateC 0 gives seed 17, which is odd, so stateD becomes 17 and init completes
            // without throwing.
            val seed = stateC + 17
            stateD = seed % 128
            if (seed % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }
    override fun equals(other: Any?): Boolean {
        // The keys sum to 0, so dispatch runs entityEquals on this and other; the Boolean cast
        // depends on that branch.
        return dispatch(arrayOf(this, other), -2144758250, 2144758250, System.identityHashCode(this)) as Boolean
    }
    override fun hashCode(): Int {
        stateD = (stateC + 47) % 128
        // Combines the same fields entityEquals compares, using the 31 multiplier. Each flag
        // hashes as 1 or 0, and a null resultCode hashes as 0.
        var result = idValue.hashCode()
        result = 31 * result + sessionConfigIdValue.hashCode()
        result = 31 * result + flowConfigIdValue.hashCode()
        var completedHash = 0
        if (completedValue) {
            stateC = (stateD + 51) % 128
            completedHash = 1
        }
        result = 31 * result + completedHash
        var syncedHash = 0
        if (syncedValue) {
            val seed = stateD + 53
            stateC = seed % 128
            // With stateD odd, seed is even, so a set sync flag contributes 1.
            syncedHash = if (seed % 2 != 0) 0 else 1
        }
        result = 31 * result + syncedHash
        var resultCodeHash = 0
        val code = resultCodeValue
        if (code != null) {
            resultCodeHash = code.hashCode()
            stateD = (stateC + 125) % 128
        }
        result = 31 * result + resultCodeHash
        return result
    }
    override fun toString(): String {
        val varId = idValue
        val varSessionConfigId = sessionConfigIdValue
        val varFlowConfigId = flowConfigIdValue
        val varIsCompleted = completedValue
        val varIsSynced = syncedValue
        val varResultCode = resultCodeValue

        // Each segment appends a label from decryptString followed by one field value. Labels are
        // interned, and 185 is only the builder's starting capacity.
        val text = StringBuilder(185).apply {
            val decryptedStrings = IntArray(0)
            val lengths = 27 - TextUtils.indexOf("", "", 0)
            val output = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings, lengths, output)
            append((output[0] as String).intern()).append(varId)

            val decryptedStrings2 = IntArray(0)
            val lengths2 = 18 + TypedValue.complexToFloat(0).toInt()
            val output2 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings2, lengths2, output2)
            append((output2[0] as String).intern()).append(varSessionConfigId)

            val decryptedStrings3 = IntArray(0)
            val lengths3 = 16 + TextUtils.indexOf("", '0', 0, 0)
            val output3 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings3, lengths3, output3)
            append((output3[0] as String).intern()).append(varFlowConfigId)

            val decryptedStrings4 = IntArray(0)
            val lengths4 = 15 + ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
            val output4 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings4, lengths4, output4)
            append((output4[0] as String).intern()).append(varIsCompleted)

            val decryptedStrings5 = IntArray(0)
            val lengths5 = 11 + View.resolveSizeAndState(0, 0, 0).toInt()
            val output5 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings5, lengths5, output5)
            append((output5[0] as String).intern()).append(varIsSynced)

            val decryptedStrings6 = IntArray(0)
            val lengths6 = 13 + ExpandableListView.getPackedPositionType(0L).toInt()
            val output6 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings6, lengths6, output6)
            append((output6[0] as String).intern()).append(varResultCode)

            val decryptedStrings7 = intArrayOf(-216576978, -1422632518)
            val lengths7 = 1 - TextUtils.getCapsMode("", 0, 0)
            val output7 = arrayOfNulls<Any?>(1)
            decryptString(decryptedStrings7, lengths7, output7)
            append((output7[0] as String).intern())
        }.toString()
        stateD = (stateC + 31) % 128
        return text
    }
}
