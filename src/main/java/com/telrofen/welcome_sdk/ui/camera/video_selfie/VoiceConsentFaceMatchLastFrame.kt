/*
 * Holds one captured frame as an image string with confidence and threshold floats. It offers
 * data-class style access through property getters, componentN, copy, equals, hashCode and
 * toString. Most members update the file-level counters stepA and stepB, each kept in 0..127 by %
 * 128, and several throw when a counter sum has a particular parity, so the outcome of a call
 * depends on earlier calls. toString builds its text from labels produced by decryptString, which
 * reads lengths and characters from byteTable or shortTable with help from static methods found by
 * reflection and cached in CommonConfigBuilder.methodCache; decodeChars supplies the names for
 * those lookups.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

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

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method

import kotlin.math.sign

private var byteKey: ByteArray? = ByteArray(0)
private var flagValue: Int = 224
private var shortTable: ShortArray? = null
/**
 * cursorA and cursorB are a second counter pair, used only by decryptString, where the parity of
 * cursorB + 103 picks which character rule runs on each byte-table step.
 */
private var cursorA = 0
private var cursorB = 1

// Counters updated on every member access; they drive the opaque throw branches.
private var stepA = 0
private var stepB = 1

/**
 * Constructor values are copied into private vals that never change; the public properties and
 * componentN functions only read them.
 */
class VoiceConsentFaceMatchLastFrame(
    base64Image: String,
    confidence: Float,
    threshold: Float
) {
    private val imageValue: String = base64Image
    private val confidenceValue: Float = confidence
    private val thresholdValue: Float = threshold

    val base64Image: String
        get() {
            // Reads stepB and advances stepA with no parity check, so this getter always returns
            // the image; with the initial stepB of 1, stepA becomes 38.
            val step = stepB
            val image = imageValue
            stepA = (step + 37) % 128
            return image
        }

    val confidence: Float
        get() {
            // Throws when stepA + 113 is even, that is when stepA is odd; from the initial stepA
            // of 0 the sum is 113, stepB becomes 113 and the value is returned.
            val step = stepA + 113
            stepB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return confidenceValue
        }

    val threshold: Float
        get() {
            // Two checks in a row: the first throws when stepB is even, the second adds 59 to the
            // new stepA and throws if that is even. Starting from stepB = 1: step 2, stepA 2, next
            // 61, stepB 61, odd, so the value is returned.
            val step = stepB + 1
            var next = step % 128
            stepA = next
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            val value = thresholdValue
            next += 59
            stepB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * component1 to component3 allow destructuring as (image, confidence, threshold); each checks
     * the parity of a stepA-based sum before returning.
     */
    operator fun component1(): String {
        val step = stepA + 17
        stepB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return imageValue
    }

    operator fun component2(): Float {
        val step = stepA + 61
        stepB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return confidenceValue
    }

    operator fun component3(): Float {
        // Example: stepA 0 gives step 1, which passes, stepB 1, then next 100 and stepA 100, which
        // is even, so the threshold is returned.
        val step = stepA + 1
        var next = step % 128
        stepB = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = thresholdValue
        next += 99
        stepA = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    /**
     * Defaults take the current private values, so copy() with no arguments builds a frame equal
     * to this one; stepB is updated only after construction.
     */
    fun copy(
        base64Image: String = imageValue,
        confidence: Float = confidenceValue,
        threshold: Float = thresholdValue
    ): VoiceConsentFaceMatchLastFrame {
        val frame = VoiceConsentFaceMatchLastFrame(base64Image, confidence, threshold)
        stepB = (stepA + 81) % 128
        return frame
    }

    /**
     * Field checks run in declaration order and stop at the first mismatch, each branch recording
     * a different counter update.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            val step = stepB + 25
            stepA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        if (other !is VoiceConsentFaceMatchLastFrame) {
            stepA = (stepB + 7) % 128
            return false
        }
        if (imageValue != other.imageValue) {
            stepB = (stepA + 125) % 128
            return false
        }
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which agrees with the bit-based Float.hashCode used in hashCode.
        if (java.lang.Float.compare(confidenceValue, other.confidenceValue) != 0) {
            stepA = (stepB + 117) % 128
            return false
        }
        if (java.lang.Float.compare(thresholdValue, other.thresholdValue) != 0) {
            val step = stepB + 9
            stepA = step % 128
            return step % 2 != 0
        }
        // This exit leaves both counters unchanged.
        return true
    }

    override fun hashCode(): Int {
        stepB = (stepA + 13) % 128
        // Uses the usual 31-multiplier combination over the three fields in the same order that
        // equals compares them.
        val hash = (imageValue.hashCode() * 31 + confidenceValue.hashCode()) * 31 + thresholdValue.hashCode()
        stepA = (stepB + 79) % 128
        return hash
    }

    override fun toString(): String {
        val image = imageValue
        val confidenceCopy = confidenceValue
        val thresholdCopy = thresholdValue
        // 111 is only the initial capacity; the builder grows if the labels and values need more
        // room.
        val builder = StringBuilder(111)

        // Each label's six decryptString arguments are built from platform calls with fixed inputs
        // combined with constants; the decoded label arrives in the one-slot array and is appended
        // before its field value.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val imageSeed = 1392858772 - globalActionKeyTimeout.sign
        val imageMask = (18 - Color.blue(0)).toByte()
        val uptimeMillis = SystemClock.uptimeMillis()
        val imageAddend = (1 - uptimeMillis.sign).toShort()
        val imageLength = (ViewConfiguration.getTapTimeout() shr 16) - 77
        val imageStart = ExpandableListView.getPackedPositionChild(0L) + 32971595
        val imageLabel = arrayOfNulls<Any>(1)
        decryptString(imageSeed, imageMask, imageAddend, imageLength, imageStart, imageLabel)
        // intern() returns the pooled instance of the decoded label; the appended characters are
        // the same either way.
        val withImage = builder.append((imageLabel[0] as String).intern()).append(image)

        val complexToFloat = TypedValue.complexToFloat(0)
        val confidenceSeed =
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1392858729
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val confidenceMask = (packedPositionForGroup.sign + 39).toByte()
        val confidenceAddend = (TextUtils.lastIndexOf("", '0', 0) + 1).toShort()
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val confidenceLength = elapsedCpuTime.sign - 108
        val confidenceStart = TextUtils.indexOf("", '0', 0) + 32971637
        val confidenceLabel = arrayOfNulls<Any>(1)
        decryptString(
            confidenceSeed, confidenceMask, confidenceAddend, confidenceLength, confidenceStart, confidenceLabel
        )
        val withConfidence = withImage.append((confidenceLabel[0] as String).intern()).append(confidenceCopy)

        val thresholdSeed = TextUtils.lastIndexOf("", '0', 0) + 1392858730
        val thresholdMask = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 101).toByte()
        val minVolume = AudioTrack.getMinVolume()
        val thresholdAddend = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
        val thresholdLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 108
        val thresholdStart = 32971648 - (ViewConfiguration.getScrollBarSize() shr 8)
        val thresholdLabel = arrayOfNulls<Any>(1)
        decryptString(
            thresholdSeed, thresholdMask, thresholdAddend, thresholdLength, thresholdStart, thresholdLabel
        )
        val withThreshold = withConfidence.append((thresholdLabel[0] as String).intern()).append(thresholdCopy)

        val closingSeed = TextUtils.getOffsetAfter("", 0) + 1392858726
        val closingMask = (84 - TextUtils.getCapsMode("", 0, 0)).toByte()
        val closingAddend = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort()
        val closingLength = ExpandableListView.getPackedPositionChild(0L) - 118
        val closingStart = ExpandableListView.getPackedPositionChild(0L) + 32971660
        val closingLabel = arrayOfNulls<Any>(1)
        // The closing label is appended on its own, with no field value after it.
        decryptString(closingSeed, closingMask, closingAddend, closingLength, closingStart, closingLabel)
        val text = withThreshold.append((closingLabel[0] as String).intern()).toString()

        // The parity check runs after the whole string is built, so a throw here discards the
        // finished text.
        val step = stepB + 17
        stepA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}

/**
 * decryptString passes keyOne, keyTwo and keyThree to the reflective helpers or mixes them into
 * table offsets; when byteTable is non-null it is used instead of shortTable.
 */
private var keyOne = 514956511
private var keyTwo = -524716015
private var keyThree = 1279513002
private var byteTable: ByteArray? = ByteArray(0)

// Builds a short name from byteKey; used for the reflective method lookups.
private fun decodeChars(count: Byte, indexSeed: Byte, valueSeed: Byte): String {
    var index = 4 - indexSeed * 3
    var value = 122 - valueSeed
    val key = byteKey
    // last is count * 3, so the output has 3 * count + 1 bytes; every caller here passes count 0,
    // which gives a one-character name taken from value without reading byteKey.
    val last = count * 3
    val chars = ByteArray(last + 1)
    var position: Int
    if (key == null) {
        position = 0
        value = index + value
        index++
    } else {
        position = 0
    }
    while (true) {
        chars[position] = value.toByte()
        if (position == last) {
            // High byte 0: every byte becomes the char of the same value
            return String(chars, Charsets.ISO_8859_1)
        }
        // Each further byte adds the next key entry to the running value, so the output bytes are
        // running sums over byteKey starting from the seed value.
        val step = key!![index]
        position++
        value += step
        index++
    }
}

// Decodes an obfuscated string into result[0].
private fun decryptString(
    seed: Int,
    xorMask: Byte,
    addend: Short,
    encodedLength: Int,
    startIndex: Int,
    result: Array<Any?>
) {
    // state carries position, previousChar, currentChar and loopIndex between this function and
    // the four-argument helper; currentChar is read right after that helper returns.
    val state = CharDecodeState()
    val builder = StringBuilder()
    val lengthKey = keyTwo
    // The encoded length is passed with keyTwo to a static two-int method found by reflection and
    // cached under -1293342587, the same key used later for the table index, so whichever lookup
    // runs first serves both.
    var length: Int = try {
        val args = arrayOfNulls<Any>(2)
        args[1] = lengthKey
        args[0] = encodedLength
        val cache = CommonConfigBuilder.methodCache
        var method = cache[-1293342587]
        if (method == null) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val type = CommonConfigBuilder.resolveClass(
                zoomControlsTimeout.sign + 38,
                (17520 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 1994
            ) as Class<*>
            val nameSeed: Byte = 0
            val nameOffset: Byte = nameSeed
            val name = decodeChars(nameSeed, nameOffset, (nameOffset.toInt() or 0x37).toByte())
            val parameterTypes = arrayOfNulls<Class<*>>(2)
            parameterTypes[0] = Int::class.javaPrimitiveType
            parameterTypes[1] = parameterTypes[0]
            method = type.getMethod(name, *parameterTypes)
            cache[-1293342587] = method
        }
        (method as Method).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Reflection wraps exceptions thrown by the invoked method in InvocationTargetException;
        // rethrowing the cause surfaces the original exception to the caller.
        throw e.cause ?: e
    }
    // A result of -1 sets tableFlag, which makes the real length come from a table and also adds 1
    // to the start position further down.
    val tableFlag = if (length == -1) 1 else 0
    if (tableFlag != 0) {
        cursorB = (cursorA + 35) % 128
        var table = byteTable
        if (table != null) {
            // Each byte is mapped through a reflective single-int method into a fresh local array;
            // byteTable itself is not modified.
            val size = table.size
            val decoded = ByteArray(size)
            for (index in 0 until size) {
                val value = table[index]
                val decodedValue: Byte = try {
                    val args = arrayOf<Any?>(value.toInt())
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache[-987807742]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            Color.green(0) + 79,
                            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 11005).toChar(),
                            1579 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset: Byte = nameSeed
                        method = type.getMethod(
                            decodeChars(nameSeed, nameOffset, nameOffset),
                            Int::class.javaPrimitiveType
                        )
                        cache[-987807742] = method
                    }
                    (method as Method).invoke(null, *args) as Byte
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = decodedValue
            }
            table = decoded
        }
        // table is non-null exactly when byteTable was, so this branch picks the byte-table length
        // over the shortTable one.
        if (table != null) {
            val source = byteTable
            val indexKey = keyOne
            val tableIndex: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = indexKey
                args[0] = startIndex
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1293342587]
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val type = CommonConfigBuilder.resolveClass(
                        40 - elapsedCpuTime.sign,
                        (17520 - KeyEvent.normalizeMetaState(0)).toChar(),
                        View.combineMeasuredStates(0, 0) + 1993
                    ) as Class<*>
                    val nameSeed: Byte = 0
                    val nameOffset: Byte = nameSeed
                    val name = decodeChars(nameSeed, nameOffset, (nameOffset.toInt() or 0x37).toByte())
                    val parameterTypes = arrayOfNulls<Class<*>>(2)
                    parameterTypes[0] = Int::class.javaPrimitiveType
                    parameterTypes[1] = parameterTypes[0]
                    method = type.getMethod(name, *parameterTypes)
                    cache[-1293342587] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table entry and keyTwo are each xored with the same mask, summed and truncated
            // to a byte, so this length falls in -128..127.
            length = ((source!![tableIndex].toLong() xor 0x8c09094e0b97869L).toInt().toByte() +
                    (keyTwo.toLong() xor 0x8c09094e0b97869L).toInt()).toByte().toInt()
        } else {
            // The shortTable variant offsets startIndex by a masked keyOne and truncates to short,
            // giving a range of -32768..32767.
            length = ((shortTable!![startIndex + (keyOne.toLong() xor 0x8c09094e0b97869L).toInt()].toLong()
                    xor 0x8c09094e0b97869L).toInt().toShort() +
                    (keyTwo.toLong() xor 0x8c09094e0b97869L).toInt()).toShort().toInt()
        }
    }
    // A length of zero or less skips decoding, so result[0] receives the empty builder's text.
    if (length > 0) {
        // The start sits near the end of the encoded run (startIndex + length - 2 plus offsets),
        // because the add branches read with a decreasing position.
        state.position = startIndex + length - 2 + (keyOne.toLong() xor 0x8c09094e0b97869L).toInt() + tableFlag
        val builderKey = keyThree
        // The helper receives state, seed, keyThree and builder, and its return value is cast to
        // StringBuilder to receive the first character.
        val target: Any? = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = builder
            args[2] = builderKey
            args[1] = seed
            args[0] = state
            val cache = CommonConfigBuilder.methodCache
            var method = cache[1823500468]
            if (method == null) {
                val classSeed = android.os.Process.getGidForName("") + 33
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val type = CommonConfigBuilder.resolveClass(
                    classSeed,
                    packedPositionForGroup.sign.toChar(),
                    2157 - TextUtils.indexOf("", "", 0)
                ) as Class<*>
                val nameSeed: Byte = 0
                val nameOffset: Byte = nameSeed
                val name = decodeChars(nameSeed, nameOffset, (nameOffset.toInt() or 0x33).toByte())
                val parameterTypes = arrayOfNulls<Class<*>>(4)
                parameterTypes[0] = Any::class.java
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = parameterTypes[1]
                parameterTypes[3] = Any::class.java
                method = type.getMethod(name, *parameterTypes)
                cache[1823500468] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        (target as StringBuilder).append(state.currentChar)
        state.previousChar = state.currentChar
        var table = byteTable
        // This xored copy is also local; only whether it is null decides useByteTable.
        if (table != null) {
            cursorA = (cursorB + 45) % 128
            val size = table.size
            val decoded = ByteArray(size)
            for (index in 0 until size) {
                decoded[index] = (table[index].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
            }
            table = decoded
        }
        var counter: Int
        val useByteTable: Int
        if (table != null) {
            counter = 1
            useByteTable = 1
        } else {
            counter = 1
            useByteTable = 0
        }
        // Characters 1 to length - 1 are produced here, and character 0 came from the helper, so
        // the result holds length characters.
        while (true) {
            state.loopIndex = counter
            if (state.loopIndex >= length) {
                break
            }
            // The parity of cursorB + 103 picks the rule for each step: odd takes a remainder of
            // the previous char and halves position, while even adds to the previous char and
            // moves position down by one.
            if (useByteTable != 0) {
                val step = cursorB + 103
                cursorA = step % 128
                val nextChar: Int
                if (step % 2 != 0) {
                    val source = byteTable
                    val index = state.position
                    state.position = index shr 1
                    val value = (source!![index] + 630662916931680361L).toInt().toByte()
                    nextChar = state.previousChar.code % ((value + addend).toByte().toInt() xor xorMask.toInt())
                } else {
                    val value = (byteTable!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toByte()
                    nextChar = state.previousChar.code + ((value + addend).toByte().toInt() xor xorMask.toInt())
                }
                state.currentChar = nextChar.toChar()
            } else {
                // The shortTable path always adds, for example previous char 100 plus ((entry +
                // addend) xor mask) equal to 5 yields char 105, and position moves down by one.
                val value = (shortTable!![state.position--].toLong() xor 0x8c09094e0b97869L).toInt().toShort()
                state.currentChar =
                    (state.previousChar.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
            }
            builder.append(state.currentChar)
            state.previousChar = state.currentChar
            counter = state.loopIndex + 1
        }
    }
    // result[0] is written on every path that returns normally.
    result[0] = builder.toString()
}
