/*
 * Holds one consent bundle (a language consent id, a title, terms text and a list of ConsentData)
 * and carries it across Android Parcels. writeToParcel writes three strings, the list size and
 * then each consent, and the nested Creator reads them back in that same order, so the two must
 * change together. toString puts a label segment before each field; the companion's decodeString
 * and decodeChars build those segments at runtime from tables that the init block fills, using
 * static methods found by reflection and cached in CommonConfigBuilder.methodCache. equals and
 * hashCode both use the same four constructor fields.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeBuffer
import com.telrofen.welcome_sdk.DecodeCursor
import java.lang.reflect.Method

/**
 * The default values allow a no-argument construction, while readFromParcel always passes all four
 * fields and needs every string to be non-null.
 */
@Keep
data class CombinedConsentData(
    var languageConsentId: String = "",
    var title: String = "",
    var terms: String = "",
    var consents: List<ConsentData> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombinedConsentData> = Creator()

        private var recognitionState = 0
        private var spoofState = 0
        private var counterA = 0
        private var counterB = 0
        /**
         * decodeChars reads charsA at index start + position, and decodeString remaps each char of
         * charsB through a reflected call before using it as its lookup table.
         */
        private var charsA: CharArray? = null
        private var charsB: CharArray? = null
        private var offset = 0
        private var cameraFlag = false
        private var valuesFlag = false
        /**
         * seed is passed unchanged into the second reflected call for every position in
         * decodeChars.
         */
        private var seed = 0L
        /**
         * cipherTable holds the step bytes that decodeLiteral subtracts one by one when it builds
         * a reflected method name.
         */
        private var cipherTable: ByteArray? = null
        private var initialKey = 0

        /**
         * This runs once when the class loads, before any helper here can be called, so
         * cipherTable and the key tables are set by the time toString first needs them.
         */
        init {
            initCipher()
            counterA = 0
            counterB = 1
            recognitionState = 0
            spoofState = 1
            initKeys()
            spoofState = (recognitionState + 51) % 128
        }

        private fun initCipher() {
            cipherTable = ByteArray(0)
            initialKey = 170
        }

        private fun initKeys() {
            charsB = CharArray(0)
            offset = 1317680283
            valuesFlag = true
            cameraFlag = true
            charsA = CharArray(0)
            seed = -3003091611621247176L
        }

        // Decodes an obfuscated literal of [length] chars starting at [start] into out[0].
        private fun decodeChars(key: Char, start: Int, length: Int, out: Array<Any?>) {
            // The first pass fills values with one Long per position, and the second pass turns
            // those Longs into chars. Both passes share decodeCursor as their position.
            val decodeCursor = DecodeCursor()
            val values = LongArray(length)
            decodeCursor.index = 0
            // The loop body never changes decodeCursor.index itself. The loop ends only because
            // the third reflected call, which gets the cursor twice, moves the index forward.
            while (decodeCursor.index < length) {
                val position = decodeCursor.index
                counterA = (counterB + 27) % 128
                val source = charsA!![start + position]
                val mixed = try {
                    val args = arrayOf<Any?>(source.code)
                    // Each reflective lookup runs once per cache key. The class is resolved from
                    // three arguments built from platform calls, the method is found by its name
                    // and parameter types, and the Method is stored in methodCache so later passes
                    // only invoke it.
                    var method = CommonConfigBuilder.methodCache[276083759]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 47,
                            ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2532
                        ) as Class<*>
                        method = owner.getMethod(decodeLiteral(0, 0, 0), Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache[276083759] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing the cause brings back the original
                    // exception, and the throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                val cursorIndex = decodeCursor.index.toLong()
                val seedValue = seed
                val decoded = try {
                    // The stored value depends on the first call's Long for this char, the
                    // position, the fixed seed and the key's char code, all passed to one static
                    // method.
                    val args = arrayOf<Any?>(mixed, cursorIndex, seedValue, key.code)
                    var method = CommonConfigBuilder.methodCache[-408333954]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            50 - View.resolveSize(0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3217
                        ) as Class<*>
                        val name = decodeLiteral(0, 0, 2)
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(name, longType, longType, longType, Int::class.javaPrimitiveType)
                        CommonConfigBuilder.methodCache[-408333954] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Each slot is written exactly once, at the cursor position read before the
                // advancing call.
                values[position] = decoded
                try {
                    val args = arrayOf<Any?>(decodeCursor, decodeCursor)
                    var method = CommonConfigBuilder.methodCache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            38 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (Color.rgb(0, 0, 0) + 16794736).toChar(),
                            1993 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeLiteral(0, 0, 3), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chArr = CharArray(length)
            decodeCursor.index = 0
            while (true) {
                val position = decodeCursor.index
                if (position >= length) {
                    // The result goes back through out[0] instead of a return value, so callers
                    // pass a one-element array and cast the element to String.
                    out[0] = String(chArr)
                    return
                }
                counterA = (counterB + 101) % 128
                // toInt().toChar() keeps only the low 16 bits. For example, a stored value of
                // 65601 (0x10041) becomes char code 65.
                chArr[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(decodeCursor, decodeCursor)
                    var method = CommonConfigBuilder.methodCache[-889968282]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            39 - View.combineMeasuredStates(0, 0),
                            (17520 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            1993 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = owner.getMethod(decodeLiteral(0, 0, 3), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes an obfuscated literal from one of the given sources into out[0].
        private fun decodeString(
            chars: String?, indices: IntArray?, bytes: String?, shift: Int, out: Array<Any?>
        ) {
            counterB = (counterA + 73) % 128
            // ISO-8859-1 gives exactly one byte per char for codes 0 to 255. When bytes is null,
            // byteArray stays null and only the other two paths can work.
            val byteArray = bytes?.toByteArray(charset("ISO-8859-1"))
            if (bytes != null) {
                counterA = (counterB + 91) % 128
            }
            val charArray = chars?.toCharArray()
            val decodeBuffer = DecodeBuffer()
            // When charsB is set, a fresh array is built from it by running each char code through
            // a reflected Int-to-Char method. The fields themselves are never changed.
            var table = charsB
            if (table != null) {
                counterB = (counterA + 113) % 128
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val args = arrayOf<Any?>(table[index].code)
                    mapped[index] = try {
                        var method = CommonConfigBuilder.methodCache[74796453]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = CommonConfigBuilder.resolveClass(
                                42 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                Drawable.resolveOpacity(0, 0) + 3611
                            ) as Class<*>
                            method = owner.getMethod(decodeLiteral(0, 0, 0x17), Int::class.javaPrimitiveType)
                            CommonConfigBuilder.methodCache[74796453] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // offsetKey is computed once per call from the offset field and is subtracted from
            // every output char, whichever path runs.
            val offsetKey = try {
                val args = arrayOf<Any?>(offset)
                var method = CommonConfigBuilder.methodCache[1504177578]
                if (method == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 68,
                        KeyEvent.keyCodeFromString("").toChar(),
                        1926 - KeyEvent.normalizeMetaState(0)
                    ) as Class<*>
                    method = owner.getMethod(decodeLiteral(0, 0, 0x16), Int::class.javaPrimitiveType)
                    CommonConfigBuilder.methodCache[1504177578] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The source is chosen by flag: cameraFlag selects bytes, otherwise a false valuesFlag
            // selects indices, and otherwise chars is used. Each path needs its own argument to be
            // non-null, or the !! throws a NullPointerException.
            if (cameraFlag) {
                counterB = (counterA + 95) % 128
                decodeBuffer.length = byteArray!!.size
                val cArr3 = CharArray(decodeBuffer.length)
                decodeBuffer.index = 0
                while (true) {
                    val position = decodeBuffer.index
                    if (position >= decodeBuffer.length) {
                        out[0] = String(cArr3)
                        return
                    }
                    val last = decodeBuffer.length - 1
                    // The source is read back to front. With length 3, position 0 reads
                    // byteArray[2]. Kotlin bytes are signed, so the ISO-8859-1 bytes 0x80 to 0xFF
                    // give negative values before shift is added, which moves the table index down
                    // by 256.
                    cArr3[position] =
                        (table!![byteArray[last - position] + shift].code - offsetKey).toChar()
                    try {
                        val args = arrayOf<Any?>(decodeBuffer, decodeBuffer)
                        var method = CommonConfigBuilder.methodCache[-1362111163]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                33 - TextUtils.lastIndexOf("", '0', 0, 0),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 2647
                            ) as Class<*>
                            method = owner.getMethod(decodeLiteral(0, 0, 0x18), Any::class.java, Any::class.java)
                            CommonConfigBuilder.methodCache[-1362111163] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // In the indices path each entry is an int index. Here shift is subtracted, not added,
            // before the table is read.
            if (!valuesFlag) {
                var position = 0
                decodeBuffer.length = indices!!.size
                val cArr4 = CharArray(decodeBuffer.length)
                while (true) {
                    decodeBuffer.index = position
                    if (position >= decodeBuffer.length) {
                        break
                    }
                    counterB = (counterA + 29) % 128
                    val last = decodeBuffer.length - 1
                    cArr4[position] =
                        (table!![indices[last - position] - shift].code - offsetKey).toChar()
                    // This path moves its own counter forward and writes it into
                    // decodeBuffer.index. The byte and char paths depend on the reflected call to
                    // advance the buffer.
                    position++
                }
                out[0] = String(cArr4)
                return
            }
            decodeBuffer.length = charArray!!.size
            val cArr6 = CharArray(decodeBuffer.length)
            decodeBuffer.index = 0
            while (true) {
                val position = decodeBuffer.index
                if (position >= decodeBuffer.length) {
                    out[0] = String(cArr6)
                    return
                }
                counterB = (counterA + 29) % 128
                val last = decodeBuffer.length - 1
                // As in the other paths, chars are read in reverse. Each char's code minus shift
                // picks the table entry, and offsetKey is then subtracted from that entry's code.
                cArr6[position] =
                    (table!![charArray[last - position].code - shift].code - offsetKey).toChar()
                try {
                    val args = arrayOf<Any?>(decodeBuffer, decodeBuffer)
                    var method = CommonConfigBuilder.methodCache[-1362111163]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            33 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            2645 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        method = owner.getMethod(decodeLiteral(0, 0, 0x18), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-1362111163] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Builds the name of a reflectively resolved method from the cipher table.
        private fun decodeLiteral(b: Int, i: Short, b2: Byte): String {
            val table = cipherTable
            // The result has 2 * b + 1 bytes. The first byte is b2 + 97, and each later byte is
            // the one before it minus the next table byte, taken from index 4 - 4 * i onward. With
            // b = 2 and i = 0, table[4] to table[7] are used.
            val last = b * 2
            var position = 4 - i * 4
            var value = b2 + 97
            val buf = ByteArray(last + 1)
            var index: Int
            var step: Int
            if (table == null) {
                step = last
                index = 0
            } else {
                buf[0] = value.toByte()
                // When b is 0 the name is just the single starting byte, and no table entry is
                // read.
                if (last == 0) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                index = 1
                step = table[position].toInt()
            }
            while (true) {
                value -= step
                position++
                buf[index] = value.toByte()
                if (index == last) {
                    break
                }
                index++
                step = table!![position].toInt()
            }
            // ISO-8859-1 maps each byte to the char with the same unsigned code, so each byte
            // gives exactly one char.
            return String(buf, Charsets.ISO_8859_1)
        }

    }

    class Creator : Parcelable.Creator<CombinedConsentData> {

        override fun createFromParcel(parcel: Parcel): CombinedConsentData {
            createCounter = (readCounter + 7) % 128
            // The parcel must be positioned at the start of data that writeToParcel wrote, since
            // fields are read in order without any tag.
            val combinedConsentData = readFromParcel(parcel)
            readCounter = (createCounter + 87) % 128
            return combinedConsentData
        }

        override fun newArray(size: Int): Array<CombinedConsentData?> {
            readCounter = (createCounter + 77) % 128
            // The array is filled with nulls, which is the form Android expects from newArray
            // before elements are read in.
            val buildArray = buildArray(size)
            createCounter = (readCounter + 17) % 128
            return buildArray
        }

        private companion object {
            private var createCounter = 0
            private var readCounter = 1

            private fun buildArray(size: Int): Array<CombinedConsentData?> {
                val current = readCounter
                createCounter = (current + 21) % 128
                val array = arrayOfNulls<CombinedConsentData>(size)
                createCounter = (current + 81) % 128
                return array
            }

            private fun readFromParcel(parcel: Parcel): CombinedConsentData {
                // The read order must match writeToParcel exactly: three strings, then the count,
                // then each consent.
                val languageConsentId: String? = parcel.readString()
                val title: String? = parcel.readString()
                val terms: String? = parcel.readString()
                val listSize = parcel.readInt()
                // A negative count from a corrupt parcel makes the ArrayList constructor throw
                // IllegalArgumentException. A count of zero gives an empty list.
                val consents = ArrayList<ConsentData>(listSize)
                for (i in 0 until listSize) {
                    readCounter = (createCounter + 23) % 128
                    consents.add(ConsentData.CREATOR.createFromParcel(parcel))
                    readCounter = (createCounter + 15) % 128
                }
                // readString returns null for a null written string, and the !! turns that into a
                // NullPointerException instead of a partly built object.
                return CombinedConsentData(languageConsentId!!, title!!, terms!!, consents)
            }
        }
    }

    override fun describeContents(): Int {
        recognitionState = (spoofState + 55) % 128
        // Zero means the written content holds no file descriptors.
        return 0
    }

    /**
     * Identity is checked first, then the type, and then the fields in declaration order. The
     * first field that differs ends the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            recognitionState = (spoofState + 115) % 128
            return true
        }
        if (other !is CombinedConsentData) {
            recognitionState = (spoofState + 33) % 128
            return false
        }
        if (languageConsentId != other.languageConsentId) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (terms != other.terms) {
            recognitionState = (spoofState + 101) % 128
            return false
        }
        // List equality compares sizes and then the elements in order using ConsentData.equals.
        if (consents != other.consents) {
            spoofState = (recognitionState + 3) % 128
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        recognitionState = (spoofState + 17) % 128
        // The formula is ((a * 31 + b) * 31 + c) * 31 + d, where Int overflow wraps. With field
        // hashes 1, 2, 3 and 4 the result is ((31 + 2) * 31 + 3) * 31 + 4 = 31810. Objects equal
        // under equals give the same result because both use the same four fields.
        val i = ((languageConsentId.hashCode() * 31 + title.hashCode()) * 31 + terms.hashCode()) * 31 + consents.hashCode()
        recognitionState = (spoofState + 47) % 128
        return i
    }

    override fun toString(): String {
        // 130 is only the starting capacity, and the builder grows if the text is longer.
        val str = StringBuilder(130)
        val shift = 127 - ExpandableListView.getPackedPositionType(0L)
        val objArr = arrayOfNulls<Any>(1)
        // Every label is built the same way: arguments come from platform calls, the helper writes
        // the text into a one-element array, and the result is interned before it is appended
        // ahead of its field.
        decodeString(null, null, "", shift, objArr)
        val obj = (objArr[0] as String).intern()
        str.append(obj).append(languageConsentId)
        val key2 = (TextUtils.getTrimmedLength("") + 24326).toChar()
        val start2 = ViewConfiguration.getTouchSlop() shr 8
        val length2 = ExpandableListView.getPackedPositionChild(0L) + 9
        val objArr2 = arrayOfNulls<Any>(1)
        decodeChars(key2, start2, length2, objArr2)
        val obj2 = (objArr2[0] as String).intern()
        str.append(obj2).append(title)
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val key3 = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
        val start3 = 8 - Gravity.getAbsoluteGravity(0, 0)
        val length3 = ImageFormat.getBitsPerPixel(0) + 9
        val objArr3 = arrayOfNulls<Any>(1)
        decodeChars(key3, start3, length3, objArr3)
        val obj3 = (objArr3[0] as String).intern()
        str.append(obj3).append(terms)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val shift4 = 128 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val objArr4 = arrayOfNulls<Any>(1)
        decodeString(null, null, "", shift4, objArr4)
        val obj4 = (objArr4[0] as String).intern()
        // consents is appended through the list's own toString, which calls toString on each
        // ConsentData.
        str.append(obj4).append(consents)
        val complexToFloat = TypedValue.complexToFloat(0)
        val key5 = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
        val start5 = 16 - (ViewConfiguration.getScrollBarSize() shr 8)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val length5 = -(if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val objArr5 = arrayOfNulls<Any>(1)
        decodeChars(key5, start5, length5, objArr5)
        val obj5 = (objArr5[0] as String).intern()
        // The last segment follows the final field and closes the text.
        val result = str.append(obj5).toString()
        recognitionState = (spoofState + 47) % 128
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // These writes set the layout that readFromParcel reads. Changing, adding or reordering a
        // field here needs the same change there.
        dest.writeString(languageConsentId)
        dest.writeString(title)
        dest.writeString(terms)
        val size = consents.size
        // The count is written before the elements so the reader knows how many ConsentData
        // records follow.
        dest.writeInt(size)
        recognitionState = (spoofState + 105) % 128
        for (consentData in consents) {
            spoofState = (recognitionState + 23) % 128
            // Each consent writes itself straight into the same parcel with the same flags, and
            // ConsentData.CREATOR reads it back in turn.
            consentData.writeToParcel(dest, flags)
        }
    }
}
