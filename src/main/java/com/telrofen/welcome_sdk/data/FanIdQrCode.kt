/*
 * Holds the seven nullable text fields of a fan ID QR code (template, customer ID, name, date of
 * birth, client ID, ticket number and section) as an Android Parcelable value with data-class
 * style accessors, copy, equals, hashCode and toString. writeToParcel and the nested Creator move
 * the fields through a Parcel in one fixed order, so a write followed by createFromParcel puts
 * each value back in its own field. Most members also advance two counters, stateCounter and
 * stateIndex, that live in the companion and are shared by every instance. toString builds its
 * labels through decryptStringToArray, which transforms characters from charTable using static
 * methods found by reflection through CommonConfigBuilder and cached in its methodCache, and
 * through decodeMethodName, which builds method names from encodedBytes.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder

import java.lang.reflect.Method

/**
 * Keep tells the shrinker not to remove or rename this class, which matters because the Parcelable
 * framework reaches CREATOR by its field name.
 */
@Keep
class FanIdQrCode(
    private val template: String?,
    private val customerId: String?,
    private val name: String?,
    private val dateOfBirth: String?,
    private val clientID: String?,
    private val ticketNumber: String?,
    private val section: String?,
) : Parcelable {

    /**
     * Returns 0, meaning the parcel carries no file descriptors; the counter update before it has
     * no effect on the result.
     */
    override fun describeContents(): Int {
        // Like every counter update here, the sum is reduced modulo 128, so with stateCounter at
        // 100 the new stateIndex is (100 + 79) % 128 = 51, and both counters stay in 0..127.
        stateIndex = (stateCounter + 79) % 128
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stateIndex = (stateCounter + 41) % 128
        // Fields are written in declaration order, and readFromParcel reads seven strings back in
        // the same order into the constructor, so adding, removing or reordering a field here must
        // be mirrored there or values land in the wrong fields.
        parcel.writeString(template)
        parcel.writeString(customerId)
        parcel.writeString(name)
        parcel.writeString(dateOfBirth)
        parcel.writeString(clientID)
        parcel.writeString(ticketNumber)
        parcel.writeString(section)
        val i = stateIndex + 83
        stateCounter = i % 128
        if (i % 2 != 0) throw NullPointerException()
    }

    /**
     * component1 to component7 return the constructor values in declaration order, which lets
     * callers destructure an instance, as in val (template, customerId) = code.
     */
    operator fun component1(): String? {
        val i = stateCounter + 121
        var i1 = i % 128
        stateIndex = i1
        if (i % 2 == 0) throw NullPointerException()
        val template = this.template
        i1++
        stateCounter = i1 % 128
        if (i1 % 2 != 0) {
            val ignored = 33 / 0
        }
        return template
    }

    operator fun component2(): String? {
        val index = stateIndex
        val customerId = this.customerId
        val i = index + 47
        stateCounter = i % 128
        if (i % 2 != 0) throw NullPointerException()
        return customerId
    }

    operator fun component3(): String? {
        val i = stateCounter
        val name = this.name
        val i1 = i + 53
        stateIndex = i1 % 128
        if (i1 % 2 == 0) throw NullPointerException()
        return name
    }

    operator fun component4(): String? {
        val i = stateCounter + 33
        stateIndex = i % 128
        if (i % 2 == 0) throw NullPointerException()
        return dateOfBirth
    }

    operator fun component5(): String? {
        val i = (stateCounter + 63) % 128
        stateIndex = i
        val clientID = this.clientID
        val i1 = i + 29
        stateCounter = i1 % 128
        if (i1 % 2 != 0) throw NullPointerException()
        return clientID
    }

    operator fun component6(): String? {
        val i = stateCounter + 41
        stateIndex = i % 128
        val ticketNumber: String?
        if (i % 2 == 0) {
            ticketNumber = this.ticketNumber
            val ignored = 44 / 0
        } else {
            ticketNumber = this.ticketNumber
        }
        return ticketNumber
    }

    operator fun component7(): String? {
        val i = stateIndex + 67
        var i1 = i % 128
        stateCounter = i1
        if (i % 2 != 0) throw NullPointerException()
        val section = this.section
        i1 += 109
        stateIndex = i1 % 128
        if (i1 % 2 == 0) throw NullPointerException()
        return section
    }

    /**
     * Each parameter defaults to the current field value, so copy(section = "B") keeps the other
     * six fields and replaces only section; the receiver itself cannot change because every field
     * is a read-only val.
     */
    fun copy(
        template: String? = this.template,
        customerId: String? = this.customerId,
        name: String? = this.name,
        dateOfBirth: String? = this.dateOfBirth,
        clientID: String? = this.clientID,
        ticketNumber: String? = this.ticketNumber,
        section: String? = this.section,
    ): FanIdQrCode {
        // The new instance is built before the counter update, so the returned object does not
        // depend on the counters.
        val code = FanIdQrCode(template, customerId, name, dateOfBirth, clientID, ticketNumber, section)
        stateIndex = (stateCounter + 113) % 128
        return code
    }

    /**
     * Compares the seven fields in declaration order with Kotlin's null-aware equality, so two
     * nulls count as equal, and stops at the first field that differs.
     */
    override fun equals(other: Any?): Boolean {
        val i = stateCounter + 59
        stateIndex = i % 128
        val i1 = i % 2
        val z = true
        if (i1 == 0) {
            val ignored = 52 / 0
            if (this === other) return true
        } else if (this === other) {
            return true
        }
        // Any object that is not a FanIdQrCode, including null, is unequal.
        if (other !is FanIdQrCode) return false
        if (template != other.template) {
            stateIndex = (stateCounter + 51) % 128
            return false
        }
        if (customerId != other.customerId) {
            stateIndex = (stateCounter + 49) % 128
            return false
        }
        if (name != other.name) {
            val i2 = stateCounter + 21
            stateIndex = i2 % 128
            return if (i2 % 2 != 0) false else z
        }
        // The checks for clientID, ticketNumber and section run only when the dates of birth
        // match; a differing dateOfBirth falls through to the final return false.
        if (dateOfBirth == other.dateOfBirth) {
            if (clientID != other.clientID) {
                stateCounter = (stateIndex + 107) % 128
                return false
            }
            if (ticketNumber != other.ticketNumber) {
                return false
            }
            if (section != other.section) {
                stateIndex = (stateCounter + 69) % 128
                return false
            }
            return true
        }
        return false
    }

    /**
     * The getters return the same stored values as the matching componentN functions, each also
     * advancing the shared counters.
     */
    fun getClientID(): String? {
        val i = stateIndex + 45
        var i1 = i % 128
        stateCounter = i1
        if (i % 2 != 0) throw NullPointerException()
        val clientID = this.clientID
        i1 += 105
        stateIndex = i1 % 128
        return clientID
    }

    fun getCustomerId(): String? {
        val i = stateCounter + 23
        stateIndex = i % 128
        if (i % 2 == 0) throw NullPointerException()
        return customerId
    }

    fun getDateOfBirth(): String? {
        var i = stateCounter
        val i1 = i + 61
        stateIndex = i1 % 128
        if (i1 % 2 == 0) throw NullPointerException()
        val dateOfBirth = this.dateOfBirth
        i += 119
        stateIndex = i % 128
        return dateOfBirth
    }

    fun getName(): String? {
        val index = stateIndex
        val name = this.name
        val i = index + 113
        stateCounter = i % 128
        if (i % 2 != 0) {
            val ignored = 21 / 0
        }
        return name
    }

    fun getSection(): String? {
        var index = stateIndex
        val i = index + 29
        stateCounter = i % 128
        if (i % 2 != 0) throw NullPointerException()
        val section = this.section
        index += 115
        stateCounter = index % 128
        if (index % 2 != 0) throw NullPointerException()
        return section
    }

    fun getTemplate(): String? {
        val i = stateCounter
        val template = this.template
        val i1 = i + 31
        stateIndex = i1 % 128
        if (i1 % 2 == 0) throw NullPointerException()
        return template
    }

    fun getTicketNumber(): String? {
        // With stateIndex at 120, stateCounter becomes (120 + 15) % 128 = 7, and stateIndex then
        // becomes (7 + 39) % 128 = 46.
        val i = (stateIndex + 15) % 128
        stateCounter = i
        val ticketNumber = this.ticketNumber
        stateIndex = (i + 39) % 128
        return ticketNumber
    }

    /**
     * Combines the fields with the multiply-by-31 scheme in declaration order: each step adds one
     * field's hash to the running total and multiplies by 31, and the last field, section, is
     * added without a final multiply; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var i = (stateCounter + 45) % 128
        stateIndex = i
        val template = this.template
        var i1 = 1
        val i2: Int
        if (template == null) {
            i += 89
            stateCounter = i % 128
            i2 = if (i % 2 != 0) 1 else 0
        } else {
            i2 = template.hashCode()
        }
        val i3 = i2 * 31
        val customerId = this.customerId
        // For customerId, name, dateOfBirth, clientID and ticketNumber a null field contributes 0
        // to the sum.
        val i4 = (i3 + (customerId?.hashCode() ?: 0)) * 31
        val name = this.name
        val i5: Int
        if (name == null) {
            stateCounter = (stateIndex + 49) % 128
            i5 = 0
        } else {
            i5 = name.hashCode()
        }
        val i6 = (i4 + i5) * 31
        val dateOfBirth = this.dateOfBirth
        val i7 = (i6 + (dateOfBirth?.hashCode() ?: 0)) * 31
        val clientID = this.clientID
        val i8: Int
        if (clientID == null) {
            stateIndex = (stateCounter + 115) % 128
            i8 = 0
        } else {
            i8 = clientID.hashCode()
        }
        val i9 = (i7 + i8) * 31
        val ticketNumber = this.ticketNumber
        val i10: Int
        if (ticketNumber == null) {
            stateIndex = (stateCounter + 79) % 128
            i10 = 0
        } else {
            i10 = ticketNumber.hashCode()
        }
        val i11 = (i9 + i10) * 31
        val section = this.section
        if (section == null) {
            val i12 = stateIndex + 91
            stateCounter = i12 % 128
            if (i12 % 2 == 0) {
                i1 = 0
            }
        } else {
            i1 = section.hashCode()
        }
        // If every field before section contributed 0, the running total is 0 and the result is
        // the section contribution alone.
        return i11 + i1
    }

    /**
     * Creator is the factory Android uses to rebuild instances from a Parcel and to allocate typed
     * arrays; its counters parcelState and arrayState are separate from the ones in the outer
     * companion.
     */
    class Creator : Parcelable.Creator<FanIdQrCode> {

        /**
         * Delegates to readFromParcel, which consumes the next seven strings of the parcel.
         */
        override fun createFromParcel(parcel: Parcel): FanIdQrCode {
            val i = parcelState + 95
            arrayState = i % 128
            if (i % 2 == 0) {
                readFromParcel(parcel)
                throw NullPointerException()
            }
            return readFromParcel(parcel).also {
                parcelState = (arrayState + 1) % 128
            }
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects; the caller fills the slots.
         */
        override fun newArray(size: Int): Array<FanIdQrCode?> {
            arrayState = (parcelState + 9) % 128
            val codes = createArray(size)
            val i = parcelState + 109
            arrayState = i % 128
            if (i % 2 == 0) throw NullPointerException()
            return codes
        }

        companion object {
            /**
             * Counters shared by all Creator instances, each update reduced modulo 128.
             */
            private var parcelState = 0
            private var arrayState = 1

            private fun createArray(size: Int): Array<FanIdQrCode?> {
                val i = parcelState
                arrayState = (i + 33) % 128
                return arrayOfNulls<FanIdQrCode>(size).also {
                    arrayState = (i + 105) % 128
                }
            }

            /**
             * Reads the strings in the order writeToParcel wrote them, so the first value read
             * becomes template and the last becomes section; a null written by writeString comes
             * back as null.
             */
            private fun readFromParcel(parcel: Parcel): FanIdQrCode {
                return FanIdQrCode(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                ).also {
                    val i = arrayState + 39
                    parcelState = i % 128
                    if (i % 2 != 0) throw NullPointerException()
                }
            }
        }
    }

    /**
     * Builds the text by alternating eight pieces returned through decryptStringToArray with the
     * seven field values in declaration order, so a piece precedes each field and one more piece
     * closes the string.
     */
    override fun toString(): String {
        val template = this.template
        val customerId = this.customerId
        val name = this.name
        val dateOfBirth = this.dateOfBirth
        val clientID = this.clientID
        val ticketNumber = this.ticketNumber
        val section = this.section
        // 204 is only the initial capacity; the builder grows if the text is longer.
        val builder = StringBuilder(204)
        val out0 = arrayOfNulls<Any>(1)
        // decryptStringToArray writes its result into the one-element array passed last, so each
        // piece needs its own out array and a cast from Any? back to String.
        decryptStringToArray("", intArrayOf(), true, out0)
        // intern returns the pooled copy of the piece, and appending a null field writes the text
        // null.
        builder.append((out0[0] as String).intern()).append(template)
        val out1 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), true, out1)
        builder.append((out1[0] as String).intern()).append(customerId)
        val out2 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), false, out2)
        builder.append((out2[0] as String).intern()).append(name)
        val out3 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), true, out3)
        builder.append((out3[0] as String).intern()).append(dateOfBirth)
        val out4 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), false, out4)
        builder.append((out4[0] as String).intern()).append(clientID)
        val out5 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), false, out5)
        builder.append((out5[0] as String).intern()).append(ticketNumber)
        val out6 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), true, out6)
        builder.append((out6[0] as String).intern()).append(section)
        val out7 = arrayOfNulls<Any>(1)
        decryptStringToArray("", intArrayOf(), false, out7)
        val s = builder.append((out7[0] as String).intern()).toString()
        stateIndex = (stateCounter + 119) % 128
        return s
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var seedValue: Int = 0
        private var opCursorA: Int = 0
        private var opCursorB: Int = 0
        /**
         * stateCounter and stateIndex are static, so calls on any instance change the same pair;
         * every update stores a sum modulo 128, keeping them in 0..127.
         */
        private var stateCounter: Int = 0
        private var stateIndex: Int = 0
        /**
         * charTable is the character source that decryptStringToArray slices; initCharTable sets
         * it during class initialization.
         */
        private var charTable: CharArray? = null

        /**
         * JvmField exposes CREATOR as a plain static field on FanIdQrCode, which is where the
         * Parcelable framework looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FanIdQrCode>

        /**
         * Runs once when the class is first used; initStatics comes first so encodedBytes is set
         * before decodeMethodName can read it, and CREATOR is assigned after the tables exist.
         */
        init {
            initStatics()
            opCursorA = 0
            opCursorB = 1
            stateCounter = 0
            stateIndex = 1
            initCharTable()
            CREATOR = Creator()
            stateIndex = (stateCounter + 39) % 128
        }

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        /**
         * initStatics is public, so calling it again resets encodedBytes and seedValue to these
         * initial values.
         */
        fun initStatics() {
            encodedBytes = byteArrayOf()
            seedValue = 168
        }

        // Decodes an obfuscated string described by params and stores the result in out[0].
        private fun decryptStringToArray(
            encryptedString: String?,
            params: IntArray,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // A null encryptedString skips the per-position mapping pass below, leaving only
            // slicing, rotation, reversal and shift.
            val decrypted: ByteArray? = if (encryptedString != null) {
                opCursorA = (opCursorB + 13) % 128
                (encryptedString as java.lang.String).getBytes("")
            } else {
                null
            }
            // holder carries the loop position in its index field so the reflective call further
            // down can read and change it.
            val holder = IndexHolder()
            // params must hold at least four values: the start in the character table, how many
            // characters to take, the amount subtracted from each character, and the rotation
            // count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // When charTable is set, every character is first passed through a static one-int
            // method and the mapped copy replaces the table for the rest of this call; charTable
            // itself is not modified.
            var chars: CharArray? = charTable
            if (chars != null) {
                val size = chars.size
                val newArr = CharArray(size)
                opCursorB = (opCursorA + 11) % 128
                for (i in 0 until size) {
                    val c = chars[i]
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = CommonConfigBuilder.methodCache
                        // The Method is resolved only on the first miss and then stored under a
                        // fixed key in CommonConfigBuilder.methodCache, so later calls skip the
                        // reflective lookup.
                        var method = cache[-988135443]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                78 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (11005 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                                1579 - (ViewConfiguration.getTapTimeout() shr 16)
                            ) as Class<*>
                            val b: Byte = -1
                            method = cls.getMethod(
                                decodeMethodName(b, (b + 1).toByte(), encodedBytes!!.size.toByte().toShort()),
                                Int::class.javaPrimitiveType
                            )
                            cache[-988135443] = method
                        }
                        // The target method is static, so null is passed as the receiver, and its
                        // result is cast to Char.
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // exception, and an exception with no cause is rethrown unchanged.
                        throw e.cause ?: e
                    }
                    newArr[i] = mappedChar
                }
                chars = newArr
            }

            // System.arraycopy throws if offset plus length runs past the mapped table, so params
            // must describe a slice that fits.
            var tmpArr = CharArray(length)
            System.arraycopy(chars, offset, tmpArr, 0, length)

            // Each byte of encryptedString selects how the character at the same position is
            // mapped: a byte of 1 uses one two-int method and any other value uses a second, and
            // both receive the current character and the previously produced one, so each output
            // depends on the one before it.
            if (decrypted != null) {
                val step = opCursorB + 11
                opCursorA = step % 128
                val tmpArr2: CharArray
                var previous: Char
                // previous starts as 1 or 0 according to the parity of opCursorB + 11, so the
                // first mapped character depends on the shared cursor state.
                if (step % 2 != 0) {
                    tmpArr2 = CharArray(length)
                    holder.index = 0
                    previous = '\u0001'
                } else {
                    tmpArr2 = CharArray(length)
                    holder.index = 0
                    previous = '\u0000'
                }
                while (true) {
                    val i = holder.index
                    if (i >= length) {
                        tmpArr = tmpArr2
                        break
                    }
                    // The flag bytes are indexed by position, so encryptedString must yield at
                    // least length bytes.
                    if (decrypted[i] == 1.toByte()) {
                        opCursorA = (opCursorB + 85) % 128
                        val current = tmpArr[i]
                        val mappedChar: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-1513621233]
                            if (method == null) {
                                val cls = CommonConfigBuilder.resolveClass(
                                    74 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (30965 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                    -16776845 - Color.rgb(0, 0, 0)
                                ) as Class<*>
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = cls.getMethod("", *types)
                                cache[-1513621233] = method
                            }
                            mappedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        tmpArr2[i] = mappedChar
                    } else {
                        val current = tmpArr[i]
                        val mappedChar: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = CommonConfigBuilder.methodCache
                            var method = cache[-152933715]
                            if (method == null) {
                                val first = 39 - KeyEvent.keyCodeFromString("")
                                val second = (17520 - TextUtils.indexOf("", "", 0)).toChar()
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val cls = CommonConfigBuilder.resolveClass(
                                    first,
                                    second,
                                    (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1992
                                ) as Class<*>
                                val b: Byte = -1
                                val b1 = (b + 1).toByte()
                                val methodName = decodeMethodName(b, b1, b1.toShort())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = cls.getMethod(methodName, *types)
                                cache[-152933715] = method
                            }
                            mappedChar = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        tmpArr2[i] = mappedChar
                    }
                    // previous is taken from the output slot just written, before holder.index
                    // moves on.
                    previous = tmpArr2[holder.index]
                    // Nothing else in this loop writes holder.index, so this call, which receives
                    // holder as both arguments, is what moves the position forward; the loop ends
                    // only once holder.index reaches length.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = holder
                        args[0] = holder
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache[656832001]
                        if (method == null) {
                            val cls = CommonConfigBuilder.resolveClass(
                                43 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                (View.resolveSize(0, 0) + 48504).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 2072
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = cls.getMethod(
                                decodeMethodName(b, b1, (b1 + 3).toByte().toShort()),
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

            var index: Int
            // A positive rotation moves the characters left by that many places: with length 5 and
            // rotation 2, abcde becomes cdeab, as the first two land at positions 3 and 4 and the
            // other three shift to the front; a rotation above length makes arraycopy throw.
            if (rotation > 0) {
                val tmpArr2 = CharArray(length)
                index = 0
                System.arraycopy(tmpArr, 0, tmpArr2, 0, length)
                val split = length - rotation
                System.arraycopy(tmpArr2, 0, tmpArr, split, rotation)
                System.arraycopy(tmpArr2, rotation, tmpArr, 0, split)
            } else {
                index = 0
            }

            // Reversal runs after rotation, so the cdeab example becomes baedc; holder.index only
            // mirrors the position and does not affect the result.
            if (reverse) {
                val tmpArr2 = CharArray(length)
                while (true) {
                    holder.index = index
                    index = holder.index
                    if (index >= length) {
                        break
                    }
                    tmpArr2[index] = tmpArr[length - index - 1]
                    index++
                }
                tmpArr = tmpArr2
            }

            // A positive shift subtracts params[2] from each character from the start position on,
            // turning e (code 101) into b with a shift of 3; the start is index 1 when opCursorB +
            // 43 is odd and index 0 otherwise.
            if (shift > 0) {
                var cursor = opCursorB
                val step = cursor + 43
                opCursorA = step % 128
                holder.index = if (step % 2 != 0) 1 else 0
                cursor += 29
                opCursorA = cursor % 128
                while (true) {
                    var i = holder.index
                    if (i >= length) {
                        break
                    }
                    tmpArr[i] = tmpArr[i] - params[2]
                    i++
                    holder.index = i
                }
            }

            // The final array becomes the result string, which the caller reads back from out[0].
            out[0] = String(tmpArr)
        }

        // Builds a reflective method name from encodedBytes.
        private fun decodeMethodName(b: Byte, b1: Byte, s: Short): String {
            // Walks encodedBytes from index b + 5 upward, producing b1 * 2 + 1 bytes: the first is
            // s + 107 truncated to a byte, and each later one is the previous running value minus
            // the next encoded byte.
            var i = b + 4
            val i1 = b1 * 2
            var i2 = s + 107
            val bytes = encodedBytes
            // b1 must be zero or positive so that the array size b1 * 2 + 1 is at least 1.
            val result = ByteArray(i1 + 1)
            var i3: Int
            if (bytes == null) {
                i2 = -i2 + i1
                i3 = 0
            } else {
                i3 = 0
            }
            while (true) {
                i++
                result[i3] = i2.toByte()
                // With b1 equal to 0 the loop returns after the first stored byte, before any
                // element of encodedBytes is read.
                if (i3 == i1) {
                    // Each byte becomes one char with a zero high byte.
                    return String(result, Charsets.ISO_8859_1)
                }
                i3++
                i2 = -bytes!![i] + i2
            }
        }
    }
}
