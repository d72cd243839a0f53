/*
 * A Parcelable value that holds a question and an answer string and writes them to a Parcel in
 * that order. equals goes through the companion's dispatch, which compares both fields, and
 * hashCode combines the same two fields, so equal objects hash alike. toString joins three strings
 * produced by decode, with the question and the answer placed between them. decode runs 16 rounds
 * over each pair of characters. Each round calls methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache under fixed integer keys, and buildName produces the names of
 * those methods.
 */
package com.telrofen.welcome_sdk.data.local

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import kotlin.math.sign

class VideoSelfieLocalQuestion(
    private val question: String,
    private val answer: String,
) : Parcelable {

    companion object {
        /**
         * buildName reads bytes from here. If it is null, buildName takes a branch that sets its
         * starting value from size and position.
         */
        private val encodedData: ByteArray?
        private val nameSeed: Int
        /**
         * keyA and keyC go into the shift terms after being XORed with a long constant and cut
         * down to a char. keyB and keyD are passed directly to the reflected round method.
         */
        private val keyA: Char
        private val keyB: Char
        private val keyC: Char
        private val keyD: Char

        init {
            encodedData = byteArrayOf()
            nameSeed = 137
            keyC = '\uba81'
            keyD = '\u3231'
            keyA = '\ua264'
            keyB = '\u7afe'
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VideoSelfieLocalQuestion> = Creator()

        // Decodes an obfuscated string two chars at a time; each cipher round is resolved reflectively.
        private fun decode(encoded: String, length: Int, result: Array<Any?>) {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            val decoded = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            // This loop never increments state.index itself. It advances only through the
            // reflected call further down, which receives state. Because each pass reads
            // chars[index + 1], the input must have an even number of characters.
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                // Starts at 58224 and drops by 40503 after each of the 16 rounds, using Int
                // arithmetic that wraps on overflow.
                var sum = 58224
                for (i in 0..15) {
                    val right = pair[1]
                    val left = pair[0]
                    // mixed is (left + sum) xor ((left shl 4) + the char derived from keyA). It is
                    // passed to the round method together with left ushr 5.
                    val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (keyA.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val newRight = try {
                        val cache = CommonConfigBuilder.methodCache
                        // Only the first call resolves the round method, then stores it under
                        // 450110991. The lookup for the left half uses the same key, so it
                        // normally finds this cached method.
                        var method = cache.get(450110991)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            // The arguments to resolveClass are constants plus -1/0/1 terms taken
                            // from platform calls.
                            val owner = CommonConfigBuilder.resolveClass(
                                36 - packedPositionForChild.sign,
                                (26630 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                                3085 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val start = (seed - 1).toByte()
                            val name = buildName(seed, start.toShort(), start.toShort())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, keyB.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause passes on the target's
                        // own exception.
                        throw e.cause ?: e
                    }
                    // The right half is updated first, and the next step then feeds that new value
                    // into the computation of the left half.
                    pair[1] = newRight
                    val currentLeft = pair[0]
                    val mixedRight = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val newLeft = try {
                        val cache = CommonConfigBuilder.methodCache
                        var method = cache.get(450110991)
                        if (method == null) {
                            val first = Color.green(0) + 37
                            val second = ((Process.myTid() shr 22) + 26629).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = CommonConfigBuilder.resolveClass(
                                first,
                                second,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 3084
                            ) as Class<*>
                            val seed = (nameSeed and 7).toByte()
                            val start = (seed - 1).toByte()
                            val name = buildName(seed, start.toShort(), start.toShort())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache.put(450110991, method)
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyD.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                val index = state.index
                // The transformed pair is written to the same index before the reflected call
                // below receives state.
                decoded[index] = pair[0]
                decoded[index + 1] = pair[1]
                try {
                    val cache = CommonConfigBuilder.methodCache
                    var method = cache.get(2107310261)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val first = elapsedRealtimeNanos.sign + 36
                        val second = (KeyEvent.keyCodeFromString("") + 26629).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = CommonConfigBuilder.resolveClass(
                            first,
                            second,
                            zoomControlsTimeout.sign + 3084
                        ) as Class<*>
                        // Seed 0 gives buildName(0, 0, 0). The method found here takes two Object
                        // parameters.
                        val seed = 0.toByte()
                        method = owner.getMethod(
                            buildName(seed, seed.toShort(), seed.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters of the result are kept.
            result[0] = String(decoded, 0, length)
        }

        /**
         * Checks in this order: identity, then type, then question, then answer. It returns a
         * boxed Boolean that equals casts.
         */
        private fun compare(args: Array<Any?>): Any {
            val question = args[0] as VideoSelfieLocalQuestion
            val other = args[1]
            if (question === other) {
                return true
            }
            if (other !is VideoSelfieLocalQuestion) {
                return false
            }
            if (question.question != other.question) {
                return false
            }
            if (question.answer != other.answer) {
                return false
            }
            return true
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, negatedKey: Int, identityHash: Int): Any {
            return compare(args)
        }

        // Builds a reflective method name from the seed bytes; chars are the bytes with a zero high byte.
        private fun buildName(seed: Byte, length: Short, start: Short): String {
            val bytes = encodedData
            // Each output byte is a running total. It starts at 114 - seed * 6, and each following
            // byte adds encodedData[position] and then advances position.
            var current = 114 - seed * 6
            // The name is length * 4 + 1 characters long, so a length of 0 gives a single
            // character and reads no bytes from encodedData.
            val size = length * 4 + 1
            var position = start * 2 + 4
            val out = ByteArray(size)
            var index = 0
            if (bytes == null) {
                current = size + position
                position++
            }
            while (true) {
                val next = index + 1
                out[index] = current.toByte()
                // The loop returns as soon as size bytes have been written. Each byte is masked
                // with 0xff so that it becomes a char in the range 0–255.
                if (next == size) {
                    return String(CharArray(size) { (out[it].toInt() and 0xff).toChar() })
                }
                current += bytes!![position]
                position++
                index = next
            }
        }
    }

    fun getQuestion(): String {
        return question
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // dispatch returns Any, so the result is cast back to Boolean here.
        return dispatch(arrayOf(this, other), -1355804572, 1355804572, System.identityHashCode(this)) as Boolean
    }

    override fun hashCode(): Int {
        // Uses the same two fields as compare, which keeps equal objects at equal hash codes.
        return this.question.hashCode() * 31 + this.answer.hashCode()
    }

    override fun toString(): String {
        val question = this.question
        val answer = this.answer
        val builder = StringBuilder(76)
        // The length of each piece is a constant adjusted by the result of a platform call, and
        // each length is passed to decode.
        val prefixLength = 33 - ExpandableListView.getPackedPositionChild(0L)
        val prefix = arrayOfNulls<Any>(1)
        decode("", prefixLength, prefix)
        // Each decoded piece is interned before it is appended.
        builder.append((prefix[0] as String).intern()).append(question)
        val separatorLength = 9 - TextUtils.indexOf("", "", 0)
        val separator = arrayOfNulls<Any>(1)
        decode("", separatorLength, separator)
        builder.append((separator[0] as String).intern()).append(answer)
        val complexToFloat = TypedValue.complexToFloat(0)
        val suffixLength = 1 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val suffix = arrayOfNulls<Any>(1)
        decode("", suffixLength, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in readFromParcel: question first, then
        // answer.
        parcel.writeString(this.question)
        parcel.writeString(this.answer)
    }

    class Creator : Parcelable.Creator<VideoSelfieLocalQuestion> {
        private fun createArray(size: Int): Array<VideoSelfieLocalQuestion?> {
            return arrayOfNulls(size)
        }

        private fun readFromParcel(parcel: Parcel): VideoSelfieLocalQuestion {
            // readString returns null when a null string was written. The !! then throws, because
            // the constructor accepts only non-null strings.
            return VideoSelfieLocalQuestion(parcel.readString()!!, parcel.readString()!!)
        }

        override fun createFromParcel(parcel: Parcel): VideoSelfieLocalQuestion {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<VideoSelfieLocalQuestion?> {
            return createArray(size)
        }
    }
}
