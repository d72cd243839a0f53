/*
 * Holds a device's identifying fields and builds a text form of them in which each field is
 * preceded by a label string decoded at run time. The companion object supplies two decoders, one
 * working on pairs of ints and one on char arrays. Each decoder writes its result into a
 * one-element array. Both call helper methods found by reflection: a method is resolved once, kept
 * in CommonConfigBuilder.methodCache under a fixed int key, and called statically on later passes.
 * A shared byte key turns small numbers into the method names used in those lookups.
 */
package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IntCipherState
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Plain data holder with a mutable property for each field; equals and hashCode come from the data
 * class, while toString below replaces the generated one.
 */
@Keep
data class DeviceFingerprint(
    var data: String = "",

    var deviceType: String = "",

    var deviceModel: String = "",

    var hash: String = "",

    var ip: String = "",

    var osVersion: Int = 0,

    var sdkVersion: String = ""
) {

    /**
     * Appends a decoded label and then the field value for each of the seven fields in declaration
     * order, then a decoded closing string. Each decoder is given a fresh one-element array, and
     * result[0] is cast to String, so a decoder that did not fill it would make the cast throw.
     */
    override fun toString(): String {
        val builder = StringBuilder(195)
        // While uptime is positive, elapsedRealtime.sign is 1, so the length passed below is 23.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val prefix = arrayOfNulls<Any>(1)
        decodeIntArray(intArrayOf(), elapsedRealtime.sign + 22, prefix)
        builder.append((prefix[0] as String).intern()).append(data)

        val deviceTypeLabel = arrayOfNulls<Any>(1)
        // The framework calls in these arguments are given zero or empty inputs and so yield fixed
        // values. For example, TextUtils.indexOf("", '0') is -1, so the mask in the hashLabel call
        // is -1 - (-1) = 0.
        decodeChars(
            "",
            (KeyEvent.getMaxKeyCode() shr 16) - 123205694,
            "\u0000\u0000\u0000\u0000",
            (View.resolveSizeAndState(0, 0, 0) + 21549).toChar(),
            "",
            deviceTypeLabel
        )
        builder.append((deviceTypeLabel[0] as String).intern()).append(deviceType)

        val deviceModelLabel = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            ViewConfiguration.getZoomControlsTimeout().sign - 1,
            "\u0000\u0000\u0000\u0000",
            (5210 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            "",
            deviceModelLabel
        )
        builder.append((deviceModelLabel[0] as String).intern()).append(deviceModel)

        val hashLabel = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            875598654 - Color.green(0),
            "\u0000\u0000\u0000\u0000",
            (-1 - TextUtils.indexOf("", '0')).toChar(),
            "",
            hashLabel
        )
        builder.append((hashLabel[0] as String).intern()).append(hash)

        val ipLabel = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            KeyEvent.keyCodeFromString("") - 1935556634,
            "\u0000\u0000\u0000\u0000",
            (35493 - TextUtils.getOffsetBefore("", 0)).toChar(),
            "",
            ipLabel
        )
        builder.append((ipLabel[0] as String).intern()).append(ip)

        val osVersionLabel = arrayOfNulls<Any>(1)
        decodeChars(
            "",
            View.MeasureSpec.getMode(0),
            "\u0000\u0000\u0000\u0000",
            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
            "",
            osVersionLabel
        )
        builder.append((osVersionLabel[0] as String).intern()).append(osVersion)

        val sdkVersionLabel = arrayOfNulls<Any>(1)
        // TextUtils.indexOf("", "", 0) is 0, so the requested length here is 13.
        decodeIntArray(intArrayOf(), TextUtils.indexOf("", "", 0) + 13, sdkVersionLabel)
        builder.append((sdkVersionLabel[0] as String).intern()).append(sdkVersion)

        val suffix = arrayOfNulls<Any>(1)
        // This is the only call in the class that passes encoded ints: two of them form one block,
        // which decodes to four chars.
        decodeIntArray(intArrayOf(904267486, 1074648290), View.resolveSize(0, 0) + 1, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    private companion object {

        /**
         * Read by decryptString as the sequence of byte steps, and its size also sets the seed and
         * length of one name built in decodeChars.
         */
        val keyBytes: ByteArray? = byteArrayOf()

        /**
         * Builds a method name from [keyBytes]: starts at 117 - [seed] and walks the
         * key from [offset] + 5, producing [halfLength] * 2 + 1 bytes.
         */
        private fun decryptString(
            offset: Byte,
            seed: Short,
            halfLength: Byte
        ): String {
            val key = keyBytes
            // index is increased before each read, so the first key byte read is at offset + 5.
            // With the offset of -1 used in this class, that is position 4.
            var index = offset + 4
            val lastIndex = halfLength * 2
            var current = 117 - seed
            val byteArray = ByteArray(lastIndex + 1)
            var position = -1
            // With a null key the start value is lowered by lastIndex. Any later step then
            // dereferences the null key.
            if (key == null) {
                current += -lastIndex
            }
            while (true) {
                position++
                byteArray[position] = current.toByte()
                index++
                if (position == lastIndex) {
                    return String(byteArray, Charsets.ISO_8859_1)
                }
                current += -key!![index]
            }
        }

        /**
         * Source of the per-call round constants in decodeIntArray after each entry is passed
         * through a reflected int-to-int method. It must hold at least 18 entries, because
         * constants[16] and constants[17] are read.
         */
        private var keyInts: IntArray? = intArrayOf()

        /** Decrypts [encodedData] block by block and stores the first [length] chars in result[0]. */
        fun decodeIntArray(encodedData: IntArray, length: Int, result: Array<Any?>) {
            val cipherState = IntCipherState()
            val decryptedChars = CharArray(4)
            val plainCharArray = CharArray(encodedData.size * 2)

            // This first mapped copy is used only for its size at the next step. The constants
            // themselves come from the second mapping further down.
            var transformedKeys = keyInts
            if (transformedKeys != null) {
                val mapped = IntArray(transformedKeys.size)
                for (index in transformedKeys.indices) {
                    mapped[index] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-676345893]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = CommonConfigBuilder.resolveClass(
                                51 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                packedPosition.sign + 746
                            ) as Class<*>
                            method = owner.getMethod(decryptString(-1, 49, 0), Integer.TYPE)
                            methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, transformedKeys[index]) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to let callers see
                        // the original error.
                        throw e.cause ?: e
                    }
                }
                transformedKeys = mapped
            }

            // Throws NullPointerException when keyInts is null.
            val arraySize = transformedKeys!!.size
            val constants = IntArray(arraySize)
            var expandedIntKey = keyInts
            if (expandedIntKey != null) {
                val mapped = IntArray(expandedIntKey.size)
                for (index in expandedIntKey.indices) {
                    mapped[index] = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        // Uses the same cache key as the first mapping loop, so whichever loop
                        // resolves the method first leaves it cached for the other.
                        var method = methodCache[-676345893]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                50 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                                746 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            method = owner.getMethod(decryptString(-1, 49, 0), Integer.TYPE)
                            methodCache[-676345893] = method
                        }
                        (method as Method).invoke(null, expandedIntKey[index]) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                expandedIntKey = mapped
            }

            // Copies arraySize ints from the second mapping into constants. Both mappings come
            // from the same keyInts, so their lengths match.
            System.arraycopy(expandedIntKey, 0, constants, 0, arraySize)

            cipherState.index = 0

            // Nothing in this loop body assigns cipherState.index except through the reflected
            // call at the end. Whether the loop ends therefore depends on that call advancing it.
            while (cipherState.index < encodedData.size) {
                val blockIndex = cipherState.index
                val value = encodedData[blockIndex]

                // Splits the two ints into four 16-bit chars and joins them back into left and
                // right. For example, 0x00410042 becomes the chars 0x0041 and 0x0042, and then
                // left again as 0x00410042.
                decryptedChars[0] = (value shr 16).toChar()
                decryptedChars[1] = value.toChar()
                decryptedChars[2] = (encodedData[blockIndex + 1] shr 16).toChar()
                decryptedChars[3] = encodedData[blockIndex + 1].toChar()

                cipherState.left = (decryptedChars[0].code shl 16) + decryptedChars[1].code
                cipherState.right = (decryptedChars[2].code shl 16) + decryptedChars[3].code

                // Called on constants both before the rounds and after them, so each block sees
                // the constants as left by the previous block's second call.
                IntCipherState.scheduleKeys(constants)

                // Sixteen rounds with a Feistel-like shape: left is xored with constants[i] and
                // mixed, a reflected call turns the result into the new right half, and the old
                // right half becomes left.
                for (i in 0..15) {
                    cipherState.left = cipherState.left xor constants[i]
                    val mixed = IntCipherState.mix(cipherState.left)
                    val tempValue = try {
                        val methodCache = CommonConfigBuilder.methodCache
                        var method = methodCache[-1309309778]
                        if (method == null) {
                            val owner = CommonConfigBuilder.resolveClass(
                                51 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                Process.getGidForName("") + 747
                            ) as Class<*>
                            method = owner.getMethod(
                                decryptString(-1, 52, 0),
                                Any::class.java,
                                Integer.TYPE,
                                Any::class.java,
                                Any::class.java
                            )
                            methodCache[-1309309778] = method
                        }
                        (method as Method).invoke(null, cipherState, mixed, cipherState, cipherState) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cipherState.left = cipherState.right
                    cipherState.right = tempValue
                }

                // Undoes the swap made by the last round, then xors in constants[16] and [17] to
                // give the output halves.
                val tempLeft = cipherState.left
                cipherState.left = cipherState.right
                cipherState.right = tempLeft

                cipherState.right = tempLeft xor constants[16]
                cipherState.left = cipherState.left xor constants[17]

                decryptedChars[0] = (cipherState.left ushr 16).toChar()
                decryptedChars[1] = cipherState.left.toChar()
                decryptedChars[2] = (cipherState.right ushr 16).toChar()
                decryptedChars[3] = cipherState.right.toChar()

                IntCipherState.scheduleKeys(constants)

                // The four chars are written at index * 2 through index * 2 + 3. If index grows by
                // 2 per block, block k fills chars 4k to 4k + 3 with no gaps.
                plainCharArray[cipherState.index * 2] = decryptedChars[0]
                plainCharArray[cipherState.index * 2 + 1] = decryptedChars[1]
                plainCharArray[cipherState.index * 2 + 2] = decryptedChars[2]
                plainCharArray[cipherState.index * 2 + 3] = decryptedChars[3]

                try {
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache[-1770567972]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = CommonConfigBuilder.resolveClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 49,
                            AndroidCharacter.getMirror('0') - 48,
                            (Process.myPid() shr 22) + 3217
                        ) as Class<*>
                        method = owner.getMethod(decryptString(-1, 51, 0), Any::class.java, Any::class.java)
                        methodCache[-1770567972] = method
                    }
                    (method as Method).invoke(null, cipherState, cipherState)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so any extra decoded chars are dropped.
            result[0] = String(plainCharArray, 0, length)
        }

        /**
         * keyChar, keyLong and keyInt are each xored with xorMask inside decodeChars. They are not
         * assigned anywhere in this class.
         */
        private var keyChar = '\ub852'

        private var keyLong = -6347918340708178871L

        private var keyInt = -555293623

        /** Decrypts [encodedText] with a key and table derived from the other arguments and stores it in result[0]. */
        fun decodeChars(
            keyText: String,
            rotate: Int,
            tableText: String,
            mask: Char,
            encodedText: String,
            result: Array<Any?>
        ) {
            val encodedChars = encodedText.toCharArray()
            val encodedCode = tableText.toCharArray()
            val mod = keyText.toCharArray()
            val state = DecodeState()

            val key = CharArray(mod.size)
            val cipher = CharArray(encodedCode.size)

            System.arraycopy(mod, 0, key, 0, mod.size)
            System.arraycopy(encodedCode, 0, cipher, 0, encodedCode.size)

            // Only the first key char is masked, and only cipher[2] is shifted by rotate; the low
            // 16 bits of rotate are added as a char code.
            key[0] = (key[0].code xor mask.code).toChar()
            cipher[2] = cipher[2] + rotate.toChar().code

            val output = CharArray(encodedChars.size)
            val xorMask = 0xa7e7a9e6dee6e449uL.toLong()

            state.index = 0

            while (state.index < encodedChars.size) {
                val methodCache = CommonConfigBuilder.methodCache

                // idxA and specialChar both come from reflected calls on state and are used as
                // indexes into cipher and key, so they must stay within those arrays.
                val idxA = try {
                    var method = methodCache[-741942535]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = CommonConfigBuilder.resolveClass(
                            45 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (4878 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                            3303 - packedPosition.sign
                        ) as Class<*>
                        // This seed and length are taken from keyBytes.size, so keyBytes must not
                        // be null, and changing its length changes the method name that is built.
                        val keySize = keyBytes!!.size.toByte()
                        method = owner.getMethod(
                            decryptString(-1, keySize.toShort(), (keySize - 4).toByte()),
                            Any::class.java
                        )
                        methodCache[-741942535] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val specialChar = try {
                    var method = methodCache[-926250207]
                    if (method == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            View.resolveSize(0, 0) + 79,
                            (12796 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                            876 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        method = owner.getMethod(decryptString(-1, 5, 0), Any::class.java)
                        methodCache[-926250207] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Multiplies the key char chosen by the position modulo 4 by 32718 and passes it,
                // together with cipher[idxA], to a reflected call that takes state.
                val scaledKey = key[state.index % 4].code * 32718
                val offsetCode = cipher[idxA]

                try {
                    var method = methodCache[-1287371856]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val owner = CommonConfigBuilder.resolveClass(
                            77 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 3799
                        ) as Class<*>
                        method = owner.getMethod("", Any::class.java, Integer.TYPE, Integer.TYPE)
                        methodCache[-1287371856] = method
                    }
                    (method as Method).invoke(null, state, scaledKey, offsetCode.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // A second reflected call combines key[specialChar] * 32718 with cipher[idxA] and
                // returns a Char, which replaces cipher[specialChar]. key[specialChar] is then set
                // from state.value, so later positions see the changed tables.
                val scaledIndexedKey = key[specialChar].code * 32718
                val currentCode = cipher[idxA]

                val otherOffset = try {
                    var method = methodCache[-1881309358]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = CommonConfigBuilder.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 37,
                            TextUtils.getOffsetBefore("", 0).toChar(),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3468
                        ) as Class<*>
                        method = owner.getMethod(decryptString(-1, 0, 0), Integer.TYPE, Integer.TYPE)
                        methodCache[-1881309358] = method
                    }
                    (method as Method).invoke(null, scaledIndexedKey, currentCode.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                cipher[specialChar] = otherOffset
                key[specialChar] = state.value

                val position = state.index
                // Only the low 16 bits survive the final toChar. The three terms built from the
                // key fields and xorMask do not depend on the position, so each output char is
                // key[specialChar] xor the input char xor the same constant.
                val decrypted = ((key[specialChar].code xor encodedChars[position].code).toLong() xor
                    (keyLong xor xorMask) xor
                    (keyInt.toLong() xor xorMask).toInt().toLong() xor
                    (keyChar.code.toLong() xor xorMask).toInt().toChar().code.toLong()).toInt().toChar()
                output[position] = decrypted
                state.index = position + 1
            }
            // The result has exactly as many chars as encodedText.
            result[0] = String(output)
        }
    }
}
