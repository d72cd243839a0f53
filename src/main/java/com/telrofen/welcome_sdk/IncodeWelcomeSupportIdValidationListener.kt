/*
 * Error callback for a support-ID validation request: on a Throwable it clears the welcome
 * object's compositeDisposableOldIdApi, decodes a log message, logs the error through Timber and
 * passes it to the onboarding listener. The message comes from decrypt, which builds it one
 * character at a time. Each cipher step is a static method found by reflection through
 * CommonConfigBuilder and kept in its methodCache. decodeName supplies the names of those methods
 * from nameBytes. The companion's counters are shared by every instance and change on each call.
 */
package com.telrofen.welcome_sdk

import android.graphics.PointF
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Used wherever a (Throwable) -> Unit error handler is expected; it holds the welcome instance
 * whose disposables it clears and the listener it reports to.
 */
internal class IncodeWelcomeSupportIdValidationListener(
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener
) : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // spoofThreshold is never reassigned in this file, so counter is 125 and commonConfig
        // becomes 125. parity is then 1, so the NullPointerException branch is not taken and
        // commonConfig ends at 55.
        val counter = spoofThreshold + 125
        commonConfig = counter % 128
        val parity = counter % 2
        handleError(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
        commonConfig = (spoofThreshold + 55) % 128
    }

    private fun handleError(e: Throwable) {
        // clear() disposes every subscription held in the composite and leaves the composite
        // usable, so pending old-ID API work stops before the error is reported.
        welcome.compositeDisposableOldIdApi.clear()
        val message = arrayOfNulls<Any>(1)
        decrypt(
            "\u0000\u0000\u0000\u0000",
            ViewConfiguration.getKeyRepeatTimeout() shr 16,
            View.getDefaultSize(0, 0).toChar(),
            "",
            "",
            message
        )
        // decrypt leaves its String in message[0], and intern returns the pooled instance of that
        // text.
        Timber.e(e, (message[0] as String).intern())
        listener.onError(e)
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * Rolling values kept mod 128 and updated on every decrypt call; their parity at the end
         * decides whether decrypt stores its text or throws.
         */
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        private var spoofThreshold = 0
        private var commonConfig = 1
        /**
         * The three masks and XOR_KEY are not reassigned here, so the value they combine to in the
         * output step is the same for every character.
         */
        private var longMask = -6347918340708178871L
        private var intMask = -555293623
        private var charMask = '\ua513'
        private val XOR_KEY = 0xa7e7a9e6dee6e449uL.toLong()

        // Decodes an encoded string into out[0]; the cipher steps are looked up reflectively and cached.
        private fun decrypt(key: String?, offset: Int, mask: Char, seed: String?, data: String?, out: Array<Any?>) {
            // On the first call, with all three strings non-null, the counters go B=73, B=51, A=0
            // and B=47. The end step then gives next = 146 and A = 18; next is even, so the text
            // is stored.
            var counter = decryptCounterA
            decryptCounterB = (counter + 73) % 128
            val dataChars: CharArray?
            if (data != null) {
                counter += 51
                decryptCounterB = counter % 128
                dataChars = data.toCharArray()
            } else {
                dataChars = null
            }
            val seedChars: CharArray?
            if (seed != null) {
                decryptCounterA = (decryptCounterB + 77) % 128
                seedChars = seed.toCharArray()
            } else {
                seedChars = null
            }
            val keyChars: CharArray?
            if (key != null) {
                keyChars = key.toCharArray()
                decryptCounterB = (decryptCounterA + 47) % 128
            } else {
                keyChars = null
            }
            // CipherState carries the loop index and the current character, which the reflective
            // steps read and update.
            val state = CipherState()
            val seedLength = seedChars!!.size
            // The loop changes these arrays in place. Before it starts, the first seed char is
            // XORed with mask and the third key char is shifted by offset.
            val seedCopy = CharArray(seedLength)
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor mask.code).toChar()
            keyCopy[2] = (keyCopy[2].code + offset).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // Each pass makes one output char. It looks up two indices, runs a mix step that
            // updates state and then a char step, and writes the results back into keyCopy and
            // seedCopy, so each pass depends on the ones before it.
            while (state.index < dataLength) {
                val cache = CommonConfigBuilder.methodCache
                val keyIndex: Int
                val seedIndex: Int
                try {
                    // Each reflective step is looked up by a fixed cache key. On a miss, the class
                    // is resolved from three computed arguments and the method is fetched and
                    // stored, so later passes and calls skip the lookup.
                    var keyIndexMethod = cache.get(-741942535)
                    if (keyIndexMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val cls = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 45,
                            ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 4878).toChar(),
                            3304 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>
                        keyIndexMethod = cls.getMethod(decodeName(0, 0, nameBytes!!.size.toByte()), Any::class.java)
                        cache.put(-741942535, keyIndexMethod)
                    }
                    // invoke is given a null receiver, so the method is static; its result indexes
                    // keyCopy for this pass.
                    keyIndex = (keyIndexMethod as Method).invoke(null, state) as Int
                    var seedIndexMethod = cache.get(-926250207)
                    if (seedIndexMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            79 - View.MeasureSpec.getSize(0),
                            (12796 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            875 - Process.getGidForName("")
                        ) as Class<*>
                        seedIndexMethod = cls.getMethod(decodeName(0, 0, 5), Any::class.java)
                        cache.put(-926250207, seedIndexMethod)
                    }
                    seedIndex = (seedIndexMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a failure of the called method in
                    // InvocationTargetException; rethrowing its cause passes on the original
                    // exception instead of the wrapper.
                    throw e.cause ?: e
                }
                // The seed slot cycles with index % 4 and is scaled by 32718 before it goes to the
                // mix step.
                val seedValue = seedCopy[state.index % 4].code * 32718
                val keyValue = keyCopy[keyIndex]
                try {
                    var mixMethod = cache.get(-1287371856)
                    if (mixMethod == null) {
                        val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = CommonConfigBuilder.resolveClass(
                            78 - (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            3799 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        mixMethod = cls.getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1287371856, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, seedValue, keyValue.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val nextSeedValue = seedCopy[seedIndex].code * 32718
                val nextKeyValue = keyCopy[keyIndex]
                val nextChar: Char
                try {
                    var charMethod = cache.get(-1881309358)
                    if (charMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val cls = CommonConfigBuilder.resolveClass(
                            36 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                            Process.getGidForName("") + 3469
                        ) as Class<*>
                        val name = decodeName(0, 0, 0)
                        charMethod = cls.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1881309358, charMethod)
                    }
                    nextChar = (charMethod as Method).invoke(null, nextSeedValue, nextKeyValue.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char step's result replaces the key slot, and state.current replaces the
                // seed slot, both at seedIndex, which feeds the next pass.
                keyCopy[seedIndex] = nextChar
                seedCopy[seedIndex] = state.current
                val current = seedCopy[seedIndex]
                val position = state.index
                // The output char is the data char XORed with the updated seed char and the fixed
                // mask value, cut back to 16 bits.
                result[position] = ((current.code xor dataChars[position].code).toLong()
                        xor (longMask xor XOR_KEY)
                        xor (intMask.toLong() xor XOR_KEY).toInt().toLong()
                        xor (charMask.code.toLong() xor XOR_KEY).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            val text = String(result)
            val next = decryptCounterB + 99
            decryptCounterA = next % 128
            // The text reaches out[0] only when next is even; an odd value throws before the
            // caller gets a result.
            if (next % 2 != 0) {
                throw ArithmeticException()
            }
            out[0] = text
        }

        // Builds a member name from nameBytes; each byte read adds to the running value.
        private fun decodeName(start: Int, count: Short, base: Byte): String {
            // index starts at 4 - start*4, and the result has count*4 + 1 chars. The first char is
            // 117 - base, and each later char adds the next nameBytes byte to the previous value.
            // Every call here passes count 0, so one char is returned and nameBytes is never read.
            val source = nameBytes
            var index = 4 - start * 4
            val last = count * 4
            var value = 117 - base
            val bytes = ByteArray(last + 1)
            // A null source moves the start index by one and raises the starting value by last.
            if (source == null) {
                index++
                value += last
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Bytes are read as unsigned, so values from 128 to 255 become chars with the
                    // same code instead of negative values.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                value += source!![index]
                index++
                position++
            }
        }
    }
}
