/*
 * Koin factory that supplies the document-analysis camera for ID capture. It takes a Context and a
 * LifecycleOwner from the scope, requires a DocumentAnalyzer passed as a definition parameter, and
 * hands all three to the camera provider. When that parameter is absent, it builds an error
 * message with decodeString and throws DefinitionParameterException. decodeString runs a 16-round,
 * two-char Feistel-style transform. Its step methods are found by reflection through
 * CommonConfigBuilder, named by decodeName from keyBytes, and cached in
 * CommonConfigBuilder.methodCache. The key chars, seed and counters are object-level state set
 * once in init.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ui.id_capture.IncodeCameraProvider
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.ParametersHolder
import reflection.ClassNameFormatter
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope

internal object IdCaptureModuleLambda8 : Lambda<IncodeCamera<DocumentAnalysisEvent>>(2),
    Function2<Scope, ParametersHolder, IncodeCamera<DocumentAnalysisEvent>> {

    /**
     * These four key chars are used by decodeString. keyC and keyB feed the mixing term of each
     * half-step, and keyA and keyD are passed as the fourth argument to the reflective round
     * method.
     */
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyD: Char = '\u0000'
    private var keyC: Char = '\u0000'
    private var seed: Int = 0
    /**
     * decodeName reads these bytes as running deltas to build member names.
     */
    private var keyBytes: ByteArray? = null
    private var opIndex: Int = 0
    private var opCount: Int = 0
    private var stateA: Int = 0
    private var stateB: Int = 0

    /**
     * Runs once, when the object is first used, so the key chars and seed are set before invoke
     * can reach decodeString.
     */
    init {
        keyBytes = byteArrayOf()
        seed = 167
        opIndex = 0
        opCount = 1
        stateA = 0
        stateB = 1
        setKeyChars()
        // stateA is 0 at this point, so stateB ends as 9.
        stateB = (stateA + 9) % 128
    }

    private fun setKeyChars() {
        keyB = '\u1b84'
        keyD = '\uca41'
        keyC = '\u7f47'
        keyA = '\ub89e'
    }

    override fun invoke(scope: Scope, params: ParametersHolder): IncodeCamera<DocumentAnalysisEvent> {
        val provider = IncodeCameraProvider
        val context = scope.e(Reflection.getOrCreateKotlinClass(Context::class.java), null, null) as Context
        val lifecycleOwner = scope.e(Reflection.getOrCreateKotlinClass(LifecycleOwner::class.java), null, null) as LifecycleOwner
        stateB = (stateA + 125) % 128
        // The analyzer is optional in the holder, so getOrNull yields null instead of failing when
        // no DocumentAnalyzer was passed.
        val parameter = params.getOrNull(Reflection.getOrCreateKotlinClass(DocumentAnalyzer::class.java))
        if (parameter != null) {
            // On the normal path, the camera is created from the resolved context, the lifecycle
            // owner and the caller's analyzer.
            val result = provider.generateIncodeCamera(context, lifecycleOwner, parameter as DocumentAnalyzer)
            val next = stateA + 17
            stateB = next % 128
            if (next % 2 == 0) {
                39 / 0
            }
            return result
        }

        // On the error path, the message is a decoded prefix, followed by the analyzer's full
        // class name and a closing quote.
        val builder = StringBuilder()
        val length = 25 - TextUtils.getOffsetBefore("", 0)
        val out = arrayOfNulls<Any>(1)
        decodeString("", length, out)
        val message = builder.append((out[0] as String).intern())
            .append(ClassNameFormatter.getFullName(Reflection.getOrCreateKotlinClass(DocumentAnalyzer::class.java)))
            .append('\'').toString()
        throw DefinitionParameterException(message)
    }

    // Builds a short member name from keyBytes for the reflective lookups below.
    private fun decodeName(n: Short, m: Int, k: Byte): String {
        val kb = this.keyBytes
        // The output has 4k+1 bytes. The first byte is the start offset, and each later byte adds
        // the next keyBytes entry to a running sum.
        val len = k * 4 + 1
        var offset = n * 6 + 108
        var idx = 4 - m * 4
        val bytes = ByteArray(len)
        if (kb == null) {
            offset += len
            idx++
        }
        var pos = 0

        while (true) {
            val i = pos
            pos++
            bytes[i] = offset.toByte()
            if (pos == len) break
            offset += kb!![idx]
            idx++
        }

        // ISO-8859-1 maps each byte to one char, so the name has exactly len chars.
        return String(bytes, 0, len, Charsets.ISO_8859_1)
    }

    // Decodes two chars per step with 16 reflectively dispatched rounds; the result goes to out[0].
    private fun decodeString(start: String?, length: Int, out: Array<Any?>) {
        if (start != null) {
            opCount = (opIndex + 81) % 128
        }
        // Input is consumed two chars at a time, so an odd length would read past the end at
        // index.position + 1.
        val chars = start!!.toCharArray()
        val index = IndexHolder()
        val result = CharArray(chars.size)
        index.position = 0
        val halfChars = CharArray(2)
        // index.position is not changed anywhere inside this loop body; the pair step depends on
        // the reflective call made after each pair.
        while (index.position < chars.size) {
            val localOp = opCount
            opIndex = (localOp + 21) % 128
            halfChars[0] = chars[index.position]
            halfChars[1] = chars[index.position + 1]
            opIndex = (localOp + 97) % 128
            // The round key starts at 58224 and drops by 40503 each round. It is an Int, so it
            // becomes 17721 and then -22782, and it stays negative from the third round on.
            var key = 58224
            var round = 0
            while (round < 16) {
                opCount = (opIndex + 103) % 128
                val right = halfChars[1].code
                val left = halfChars[0].code
                // This is the mixing term for the first half-step: the left half plus the round
                // key, XORed with the left half shifted left by 4 plus a char derived from keyC.
                val mixed = (left + key) xor ((left shl 4) + (keyC.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val mappedVal = try {
                    // The round method is looked up once and cached under this id. Both half-steps
                    // use the same id, so after the first lookup both reuse the cached Method.
                    var method = CommonConfigBuilder.methodCache[450110991]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val clazz = CommonConfigBuilder.resolveClass(
                            38 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            (26629 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            3085 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        ) as Class<*>
                        val a = 0.toByte()
                        val b = a
                        val params = arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                        )
                        method = clazz.getMethod(decodeName(a.toShort(), b.toInt(), b), *params)
                        CommonConfigBuilder.methodCache[450110991] = method
                    }
                    (method as Method).invoke(null, right, mixed, left ushr 5, keyA.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target method, so rethrowing the
                    // cause surfaces the original error.
                    throw e.cause ?: e
                }
                // The right half is replaced first, so the second half-step works from the updated
                // value.
                halfChars[1] = mappedVal
                val nextRight = mappedVal.code
                val previousLeft = halfChars[0].code
                val mixed2 = (nextRight + key) xor ((nextRight shl 4) + (keyB.code.toLong() xor 0x1fb2fb6080829335L).toInt().toChar().code)
                val nextLeft = try {
                    var method = CommonConfigBuilder.methodCache[450110991]
                    if (method == null) {
                        val clazz = CommonConfigBuilder.resolveClass(
                            Color.green(0) + 37,
                            (26629 - KeyEvent.normalizeMetaState(0)).toChar(),
                            3084 - TextUtils.indexOf("", '0', 0),
                        ) as Class<*>
                        val a2 = 0.toByte()
                        val b2 = a2
                        val params = arrayOf<Class<*>>(
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                            Int::class.javaPrimitiveType!!,
                        )
                        method = clazz.getMethod(decodeName(a2.toShort(), b2.toInt(), b2), *params)
                        CommonConfigBuilder.methodCache[450110991] = method
                    }
                    (method as Method).invoke(null, previousLeft, mixed2, nextRight ushr 5, keyD.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                halfChars[0] = nextLeft
                key -= 40503
                round++
            }
            val pos = index.position
            // Each transformed pair is written back at the position it was read from.
            result[pos] = halfChars[0]
            result[pos + 1] = halfChars[1]
            try {
                var method = CommonConfigBuilder.methodCache[2107310261]
                if (method == null) {
                    val clazz = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 37,
                        (26629 - Color.blue(0)).toChar(),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 3085,
                    ) as Class<*>
                    // With seed 167, i is 1 and d2 is 0, so decodeName gets different arguments
                    // here than for the round method.
                    val i = (seed and 1).toByte()
                    val d2 = (i - 1).toByte()
                    method = clazz.getMethod(decodeName(i.toShort(), d2.toInt(), d2), Any::class.java, Any::class.java)
                    CommonConfigBuilder.methodCache[2107310261] = method
                }
                (method as Method).invoke(null, index, index)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars of the decoded array become the result string.
        out[0] = String(result, 0, length)
    }
}
