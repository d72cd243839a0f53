/*
 * Supplies a Compose primary button whose fill color follows its press state, and a preview that
 * builds the button's label through a private unpacking routine. decodeFromInts reads pairs of
 * packed ints as two 32-bit halves and runs each pair through 16 keyed rounds. The round keys come
 * from decodeKey, and helper methods found by reflection take part in each step; decodeName
 * supplies those helpers' names from encodedBytes. Reflected Method objects are stored in
 * CommonConfigBuilder.methodCache under fixed int keys and reused once present. The preview passes
 * a one-slot array and reads slot 0 back as the label text.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

/**
 * Step table for decodeName: after the first output byte, each later byte is the previous one
 * minus the next entry read from here.
 */
private var encodedBytes: ByteArray? = byteArrayOf()

/**
 * Supplies both the key length and the key words; every word is passed through a reflected
 * int-to-int method before use.
 */
private var decodeKey: IntArray? = intArrayOf()

// Decrypts packed string data block by block with a 16-round Feistel cipher keyed by decodeKey.
private fun decodeFromInts(values: IntArray, outLen: Int, destBuffer: Array<Any?>) {
    // Carries the left and right halves and the block index, and is handed as an argument to the
    // reflected round and step methods.
    val block = CipherBlock()
    val blockChars = CharArray(4)
    // Two chars per input int, so each two-int block fills four slots.
    val outChars = CharArray(values.size * 2)

    // This first mapping pass only fixes keyLength; the mapped array has the same size as
    // decodeKey.
    var lengthWords = decodeKey
    if (lengthWords != null) {
        val mapped = IntArray(lengthWords.size)
        for (n in lengthWords.indices) {
            val word = lengthWords[n]
            mapped[n] = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-676345893)
                if (method == null) {
                    val cls = CommonConfigBuilder.resolveClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51,
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        746 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache.put(-676345893, method)
                }
                (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing its cause surfaces the helper's own exception.
                throw e.cause ?: e
            }
        }
        lengthWords = mapped
    }
    // If decodeKey is null, lengthWords stays null and the !! throws NullPointerException.
    val keyLength = lengthWords!!.size
    val key = IntArray(keyLength)

    var keyWords = decodeKey
    if (keyWords != null) {
        val mapped = IntArray(keyWords.size)
        for (n in keyWords.indices) {
            val word = keyWords[n]
            mapped[n] = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-676345893)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val cls = CommonConfigBuilder.resolveClass(
                        50 - MotionEvent.axisFromString(""),
                        (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                        747 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache.put(-676345893, method)
                }
                (method as Method).invoke(null, word) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        keyWords = mapped
    }
    // Copies keyLength mapped words; the rounds below read key[0] through key[17], so the key
    // needs at least 18 words.
    System.arraycopy(keyWords, 0, key, 0, keyLength)

    block.index = 0
    // Nothing in this body assigns block.index directly, so the loop advances only through the
    // reflected call at its end, which receives block.
    while (block.index < values.size) {
        var pos = block.index
        val packed = values[pos]
        // Each int splits into its high and low 16 bits, e.g. 0x00410042 gives chars 0x0041 and
        // 0x0042.
        blockChars[0] = (packed shr 16).toChar()
        blockChars[1] = packed.toChar()
        // Reads values[pos + 1], so values must hold an even number of ints or the last block
        // overruns the array.
        blockChars[2] = (values[pos + 1] shr 16).toChar()
        pos++
        blockChars[3] = values[pos].toChar()
        // Recombining the two chars restores the int, e.g. (0x0041 shl 16) + 0x0042 = 0x00410042.
        block.left = (blockChars[0].code shl 16) + blockChars[1].code
        block.right = (blockChars[2].code shl 16) + blockChars[3].code
        CipherBlock.prepareKey(key)

        // Each round xors left with key[round], mixes it with roundFunction, obtains the new right
        // half from the reflected call, then shifts right into left.
        for (round in 0 until 16) {
            block.left = block.left xor key[round]
            val mixed = CipherBlock.roundFunction(block.left)
            val next = try {
                val cache = CommonConfigBuilder.methodCache
                var method = cache.get(-1309309778)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val cls = CommonConfigBuilder.resolveClass(
                        TextUtils.indexOf("", "", 0, 0) + 51,
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        747 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName(0, 0, 3),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    cache.put(-1309309778, method)
                }
                (method as Method).invoke(null, block, mixed, block, block) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            block.left = block.right
            block.right = next
        }

        // Undoes the last round's swap, then xors the halves with the two final key words, key[16]
        // and key[17].
        val oldLeft = block.left
        block.left = block.right
        val swappedLeft = block.left
        block.right = oldLeft
        val newRight = oldLeft xor key[16]
        block.right = newRight
        val newLeft = swappedLeft xor key[17]
        block.left = newLeft
        // Only the low 16 bits survive toChar, so ushr and shr give the same chars here.
        blockChars[0] = (newLeft ushr 16).toChar()
        blockChars[1] = newLeft.toChar()
        blockChars[2] = (newRight ushr 16).toChar()
        blockChars[3] = newRight.toChar()
        CipherBlock.prepareKey(key)

        // block.index counts ints, so block n's four chars start at n * 2.
        val at = block.index
        outChars[at * 2] = blockChars[0]
        outChars[at * 2 + 1] = blockChars[1]
        outChars[at * 2 + 2] = blockChars[2]
        outChars[at * 2 + 3] = blockChars[3]

        try {
            val cache = CommonConfigBuilder.methodCache
            var method = cache.get(-1770567972)
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cls = CommonConfigBuilder.resolveClass(
                    51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                    (android.os.Process.myPid() shr 22).toChar(),
                    3217 - View.getDefaultSize(0, 0)
                ) as Class<*>
                method = cls.getMethod(decodeName(0, 0, 2), Any::class.java, Any::class.java)
                cache.put(-1770567972, method)
            }
            (method as Method).invoke(null, block, block)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    // outLen must not exceed outChars.size, or the String constructor throws
    // IndexOutOfBoundsException.
    destBuffer[0] = String(outChars, 0, outLen)
}

// Builds a method name from encodedBytes; each byte becomes one char with a zero high byte.
private fun decodeName(offsetSeed: Byte, lengthSeed: Byte, startSeed: Byte): String {
    // Output length is lengthSeed * 3 + 1 bytes; reading of encodedBytes starts at offsetSeed * 4
    // + 4.
    var offsetA = offsetSeed * 4 + 4
    val offsetB = lengthSeed * 3
    val own = encodedBytes
    // The first output byte is 68 minus startSeed; a later step entry of 2 lowers the next byte by
    // 2.
    var acc = 68 - startSeed

    val arr = ByteArray(offsetB + 1)

    var i = -1
    // With no table, the start value becomes offsetB - offsetA, and the loop can finish without
    // dereferencing own only when offsetB is 0.
    if (own == null) {
        acc = -offsetA + offsetB
        offsetA++
    }
    while (true) {
        i++
        arr[i] = acc.toByte()
        if (i == offsetB) break
        val step = own!![offsetA]
        offsetA++
        acc = -step + acc
    }
    // Masking with 0xff maps negative bytes to chars 128 to 255 instead of sign-extending them.
    return String(CharArray(arr.size) { (arr[it].toInt() and 0xff).toChar() })
}

@Composable
fun IncodeButton(
    modifier: Modifier = Modifier,
    clicker: () -> Unit,
    text: String,
    enabled: Boolean = true,
    cornerRadius: Dp = 12.dp,
    textStyle: TextStyle = IncodeTheme.typography.button.copy(color = IncodeTheme.colors.textBodyInvert),
) {
    // remember keeps one interaction source across recompositions, so Button and
    // collectIsPressedAsState observe the same press events.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Recomposition on each isPressed change swaps between the pressed and default surface colors.
    val buttonColor = if (isPressed) {
        IncodeTheme.colors.buttonPrimarySurfacePressed
    } else {
        IncodeTheme.colors.buttonPrimarySurfaceDefault
    }

    // Only container colors are overridden; the label's color comes from textStyle.
    val colors = ButtonDefaults.buttonColors(
        containerColor = buttonColor,
        disabledContainerColor = IncodeTheme.colors.buttonPrimarySurfaceDisabled
    )

    // The caller's modifier comes first; 90% width, a 50dp height and merged semantics are
    // appended so the button and its text form one accessibility node.
    val modifierWithHeight = modifier.then(
        Modifier.fillMaxWidth(0.9f).height(50.dp).semantics(mergeDescendants = true) {}
    )
    val buttonShape: RoundedCornerShape = RoundedCornerShape(cornerRadius)

    Button(
        onClick = clicker,
        interactionSource = interactionSource,
        modifier = modifierWithHeight,
        enabled = enabled,
        shape = buttonShape,
        colors = colors
    ) {
        Text(
            text = text,
            style = textStyle
        )
    }
}

@Preview
@Composable
private fun PreviewIncodeBlueRoundedButton() {
    // One-slot array used as an output parameter for decodeFromInts.
    val decoded = arrayOfNulls<Any>(1)
    decodeFromInts(intArrayOf(), 11 - View.resolveSize(0, 0), decoded)
    // The decoded string is interned before use as the label.
    IncodeButton(clicker = {}, text = (decoded[0] as String).intern())
}
