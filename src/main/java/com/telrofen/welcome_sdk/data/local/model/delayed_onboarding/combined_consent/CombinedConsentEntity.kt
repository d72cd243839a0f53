/*
 * Holds one consent record (a language consent id, a map of consent flags, and completion and sync
 * flags) and provides value equality, hashing, a mask-driven copy and a text rendering. Both
 * toString and copyWith go through dispatch, which calls toStringFields or copyFields depending
 * only on the sum of its second and third arguments. toStringFields builds its labels with decode,
 * which transforms characters through methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache. The companion counters branchState, branchSeed, decodeState and
 * decodeSeed are shared by every instance and rewritten by most accessors, so calls from several
 * threads interleave their updates.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import java.lang.reflect.Method

/**
 * Instances never change after construction; copies with altered fields come from copyWith, which
 * builds a new instance through invoke.
 */
public class CombinedConsentEntity {
    private val id: Long

    private val languageConsentId: String

    private val consents: Map<String, Boolean>

    private val isCompleted: Boolean

    private val isSynced: Boolean

    /**
     * Assigns all five fields as given with no checks, so an empty language id or an empty consent
     * map is accepted as is.
     */
    public constructor(id: Long, languageConsentId: String, consents: Map<String, Boolean>, isCompleted: Boolean, isSynced: Boolean) {
        this.id = id
        this.languageConsentId = languageConsentId
        this.consents = consents
        this.isCompleted = isCompleted
        this.isSynced = isSynced
    }

    // Bit 2 of the mask selects the default language id, bit 4 the default consents.
    public constructor(languageConsentId: String?, consents: Map<String, Boolean>?, mask: Int) : this(
        0L,
        if ((mask and 2) != 0) "" else languageConsentId!!,
        if ((mask and 4) != 0) emptyMap() else consents!!,
        false,
        false
    )

    /**
     * Mask 31 has bits 2 and 4 set, so both null arguments are ignored and the result is id 0, an
     * empty language id, an empty map, and false for both flags; the other bits of 31 do nothing
     * in that constructor.
     */
    public constructor() : this(null, null, 31)

    /**
     * Besides returning the field, this moves the shared branchState to (branchSeed + 67) mod 128;
     * for example, branchSeed 1 gives 68.
     */
    public fun getLanguageConsentId(): String {
        val seed = branchSeed
        val value = languageConsentId
        branchState = (seed + 67) % 128
        return value
    }

    /**
     * The return value depends only on the field; the counter update writes branchState from
     * branchSeed + 97, reduced mod 128.
     */
    public fun isCompleted(): Boolean {
        val seed = branchSeed
        val value = isCompleted
        val step = seed + 97
        branchState = step % 128
        if (step % 2 != 0) {
            21 / 0
        }
        return value
    }

    /**
     * Reads branchState and writes both shared counters, so calling order across accessors changes
     * the counter values that later calls see.
     */
    public fun getConsents(): Map<String, Boolean> {
        val step = branchState + 63
        var next = step % 128
        branchSeed = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = consents
        next += 125
        branchState = next % 128
        return value
    }

    /**
     * Returns the id given at construction, which is 0 for the no-argument and mask constructors.
     */
    public fun getId(): Long {
        val seed = branchSeed
        val value = id
        val step = seed + 27
        branchState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * The final write sets branchSeed from the branchState value read at entry, not from the step
     * computed above it.
     */
    public fun isSynced(): Boolean {
        val state = branchState
        val step = state + 35
        branchSeed = step % 128
        val value: Boolean
        if (step % 2 == 0) {
            value = isSynced
            32 / 0
        } else {
            value = isSynced
        }
        branchSeed = (state + 7) % 128
        return value
    }

    /**
     * Fields are compared in the order id, language id, consents, isCompleted, isSynced, and the
     * first difference returns false; the consent maps are compared with Map.equals, so entry sets
     * matter and insertion order does not.
     */
    override fun equals(`other`: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedConsentEntity) {
            branchState = (branchSeed + 89) % 128
            return false
        }
        if (id != other.id) {
            return false
        }
        if (languageConsentId != other.languageConsentId) {
            val step = branchSeed + 109
            branchState = step % 128
            if (step % 2 != 0) {
                21 / 0
            }
            return false
        }
        if (consents != other.consents) {
            return false
        }
        if (isCompleted != other.isCompleted) {
            return false
        }
        if (isSynced != other.isSynced) {
            branchSeed = (branchState + 119) % 128
            return false
        }
        return true
    }

    /**
     * This is the usual 31-multiplier combination, with the booleans counted as 1 or 0; for
     * example, id 0, an empty id string, an empty map, completed true and synced false give 0, 0,
     * 0, then 1, then 31.
     */
    override fun hashCode(): Int {
        var result: Int = id.hashCode()
        result = 31 * result + languageConsentId.hashCode()
        result = 31 * result + consents.hashCode()
        val shifted: Int = 31 * result
        var completedHash: Int = if (isCompleted) 1 else 0
        // completedHash is already 1 inside this branch, so the assignment keeps the hash
        // unchanged; only branchState moves.
        if (completedHash != 0) {
            branchState = (branchSeed + 19) % 128
            completedHash = 1
        }
        result = shifted + completedHash
        val shiftedAgain: Int = 31 * result
        val syncedHash: Int = if (isSynced) 1 else 0
        result = shiftedAgain + syncedHash
        val step = branchState + 101
        branchSeed = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * The selector and offset sum to 0 rather than 1, so dispatch calls toStringFields; the
     * identity hash is passed as the seed, which has no effect on the choice.
     */
    override fun toString(): String =
        dispatch(arrayOf<Any?>(this), -942648978, 942648978, System.identityHashCode(this)) as String

    public companion object {
        /**
         * Bytes that key adds up, one after another, to build method names.
         */
        private var nameTable: ByteArray? = null
        private var nameTableSeed: Int = 0
        /**
         * Characters that decode runs through a reflective transform before it cuts out its
         * window.
         */
        private var cipherTable: CharArray? = null
        private var decodeState: Int = 0
        private var decodeSeed: Int = 0
        /**
         * branchState and branchSeed begin at 0 and 1 and only ever grow by positive steps reduced
         * mod 128, so both stay within 0..127.
         */
        private var branchState: Int = 0
        private var branchSeed: Int = 0

        /**
         * Both tables are set before any decode or key call can happen, and the last step leaves
         * branchState at (1 + 41) mod 128 = 42.
         */
        init {
            initNameTable()
            decodeState = 0
            decodeSeed = 1
            branchState = 0
            branchSeed = 1
            initCipherTable()
            branchState = (branchSeed + 41) % 128
        }

        // Routes the packed arguments either to toStringFields or to copyFields.
        @JvmStatic
        public fun dispatch(args: Array<Any?>, selector: Int, offset: Int, seed: Int): Any {
            // In wrapping Int arithmetic the expression reduces to selector + offset: offset*-782
            // + offset.inv()*-783 comes to offset + 783, and the two bitwise terms cancel the 783
            // and every seed bit. toString's pair sums to 0 and so goes to toStringFields, while
            // copyWith's pair sums to 1 and goes to copyFields.
            val selectorInv = selector.inv()
            val seedInv = seed.inv()
            return if (selector * 784 + offset * -782 + offset.inv() * -783 + (selectorInv or seedInv or offset).inv() * -783 +
                (selectorInv or (offset or seedInv).inv()) * 783 != 1
            ) toStringFields(args) else copyFields(args)
        }

        // Decodes a string from the cipher table and stores it in out[0].
        private fun decode(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
            // params holds, in order, the window start, the window length, a per-character
            // subtraction and a left rotation; out[0] receives the resulting String.
            decodeState = (decodeSeed + 117) % 128
            val bytes: ByteArray? = if (input != null) (input as java.lang.String).getBytes("") else null
            // holder.index is the position cursor for the input-byte loop below and is also handed
            // to a reflective call on each pass.
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = cipherTable
            // With a non-null table, every character is replaced by the result of a static
            // single-int method, and the replaced copy is what the window is cut from.
            if (table != null) {
                decodeState = (decodeSeed + 107) % 128
                val size = table.size
                val resolved = CharArray(size)
                var pos = 0
                while (pos < size) {
                    val step = decodeState + 93
                    decodeSeed = step % 128
                    if (step % 2 == 0) {
                        val current = table[pos]
                        val value: Char = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = CommonConfigBuilder.methodCache
                            // The Method is resolved once and stored under this fixed key in the
                            // shared cache, so later calls skip resolveClass and getMethod.
                            var method = cache[-988135443]
                            if (method == null) {
                                val threadMillis = SystemClock.currentThreadTimeMillis()
                                val owner = CommonConfigBuilder.resolveClass(
                                    (if (threadMillis < -1L) -1 else if (threadMillis == -1L) 0 else 1) + 78,
                                    (Color.rgb(0, 0, 0) + 16788221).toChar(),
                                    1579 - View.MeasureSpec.getSize(0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    key(zero, (zero - 1).toByte().toInt(), nameTable!!.size.toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-988135443] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps the callee's exception in
                            // InvocationTargetException; rethrowing the cause lets callers see the
                            // original exception.
                            throw e.cause ?: e
                        }
                        resolved[pos] = value
                        pos = pos ushr 1
                    } else {
                        val current = table[pos]
                        val value: Char = try {
                            val args = arrayOf<Any?>(current.code)
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-988135443]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    (ViewConfiguration.getTapTimeout() shr 16) + 79,
                                    (TextUtils.indexOf("", "", 0) + 11005).toChar(),
                                    ExpandableListView.getPackedPositionType(0L) + 1579
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    key(zero, (zero - 1).toByte().toInt(), nameTable!!.size.toByte().toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-988135443] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        resolved[pos] = value
                        pos++
                    }
                }
                table = resolved
            }
            var chars = CharArray(length)
            // Takes length characters starting at params[0] from the (possibly transformed) table;
            // the rest of decode works only on this window.
            System.arraycopy(table, start, chars, 0, length)
            // Without input bytes this whole pass is skipped and the window goes straight to
            // rotation, reversal and shifting.
            if (bytes != null) {
                decodeSeed = (decodeState + 51) % 128
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val pos = holder.index
                    if (pos >= length) {
                        chars = decoded
                        break
                    }
                    if (bytes[pos].toInt() == 1) {
                        val current = chars[pos]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val owner = CommonConfigBuilder.resolveClass(
                                    MotionEvent.axisFromString("") + 75,
                                    (MotionEvent.axisFromString("") + 30966).toChar(),
                                    371 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>
                                method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-1513621233] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = value
                    } else {
                        val current = chars[pos]
                        val value: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val owner = CommonConfigBuilder.resolveClass(
                                    40 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (17519 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    1992 - MotionEvent.axisFromString("")
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = key(zero, minusOne.toInt(), (minusOne + 1).toByte().toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-152933715] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[pos] = value
                    }
                    // The character just decoded becomes the partner for the next position.
                    previous = decoded[holder.index]
                    // The loop has no increment of its own, so it moves on only if this reflective
                    // call on holder changes holder.index.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = CommonConfigBuilder.resolveClass(
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 42,
                                (48505 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 2073
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = owner.getMethod(
                                key(zero, minusOne.toInt(), (minusOne + 4).toByte().toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[656832001] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var pos: Int
            // This is a left rotation by params[3]; for example, length 5 and rotation 2 turn
            // "abcde" into "cdeab", since copy[2..5) goes to the front and copy[0..2) goes to
            // index 3.
            if (rotation > 0) {
                val copy = CharArray(length)
                pos = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                pos = 0
            }
            // The reverse flag mirrors the window after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                decodeSeed = (decodeState + 111) % 128
                val reversed = CharArray(length)
                while (true) {
                    holder.index = pos
                    pos = holder.index
                    if (pos >= length) {
                        break
                    }
                    reversed[pos] = chars[length - pos - 1]
                    pos++
                }
                chars = reversed
            }
            // Each character code is lowered by params[2], the same value as shift; for example,
            // 'e' (101) with shift 3 becomes 'b'.
            if (shift > 0) {
                var index = 0
                while (true) {
                    holder.index = index
                    index = holder.index
                    if (index >= length) {
                        break
                    }
                    chars[index] = (chars[index].code - params[2]).toChar()
                    index++
                }
            }
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initCipherTable() {
            // With an empty table, decode's mapping loop runs zero times and its resolved array is
            // empty.
            cipherTable = charArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun key(count: Byte, offset: Int, start: Short): String {
            // Writes count*4 + 1 bytes: the first is start + 107, and each later byte adds the
            // nameTable entry after the previous one, starting at index offset + 5. Every call in
            // this file passes count 0, so only one byte is written and the method returns before
            // any table read.
            var index = offset + 4
            val table = nameTable
            val last = count * 4
            var value = start + 107
            val dst = ByteArray(last + 1)
            var pos: Int
            if (table == null) {
                value = last + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                dst[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    // The two-argument String(byte[], hibyte) constructor makes each char from a
                    // byte's low eight bits under a zero high byte, so every resulting char lies
                    // in 0..255.
                    return java.lang.String(dst, 0).toString()
                }
                index++
                value += table!![index]
                pos = next
            }
        }

        /**
         * Builds the copied instance from resolved field values and advances the shared counters
         * before returning it.
         */
        private fun invoke(
            id: Long,
            languageConsentId: String,
            consents: Map<String, Boolean>,
            isCompleted: Boolean,
            isSynced: Boolean
        ): CombinedConsentEntity {
            val entity = CombinedConsentEntity(id, languageConsentId, consents, isCompleted, isSynced)
            val step = branchState + 57
            branchSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return entity
        }

        /**
         * Bits 1, 2, 4, 8 and 16 of flag take id, language id, consents, isCompleted and isSynced
         * from the given entity instead of the matching argument. The selector and offset sum to
         * 1, so dispatch always calls copyFields here; flag also travels as the seed, which does
         * not affect the choice.
         */
        @JvmStatic
        public fun copyWith(
            combinedConsentEntity: CombinedConsentEntity?,
            id: Long,
            languageConsentId: String?,
            consents: Map<String, Boolean>?,
            isCompleted: Boolean,
            isSynced: Boolean,
            flag: Int
        ): CombinedConsentEntity {
            return dispatch(
                arrayOf<Any?>(combinedConsentEntity, id, languageConsentId, consents, isCompleted, isSynced, flag),
                -1166613441,
                1166613442,
                flag
            ) as CombinedConsentEntity
        }

        @Suppress("UNCHECKED_CAST")
        private fun copyFields(args: Array<Any?>): Any {
            val entity = args[0] as CombinedConsentEntity?
            val idArg = (args[1] as Number).toLong()
            var languageConsentId = args[2] as String?
            var consents = args[3] as Map<String, Boolean>?
            var isCompleted = args[4] as Boolean
            val isSyncedArg = args[5] as Boolean
            val mask = (args[6] as Number).toInt()
            // Any set bit needs a non-null entity, because each such branch reads it through !!.
            val id = if ((mask and 1) != 0) entity!!.id else idArg
            if ((mask and 2) != 0) {
                branchState = (branchSeed + 47) % 128
                languageConsentId = entity!!.languageConsentId
            }
            if ((mask and 4) != 0) {
                val step = branchState + 35
                branchSeed = step % 128
                if (step % 2 == 0) {
                    consents = entity!!.consents
                    53 / 0
                } else {
                    consents = entity!!.consents
                }
            }
            if ((mask and 8) != 0) {
                branchState = (branchSeed + 111) % 128
                isCompleted = entity!!.isCompleted
            }
            // Once the mask is applied, the language id and consents must both be non-null, or the
            // !! here throws NullPointerException before any instance is built.
            return invoke(
                id,
                languageConsentId!!,
                consents!!,
                isCompleted,
                if ((mask and 0x10) != 0) entity!!.isSynced else isSyncedArg
            )
        }

        /**
         * Produces label/value pairs in the order id, language id, consents, isCompleted,
         * isSynced, followed by a closing label, each label coming from its own decode call.
         */
        private fun toStringFields(args: Array<Any?>): Any {
            val entity = args[0] as CombinedConsentEntity
            val id = entity.id
            val languageConsentId = entity.languageConsentId
            val consents = entity.consents
            val isCompleted = entity.isCompleted
            val isSynced = entity.isSynced
            // 144 is only the starting capacity; the builder grows if the values are longer.
            val builder = StringBuilder(144)
            val idLabel = arrayOfNulls<Any>(1)
            decode(null, intArrayOf(), true, idLabel)
            // intern returns the pooled instance for equal label text, so repeated renders share
            // one String per label.
            val withId = builder.append((idLabel[0] as String).intern()).append(id)
            val languageLabel = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), false, languageLabel)
            val withLanguage = withId.append((languageLabel[0] as String).intern()).append(languageConsentId)
            val consentsLabel = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), false, consentsLabel)
            val withConsents = withLanguage.append((consentsLabel[0] as String).intern()).append(consents)
            val completedLabel = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), false, completedLabel)
            val withCompleted = withConsents.append((completedLabel[0] as String).intern()).append(isCompleted)
            val syncedLabel = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), false, syncedLabel)
            val withSynced = withCompleted.append((syncedLabel[0] as String).intern()).append(isSynced)
            val closing = arrayOfNulls<Any>(1)
            decode("", intArrayOf(), true, closing)
            val result = withSynced.append((closing[0] as String).intern()).toString()
            val step = branchState + 49
            branchSeed = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        internal fun initNameTable() {
            nameTable = byteArrayOf()
            nameTableSeed = 245
        }
    }
}
