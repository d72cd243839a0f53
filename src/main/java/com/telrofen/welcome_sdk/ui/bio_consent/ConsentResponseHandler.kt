/*
 * Maps the server's answer to a consent submission onto the presenter's results. A successful
 * response reports SUCCESS or USER_CANCELLED, depending on whether the consent was signed. An
 * unsuccessful one logs a warning and reports ERROR, and both branches then close the view. The
 * warning text is produced at run time by a 16-round block routine over an int array. Its key
 * transform, round step and index step are reflected methods, looked up once and kept in the
 * shared method cache.
 */
package com.telrofen.welcome_sdk.ui.bio_consent

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Created per request by submitConsent with the same isSigned value that was sent, so the reported
 * result follows the user's choice.
 */
internal class ConsentResponseHandler(
    private val isSigned: Boolean,
    private val presenter: BiometricConsentPresenter
) : Function1<ResponseSuccess, Unit> {
    override fun invoke(result: ResponseSuccess) {
        // isSuccess alone decides between the consent outcomes and the ERROR path. isSigned is
        // only consulted once the server has accepted the call.
        if (result.isSuccess) {
            if (isSigned) {
                presenter.publishSuccessResult()
            } else {
                presenter.publishUserCancelledResult()
            }
        } else {
            val out = arrayOfNulls<Any>(1)
            decode(intArrayOf(), 61, out)
            Timber.w((out[0] as String).intern())
            presenter.publishConsentNotReceivedResult()
        }
        // Runs after either branch, once the result has been posted.
        presenter.view.closeScreen()
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Raw key table. Each entry passes through transformKey before decode uses it.
         */
        private val cipherKeys: IntArray? = intArrayOf()

        // Decodes an obfuscated message with a 16-round block cipher whose steps run through reflective helpers.
        private fun decode(data: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            val decoded = CharArray(data.size * 2)
            // keys and sourceKeys are built the same way from cipherKeys. keys only sets the size
            // of subkeys, and sourceKeys supplies its contents.
            var keys = cipherKeys
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    transformed[i] = transformKey(keys[i])
                }
                keys = transformed
            }
            // subkeys needs at least 18 entries, since the rounds read indices 0 to 15 and the
            // final step reads 16 and 17.
            val subkeys = IntArray(keys!!.size)
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    transformed[i] = transformKey(sourceKeys[i])
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, subkeys, 0, subkeys.size)
            state.incrementalIndex = 0
            // Each iteration reads data[index] and data[index + 1] as one block, so data is
            // consumed in pairs of ints.
            while (state.incrementalIndex < data.size) {
                val index = state.incrementalIndex
                val first = data[index]
                // Each int is split into its high and low 16-bit chars and then rejoined. For
                // example, 0x00030004 gives chars 3 and 4 and rejoins to 0x00030004, so left and
                // right equal the two input ints.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // expandKeys gets subkeys before the rounds and again after each block, so every
                // block after the first sees whatever those earlier calls leave.
                BlockCipherState.expandKeys(subkeys)
                // Each round XORs left with that round's subkey and passes it through mix and
                // roundFunction. It then swaps: the old right becomes left and the round output
                // becomes right.
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next = roundFunction(state, mixed)
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After 16 rounds the halves swap back, with right taking old left XOR subkeys[16]
                // and left taking old right XOR subkeys[17].
                state.right = left xor subkeys[16]
                state.left = right xor subkeys[17]
                // ushr and toChar split each 32-bit half back into two 16-bit chars, high part
                // first.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.expandKeys(subkeys)
                // Output lands in chars index*2 through index*2+3, which fits decoded's size of
                // data.size*2 when the index moves two ints per block. With 4 ints, index 0 fills
                // chars 0 to 3 and index 2 fills chars 4 to 7.
                val position = state.incrementalIndex
                decoded[position * 2] = block[0]
                decoded[position * 2 + 1] = block[1]
                decoded[position * 2 + 2] = block[2]
                decoded[position * 2 + 3] = block[3]
                // The loop ends only through this reflected call changing state.incrementalIndex.
                advance(state)
            }
            // Only the first length chars are kept, which drops any trailing chars of the last
            // block.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Reflected int-to-int transform applied to every cipher key, cached under its own key
         * like the other helpers.
         */
        private fun transformKey(key: Int): Int {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-676345893]
                if (method == null) {
                    method = (CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>)
                        .getMethod(methodName(0, 0, 0), Int::class.java)
                    cache.put(-676345893, method)
                }
                return (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                // Unwraps InvocationTargetException so the helper's own exception propagates.
                throw e.cause ?: e
            }
        }

        /**
         * Receives the state and the mixed left half and returns the new right half. The same
         * state object fills three parameters.
         */
        private fun roundFunction(state: BlockCipherState, mixed: Int): Int {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1309309778]
                if (method == null) {
                    method = (CommonConfigBuilder.loadClass(51, 0.toChar(), 746) as Class<*>)
                        .getMethod(
                            methodName(0, 0, 3),
                            Any::class.java,
                            Int::class.java,
                            Any::class.java,
                            Any::class.java
                        )
                    cache.put(-1309309778, method)
                }
                return (method as Method).invoke(null, state, mixed, state, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        private fun advance(state: BlockCipherState) {
            try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache[-1770567972]
                if (method == null) {
                    method = (CommonConfigBuilder.loadClass(50, 0.toChar(), 3217) as Class<*>)
                        .getMethod(methodName(0, 0, 2), Any::class.java, Any::class.java)
                    cache.put(-1770567972, method)
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of count*3+1 bytes, starting from 68 - start and adding each following
         * nameBytes entry from index 4 - offset*3. Callers pass count 0, so the name is one byte
         * set by start alone, and the start values 0, 3 and 2 pick different helpers.
         */
        private fun methodName(offset: Byte, count: Short, start: Byte): String {
            val last = count * 3
            var position = 4 - offset * 3
            val source = nameBytes
            var value = 68 - start
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                val previous = position
                position++
                value = previous + last
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![position]
                position++
                value += step
            }
        }
    }
}
