/*
 * Holds one process id record: a fixed id, a completed flag that can only be switched on, and a
 * fixed synced flag. The companion holds the counters flowState and flowStep, shared by all
 * instances. Nearly every accessor, and equals, hashCode and toString, advances them modulo 128,
 * and several accessors throw when a sum has a given parity. getId reaches the field through
 * dispatchId and readId. toString asks decrypt for four labels; decrypt walks the input with a
 * DecodeState and helper methods found by reflection and cached in
 * CommonConfigBuilder.methodCache. The companion init must fill the name table and cipher values
 * before any decoding.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method

/**
 * id and synced are set once here; completed starts as given and only markCompleted changes it,
 * always to true.
 */
class ProcessIdEntity(private val id: Long, private var completed: Boolean, private val synced: Boolean) {
    companion object {
        /**
         * decrypt XORs each of the three cipher values with this mask before folding it into an
         * output character.
         */
        private const val KEY_MASK = -0x5818561921191bb7L

        /**
         * Supplies the per-byte increments that decodeName adds to its running value;
         * initNameTable assigns it during class init.
         */
        private var nameTable: ByteArray? = null
        private var nameShift = 0
        /**
         * These three values are assigned by initCipherKeys and mixed into every character decrypt
         * produces.
         */
        private var cipherKey = 0L
        private var cipherRound = 0
        private var cipherChar = '\u0000'
        /**
         * Updated only inside decrypt, modulo 128.
         */
        private var decryptTick = 0
        private var decryptTock = 0
        /**
         * Plain companion fields with no locking, so every instance and thread reads and writes
         * the same pair.
         */
        private var flowState = 0
        private var flowStep = 0

        /**
         * initNameTable runs first so decodeName has a table. With flowState reset to 0, step is
         * 109, flowStep becomes 109 and the odd step skips the throw.
         */
        init {
            initNameTable()
            decryptTick = 0
            decryptTock = 1
            flowState = 0
            flowStep = 1
            initCipherKeys()
            val step = flowState + 109
            flowStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun dispatchId(args: Array<Any?>, token: Int, negatedToken: Int, identity: Int): Any? {
            return readId(args)
        }

        /**
         * Decodes [data] into out[0], using the two key strings and helper methods looked up by reflection.
         */
        private fun decrypt(key: String?, offset: Int, mask: Char, seed: String?, data: String?, out: Array<Any?>) {
            // decryptTock starts at 1, and each pass sets it to an even number plus one. It
            // therefore stays odd, step stays even and the throw is skipped for calls made one
            // after another.
            val step = decryptTock + 73
            decryptTick = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val dataChars = data?.toCharArray()
            val seedChars = if (seed != null) {
                val chars = seed.toCharArray()
                decryptTock = (decryptTick + 1) % 128
                chars
            } else {
                null
            }
            val keyChars = if (key != null) {
                decryptTick = (decryptTock + 13) % 128
                key.toCharArray()
            } else {
                null
            }
            val state = DecodeState()
            // The !! here and on data throw NullPointerException for a null seed, key or data.
            val seedLength = seedChars!!.size
            // The copies are overwritten each round, so later rounds depend on earlier ones.
            val seedCopy = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            // The seed needs at least one char and the key at least three for these two index
            // steps.
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset.toChar().code).toChar()
            val length = dataChars!!.size
            val result = CharArray(length)
            // Each pass produces one output char for the data char at state.position.
            state.position = 0
            while (state.position < length) {
                // Each helper is resolved once, stored under a fixed int key and then reused by
                // every later call from any instance.
                val cache = CommonConfigBuilder.methodCache
                val keyIndex: Int
                val nextIndex: Int
                try {
                    // The first helper reads the state and returns the index into keyCopy used for
                    // this round.
                    var indexMethod = cache[-741942535]
                    if (indexMethod == null) {
                        val type = CommonConfigBuilder.loadClass(45 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (View.resolveSizeAndState(0, 0, 0) + 4878).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 3304) as Class<*>
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        indexMethod = type.getMethod(decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                                Any::class.java)
                        cache[-741942535] = indexMethod
                    }
                    keyIndex = (indexMethod as Method).invoke(null, state) as Int
                    // The second helper returns the index whose seed and key slots are rewritten
                    // at the end of the round.
                    var nextMethod = cache[-926250207]
                    if (nextMethod == null) {
                        val first = 79 - TextUtils.getOffsetAfter("", 0)
                        val uptime = SystemClock.uptimeMillis()
                        val type = CommonConfigBuilder.loadClass(first,
                                ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 12795).toChar(),
                                TextUtils.indexOf("", '0', 0) + 877) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        nextMethod = type.getMethod(decodeName(b.toShort(), b1.toShort(), (b1 + 1).toByte()),
                                Any::class.java)
                        cache[-926250207] = nextMethod
                    }
                    nextIndex = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // A failure inside the helper arrives wrapped by reflection; rethrowing the
                    // cause surfaces the helper's own exception, or the wrapper if it has no
                    // cause.
                    throw e.cause ?: e
                }
                // The seed index cycles through 0..3, so for position 5 this reads seedCopy[1].
                val mixed = seedCopy[state.position % 4].code * 32718
                val keyChar = keyCopy[keyIndex]
                try {
                    // The return value of this helper is discarded. Its effect reaches the loop
                    // only through state, whose output is read after the combine step.
                    var mixMethod = cache[-1287371856]
                    if (mixMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val first = 76 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        val second = (AndroidCharacter.getMirror('0').code - 48).toChar()
                        val elapsed = SystemClock.elapsedRealtime()
                        val type = CommonConfigBuilder.loadClass(first, second,
                                3800 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)) as Class<*>
                        mixMethod = type.getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType)
                        cache[-1287371856] = mixMethod
                    }
                    (mixMethod as Method).invoke(null, state, mixed, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedNext = seedCopy[nextIndex].code * 32718
                val keyCharNext = keyCopy[keyIndex]
                val combined: Char
                try {
                    var combineMethod = cache[-1881309358]
                    if (combineMethod == null) {
                        val type = CommonConfigBuilder.loadClass(KeyEvent.normalizeMetaState(0) + 37,
                                TextUtils.indexOf("", "").toChar(), 3468 - KeyEvent.keyCodeFromString("")) as Class<*>
                        val b: Byte = -1
                        val name = decodeName(5, b.toShort(), (b + 1).toByte())
                        combineMethod = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1881309358] = combineMethod
                    }
                    // The combined char replaces keyCopy[nextIndex], and state.output replaces
                    // seedCopy[nextIndex].
                    combined = (combineMethod as Method).invoke(null, mixedNext, keyCharNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCopy[nextIndex] = combined
                val current = state.output.toChar()
                seedCopy[nextIndex] = current
                val position = state.position
                // The output char is state.output XOR the data char XOR the three unmasked cipher
                // values. The round and char terms are cut to Int and Char first, and the final
                // toChar keeps only the low 16 bits.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (cipherKey xor KEY_MASK)
                        xor (cipherRound.toLong() xor KEY_MASK).toInt().toLong()
                        xor (cipherChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            // Callers pass a one-element array and read the decoded string from slot 0.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initCipherKeys() {
            cipherKey = -6347918340708178871L
            cipherRound = -555293623
            cipherChar = '\u29ca'
        }

        /**
         * Returns entity.id, but throws ArithmeticException when flowStep + 1 is odd, that is when
         * flowStep is even. After class init flowStep is 109, so the first call passes.
         */
        private fun readId(args: Array<Any?>): Any? {
            val entity = args[0] as ProcessIdEntity
            val step = flowStep
            flowState = (step + 27) % 128
            val result = entity.id
            val next = step + 1
            flowState = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        @JvmStatic
        fun withSynced(entity: ProcessIdEntity): ProcessIdEntity {
            flowState = (flowStep + 45) % 128
            val r = initialize(entity.id, entity.completed, true)
            flowStep = (flowState + 59) % 128
            return r
        }

        private fun initialize(
                id: Long,
                completed: Boolean,
                synced: Boolean
        ): ProcessIdEntity {
            val r = ProcessIdEntity(
                id,
                completed,
                true
            )
            flowState = (flowStep + 57) % 128
            return r
        }

        /**
         * Builds a reflective method name from the name table.
         */
        private fun decodeName(s: Short, s1: Short, b: Byte): String {
            val table = nameTable
            // The name has b * 4 + 1 bytes, so the callers in decrypt, which pass b = 0, get one
            // byte.
            var index = s1 + 4
            var value = s + 112
            val last = b * 4
            val bytes = ByteArray(last + 1)
            var pos = 0
            // With no table, the start index is added to the first byte's value.
            if (table == null) {
                value += index
            }
            while (true) {
                // Each later byte is the previous value plus the next table entry, wrapped to a
                // byte.
                bytes[pos] = value.toByte()
                index++
                if (pos == last) {
                    // This constructor sets each char's high byte to zero and puts one input byte
                    // in the low eight bits.
                    return java.lang.String(bytes, 0).toString()
                }
                pos++
                value += table!![index]
            }
        }

        @JvmStatic
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameShift = 36
        }
    }

    fun isSynced(): Boolean {
        // Throws when flowStep + 41 is odd, that is when flowStep is even. With flowStep 109 the
        // sum is 150 and the flag is returned.
        val step = flowStep + 41
        flowState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return synced
    }

    /**
     * This changes both equals and hashCode, so an entity should not be marked while it is a key
     * in a hash-based collection.
     */
    fun markCompleted() {
        val step = (flowStep + 23) % 128
        flowState = step
        completed = true
        flowStep = (step + 43) % 128
    }

    fun isCompleted(): Boolean {
        // The two additions sum to 132, so next has the same parity as flowState, and the call
        // throws when flowState is odd.
        val step = (flowState + 43) % 128
        flowStep = step
        val r = completed
        val next = step + 89
        flowState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return r
    }

    fun getId(): Long {
        // The three int arguments passed here are not used by dispatchId.
        return dispatchId(arrayOf<Any?>(this), -2031445062, 2031445062, System.identityHashCode(this)) as Long
    }

    /**
     * Identity, type, id and completed are checked in order. When only synced differs, the result
     * is false only if flowStep + 55 is even and true otherwise.
     */
    override fun equals(other: Any?): Boolean {
        var b = true
        if (this === other) {
            return true
        }
        if (other !is ProcessIdEntity) {
            flowState = (flowStep + 107) % 128
            return false
        }
        if (id != other.id) {
            flowState = (flowStep + 7) % 128
            return false
        }
        if (completed != other.completed) {
            return false
        }
        if (synced != other.synced) {
            val step = flowStep + 55
            flowState = step % 128
            if (step % 2 == 0) {
                b = false
            }
        }
        return b
    }

    /**
     * Combines id, completed and synced with multiplier 31. For id 2, completed true and synced
     * false: (2 * 31 + 1) * 31 + 0 = 1953.
     */
    override fun hashCode(): Int {
        val result = id.hashCode() * 31
        var completedBit = if (completed) 1 else 0
        if (completedBit != 0) {
            flowState = (flowStep + 77) % 128
            completedBit = 1
        }
        val withCompleted = (result + completedBit) * 31
        return withCompleted + if (synced) 1 else 0
    }

    override fun toString(): String {
        val idValue = id
        val completedValue = completed
        val syncedValue = synced
        // The result is label, id, label, completed, label, synced, label, with each label decoded
        // by decrypt and interned.
        val builder = StringBuilder(76)
        val length = PointF.length(0.0f, 0.0f)
        val firstOffset = if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1
        val firstMask = Gravity.getAbsoluteGravity(0, 0).toChar()
        val firstOut = arrayOfNulls<Any>(1)
        decrypt("\u0000\u0000\u0000\u0000", firstOffset, firstMask, "",
                "",
                firstOut)
        val withId = builder.append((firstOut[0] as String).intern()).append(idValue)
        val secondOffset = ViewConfiguration.getTouchSlop() shr 8
        val secondMask = (27052 - (android.os.Process.myPid() shr 22)).toChar()
        val secondOut = arrayOfNulls<Any>(1)
        decrypt("\u0000\u0000\u0000\u0000", secondOffset, secondMask, "",
                "", secondOut)
        val withCompleted = withId.append((secondOut[0] as String).intern()).append(completedValue)
        val thirdOffset = MotionEvent.axisFromString("") + 882722842
        val thirdMask = (ViewConfiguration.getTapTimeout() shr 16).toChar()
        val thirdOut = arrayOfNulls<Any>(1)
        decrypt("\u0000\u0000\u0000\u0000", thirdOffset, thirdMask, "",
                "", thirdOut)
        val withSynced = withCompleted.append((thirdOut[0] as String).intern()).append(syncedValue)
        val minVolume = AudioTrack.getMinVolume()
        val fourthOffset = 1318442905 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
        val fourthMask = (TextUtils.indexOf("", "", 0, 0) + 39875).toChar()
        val fourthOut = arrayOfNulls<Any>(1)
        decrypt("\u0000\u0000\u0000\u0000", fourthOffset, fourthMask, "", "", fourthOut)
        val r = withSynced.append((fourthOut[0] as String).intern()).toString()
        // flowState is updated only after the string is built, so a throw from decrypt leaves it
        // unchanged.
        flowState = (flowStep + 61) % 128
        return r
    }
}
