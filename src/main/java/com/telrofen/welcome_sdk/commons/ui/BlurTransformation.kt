/*
 * Blurs Glide-loaded bitmaps with RenderScript's intrinsic blur and supplies the disk-cache key
 * for the result. transform always works on a mutable copy. updateDiskCacheKey gets its key string
 * from the companion's decode routine. decode finds its pair round function and its cursor helper
 * by reflection through CommonConfigBuilder and caches the Method objects there. The companion
 * init sets the key bytes and the four round keys before any decode can run, and every instance
 * shares the companion's counters.
 */
package com.telrofen.welcome_sdk.commons.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder

import java.lang.reflect.Method
import java.security.MessageDigest

class BlurTransformation(context: Context) : BitmapTransformation() {

    /**
     * Created once per instance from the given context and reused by every transform call on that
     * instance.
     */
    private val renderScript: RenderScript = RenderScript.create(context)

    companion object {
        // Read by decodeName. It is set only by initKeyBytes from the companion init.
        private var keyBytes: ByteArray? = null
        private var keyLength = 0
        private var firstShiftKey = '\u0000'
        private var secondShiftKey = '\u0000'
        private var firstMixKey = '\u0000'
        private var secondMixKey = '\u0000'
        private var cipherCounter = 0
        private var cipherState = 0
        private var flowCounter = 0
        private var flowState = 0

        // The keys must be set here before decode's rounds read them. The counters start with
        // cipherCounter and flowCounter even and cipherState and flowState odd. flowCounter
        // becomes (1+125)%128 = 126.
        init {
            initKeyBytes()
            cipherCounter = 0
            cipherState = 1
            flowCounter = 0
            flowState = 1
            initKeys()
            flowCounter = (flowState + 125) % 128
        }

        /**
         * Decrypts [encoded] pairwise over 16 rounds using reflectively resolved round
         * functions and stores the first [length] chars as a string in out[0].
         */
        private fun decode(encoded: String?, length: Int, out: Array<Any?>) {
            // Every write in this method keeps cipherCounter even and cipherState odd (even+69,
            // odd+45 and even+27 all keep that), so counter is odd and the else branches run.
            val counter = cipherCounter + 69
            cipherState = counter % 128
            val source: Any?
            if (counter % 2 == 0) {
                val trap = 6 / 0
                if (encoded == null) {
                    source = encoded
                } else {
                    source = encoded.toCharArray()
                    cipherCounter = (cipherState + 45) % 128
                }
            } else if (encoded == null) {
                source = encoded
            } else {
                source = encoded.toCharArray()
                cipherCounter = (cipherState + 45) % 128
            }
            // The input is read two chars at a time, so its length must be even. result has the
            // same length, and only its first length chars become the output string.
            val chars = source as CharArray
            val cursor = CipherCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val pair = CharArray(2)
            while (true) {
                var position = cursor.position
                if (position >= chars.size) {
                    break
                }
                pair[0] = chars[position]
                position++
                pair[1] = chars[position]
                // Each pair gets 16 rounds. The running sum starts at 58224 and drops by 40503 per
                // round, so in the second round it is 17721.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    try {
                        val second = pair[1]
                        val first = pair[0]
                        // The first half is mixed with the sum and the first shift key. It is then
                        // passed, with the second half and the first mix key, to the reflective
                        // round function, whose char result replaces the second half. The new
                        // second half is then mixed the same way with the second keys to replace
                        // the first half.
                        val mixed = (first.code + sum) xor
                                ((first.code shl 4) + (firstShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shifted = first.code ushr 5
                        val mixKey = firstMixKey
                        val args = arrayOfNulls<Any>(4)
                        args[3] = mixKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = second.code
                        val methodCache = CommonConfigBuilder.methodCache
                        // Both halves use cache key 450110991. After the first lookup fills it,
                        // every later round takes the cached Method and does not resolve the class
                        // again.
                        var method = methodCache.get(450110991)
                        if (method == null) {
                            val classArg = 37 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val cls = CommonConfigBuilder.resolveClass(classArg,
                                    (26630 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    -16774131 - Color.rgb(0, 0, 0)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            // With b equal to 0 the name array is 1 - 4*0 = 1 byte long.
                            // decodeName returns after writing its first byte.
                            val name = decodeName(b, b1, b1.toInt())
                            val intType = Int::class.javaPrimitiveType
                            val paramTypes = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            method = cls.getMethod(name, *paramTypes)
                            methodCache.put(450110991, method)
                        }
                        // The receiver is null, so the method found must be static and take four
                        // int parameters.
                        val charValue = (method as Method).invoke(null, *args) as Char
                        pair[1] = charValue
                        val firstAgain = pair[0]
                        val mixedAgain = (charValue.code + sum) xor
                                ((charValue.code shl 4) + (secondShiftKey.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                        val shiftedAgain = charValue.code ushr 5
                        val mixKeyAgain = secondMixKey
                        val argsAgain = arrayOfNulls<Any>(4)
                        argsAgain[3] = mixKeyAgain.code
                        argsAgain[2] = shiftedAgain
                        argsAgain[1] = mixedAgain
                        argsAgain[0] = firstAgain.code
                        var methodAgain = methodCache.get(450110991)
                        if (methodAgain == null) {
                            val cls = CommonConfigBuilder.resolveClass(Color.blue(0) + 37,
                                    (26629 - KeyEvent.normalizeMetaState(0)).toChar(),
                                    3085 - TextUtils.indexOf("", "", 0)) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = decodeName(b, b1, b1.toInt())
                            val intType = Int::class.javaPrimitiveType
                            val paramTypes = arrayOf<Class<*>?>(intType, intType, intType, intType)
                            methodAgain = cls.getMethod(name, *paramTypes)
                            methodCache.put(450110991, methodAgain)
                        }
                        val charValueAgain = (methodAgain as Method).invoke(null, *argsAgain) as Char
                        pair[0] = charValueAgain
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException. Rethrowing the cause gives callers the round
                        // function's own exception.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    sum -= 40503
                    round++
                    cipherState = (cipherCounter + 27) % 128
                }
                // The finished pair is written back to the same index it was read from.
                val index = cursor.position
                result[index] = pair[0]
                result[index + 1] = pair[1]
                // The outer loop ends only when cursor.position reaches the input length, and no
                // line in this loop changes it. Progress depends on this helper call, which gets
                // the cursor as both arguments.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = cursor
                    args[0] = cursor
                    val methodCache = CommonConfigBuilder.methodCache
                    var method = methodCache.get(2107310261)
                    if (method == null) {
                        val classArg = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cls = CommonConfigBuilder.resolveClass(classArg,
                                ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                                        + 26628).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 3085) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 1).toByte()
                        // Here b1 is 1 and i is 0. The name is again one byte long, but it starts
                        // from 6 + 108 instead of 108.
                        method = cls.getMethod(decodeName(b, b1, (b1 - 1).toByte().toInt()), Any::class.java, Any::class.java)
                        methodCache.put(2107310261, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // out is a one-slot array used to return the decoded string to the caller.
            out[0] = String(result, 0, length)
        }

        // The shift keys feed the mixed term of each half, and the mix keys go to the round
        // function as its last argument.
        @JvmStatic
        internal fun initKeys() {
            secondShiftKey = '\ub621'
            secondMixKey = '\uf73b'
            firstShiftKey = '\ufbda'
            firstMixKey = '\u294f'
        }

        // Builds a method name from the key bytes.
        private fun decodeName(b: Byte, b1: Byte, i: Int): String {
            // The output is 1 - 4*b bytes long. The first byte is 6*b1 + 108, and each later byte
            // adds the next key byte, starting at offset 4 - 2*i. Bytes map one-to-one to chars
            // under ISO-8859-1.
            var value = b1 * 6 + 108
            val source = keyBytes
            val scaled = b * 4
            var offset = 4 - i * 2
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (source == null) {
                value += offset
                offset++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += source!![offset]
                offset++
                index = next
            }
        }

        // Makes keyBytes non-null, so decodeName takes the branch that leaves value and offset
        // unchanged.
        @JvmStatic
        internal fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyLength = 156
        }
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // flowState stays odd and flowCounter stays even here, because flowState + 55 and
        // flowState + 53 are both even.
        flowCounter = (flowState + 55) % 128
        // copy returns a new mutable ARGB_8888 bitmap, so toTransform is never changed.
        // Element.U8_4 matches its four bytes per pixel.
        val bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true)
        val input = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_FULL,
                128)
        // The output has the same type, and so the same size, as the input allocation.
        val output = Allocation.createTyped(renderScript, input.type)
        val script = renderScript
        val blur = ScriptIntrinsicBlur.create(script, Element.U8_4(script))
        blur.setInput(input)
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        blur.setRadius(25f)
        blur.forEach(output)
        // Writes the blurred pixels into the copy, which is the bitmap returned.
        output.copyTo(bitmap)
        flowCounter = (flowState + 53) % 128
        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        flowState = (flowCounter + 113) % 128
        // combineMeasuredStates(0, 0) returns 0, so length is 19.
        val length = 19 - View.combineMeasuredStates(0, 0)
        val out = arrayOfNulls<Any>(1)
        decode("",
                length, out)
        // These UTF-8 bytes are the only data given to the digest, so the cache key changes only
        // when the decoded string changes.
        val bytes = (out[0] as String).intern().toByteArray(Charsets.UTF_8)
        messageDigest.update(bytes)
        // With flowCounter at 126, flowState = (126+113)%128 = 111 and next = 174. flowState is
        // always odd here, so next is even and the throw is skipped.
        val next = flowState + 63
        flowCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

}
