/*
 * Shows a bottom sheet offering three ways to supply a document image: photo library, camera, and
 * an optional browse button. newInstance stores the browse flag in the fragment arguments,
 * onCreate reads it back, and onViewCreated uses it to show or hide the browse button. Each button
 * notifies the shared listener and then closes the sheet. The argument key is not a literal: the
 * companion builds it at run time through reflectively resolved helper methods, which are cached
 * in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.document_scan

import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.BottomSheetDialogFragmentWithListener
import com.telrofen.welcome_sdk.databinding.OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding

import java.lang.reflect.Method

import kotlin.math.sign

/**
 * To change how the option buttons are displayed, modify the
 * res/layout/onboard_sdk_bottom_sheet_select_document_source_options.xml layout file.
 */
internal class BottomSheetDocumentValidationOptions() : BottomSheetDialogFragmentWithListener<DocumentScanOptionsListener>() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding? = null
    /**
     * Stays false when there are no arguments or the key is not found, so by default the browse
     * button is hidden.
     */
    private var isBrowseSupported: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment arguments survive recreation, so the flag is restored here each time onCreate
        // runs, before onViewCreated reads it.
        arguments?.let {
            // The key is computed with decryptChars, but newInstance writes it with decryptString,
            // so both decoders must yield an equal string or getBoolean falls back to false.
            val key = decryptChars(
                Gravity.getAbsoluteGravity(0, 0).toChar(),
                TextUtils.indexOf("", "", 0),
                SystemClock.elapsedRealtimeNanos().sign + 17,
            )
            // Bundle looks keys up by string equality, so intern() only canonicalises the instance
            // and does not change which entry matches.
            isBrowseSupported = it.getBoolean(key.intern())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // The binding is kept in a field so that onViewCreated and the click handlers can reach
        // the buttons later.
        binding = OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding.inflate(inflater, container)
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment holding the destroyed view hierarchy; any
        // requireBinding call after this throws until the view is created again.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE takes the button out of the layout entirely, so the remaining options close up
        // rather than leaving a gap.
        requireBinding().btnBrowse.visibility = if (isBrowseSupported) View.VISIBLE else View.GONE
        requireBinding().btnPhotoLibrary.setOnClickListener {
            notifyPhotoLibrary()
        }
        requireBinding().btnTakePhoto.setOnClickListener {
            onTakePhotoClicked()
        }
        requireBinding().btnBrowse.setOnClickListener {
            onBrowseClicked()
        }
    }

    /**
     * Throws NullPointerException when no view exists, so it must only be called while the view is
     * alive.
     */
    private fun requireBinding(): OnboardSdkBottomSheetSelectDocumentSourceOptionsBinding = binding!!

    private fun notifyPhotoLibrary() {
        // Guards against a second tap before the sheet finishes dismissing, which would otherwise
        // notify the listener twice.
        requireBinding().btnPhotoLibrary.preventDoubleClick()
        // The listener is notified before dismiss(), so it runs while the fragment is still
        // attached.
        listener.onBtnPhotoLibrary()
        dismiss()
    }

    private fun onTakePhotoClicked() {
        // Uses the same guard, notify, dismiss order as the photo library handler.
        requireBinding().btnTakePhoto.preventDoubleClick()
        listener.onBtnTakePhoto()
        dismiss()
    }

    private fun onBrowseClicked() {
        // Only reachable when the button is visible, which means isBrowseSupported was true.
        requireBinding().btnBrowse.preventDoubleClick()
        listener.onBtnBrowse()
        dismiss()
    }

    companion object {

        /**
         * Character table read by decryptChars at offset + position; the offset and length passed
         * in must stay inside it.
         */
        private val encodedChars: CharArray = charArrayOf()
        private val charKey: Long = -4719132955678260403L
        /**
         * Step table for decodeMethodName; it is read only when the requested name is longer than
         * one byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameSeed: Int = 5

        /**
         * Step table for decodeCompanionMethodName, read under the same condition.
         */
        private val companionNameBytes: ByteArray? = byteArrayOf()
        private val stringKey: Long = -4682296597134104079L

        /**
         * @param isBrowseSupported whether the browse option is shown
         */
        fun newInstance(isBrowseSupported: Boolean): BottomSheetDocumentValidationOptions {
            // Uses a no-argument constructor plus arguments, so the flag is restored when the
            // system recreates the fragment.
            val fragment = BottomSheetDocumentValidationOptions()
            val args = Bundle()
            // This key must equal the one onCreate computes, or the stored flag is never read
            // back.
            args.putBoolean(decryptString("", TextUtils.getTrimmedLength("")).intern(), isBrowseSupported)
            fragment.arguments = args
            return fragment
        }

        /**
         * Decodes a string from the encoded character table, resolving the transform
         * methods reflectively and caching them in [CommonConfigBuilder.methodCache].
         */
        private fun decryptChars(xorKey: Char, offset: Int, length: Int): String {
            // The cursor's index is advanced by a reflective helper rather than by the loop
            // itself, so every iteration depends on that call to terminate.
            val cursor = CharDecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Each character goes through three stages: a single-argument transform, a keyed
                // transform mixing in position, charKey and xorKey, then a cursor advance.
                val encoded = encodedChars[offset + position]
                val mixed = try {
                    // Each helper method is looked up once per cache key and then reused, so
                    // reflection cost is paid only on first use.
                    var method = CommonConfigBuilder.methodCache[276083759]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            48 - (Process.myPid() shr 22),
                            (1 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                            2532 - View.combineMeasuredStates(0, 0),
                        ) as Class<*>
                        val seed = (methodNameSeed - 5).toByte().toInt()
                        method = type.getMethod(
                            decodeMethodName(seed, seed, (seed + 3).toByte().toInt()),
                            Int::class.javaPrimitiveType,
                        )
                        CommonConfigBuilder.methodCache[276083759] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                    // cause surfaces the helper's own exception, or the original one if there is
                    // no cause.
                    throw e.cause ?: e
                }
                val transformed = try {
                    var method = CommonConfigBuilder.methodCache[-408333954]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            50 - KeyEvent.getDeadChar(0, 0),
                            View.getDefaultSize(0, 0).toChar(),
                            ViewConfiguration.getZoomControlsTimeout().sign + 3216,
                        ) as Class<*>
                        val seed = (methodNameSeed - 5).toByte().toInt()
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(
                            decodeMethodName(seed, seed, (seed + 1).toByte().toInt()),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType,
                        )
                        CommonConfigBuilder.methodCache[-408333954] = method
                    }
                    (method as Method).invoke(null, mixed, cursor.index.toLong(), charKey, xorKey.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    var method = CommonConfigBuilder.methodCache[-889968282]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            AndroidCharacter.getMirror('0').code - 9,
                            (17520 - View.getDefaultSize(0, 0)).toChar(),
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 1992,
                        ) as Class<*>
                        val seed = (methodNameSeed - 5).toByte().toInt()
                        method = type.getMethod(decodeMethodName(seed, seed, seed), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val chars = CharArray(length)
            // The cursor is reset so the second pass walks the same positions again.
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // toInt().toChar() keeps only the low 16 bits of each transformed Long.
                chars[position] = decoded[position].toInt().toChar()
                try {
                    // Normally a cache hit, because the first pass already stored this key unless
                    // length was zero.
                    var method = CommonConfigBuilder.methodCache[-889968282]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            39 - Color.green(0),
                            (17520 - TextUtils.getOffsetBefore("", 0)).toChar(),
                            KeyEvent.keyCodeFromString("") + 1993,
                        ) as Class<*>
                        val seed = (methodNameSeed - 5).toByte().toInt()
                        method = type.getMethod(decodeMethodName(seed, seed, seed), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-889968282] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        private fun decodeMethodName(lengthSeed: Int, start: Int, base: Int): String {
            // Every value derives from the arguments: with lengthSeed 0 the result has one slot
            // and last is 0, so the loop writes the single byte 100 - base and returns without
            // touching source.
            var position = start * 2 + 4
            var value = 100 - base
            val source = methodNameBytes
            val scaled = lengthSeed * 4
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var written = -1
            // With no step table, value and position are reseeded from the arguments instead.
            if (source == null) {
                val next = position + 1
                value = position + last
                position = next
            }
            while (true) {
                written++
                result[written] = value.toByte()
                // Returns after writing 1 - 4 * lengthSeed bytes; each further byte adds the next
                // step to the previous value.
                if (written == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value += step
            }
        }

        /**
         * Decodes an encoded string, resolving the transform methods reflectively and
         * caching them in [CommonConfigBuilder.methodCache].
         */
        private fun decryptString(encryptedText: String?, seed: Int): String {
            val source = encryptedText?.toCharArray()
            val state = StringDecodeState()
            // prepare is given the stored key after XOR with a constant, together with the input
            // characters and the seed.
            val chars = StringDecodeState.prepare(stringKey xor 0x8e22084c0e7873e5uL.toLong(), source, seed)
            // The first four characters are not output; they act as a rotating mask,
            // chars[position % 4], for the rest.
            state.index = 4
            while (state.index < chars.size) {
                val position = state.index
                // The offset is counted from the first output character, so the helper sees
                // positions starting at 0.
                state.offset = position - 4
                val relative = state.offset
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val decodedChar = try {
                    var method = CommonConfigBuilder.methodCache[-1815179041]
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - KeyEvent.normalizeMetaState(0),
                            (48234 - View.MeasureSpec.getSize(0)).toChar(),
                            444 - ExpandableListView.getPackedPositionForChild(0, 0).sign,
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod("", longType, longType, longType)
                        CommonConfigBuilder.methodCache[-1815179041] = method
                    }
                    (method as Method).invoke(null, mixed, relative.toLong(), stringKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Decoded characters overwrite the array in place; the mask slots are never
                // modified.
                chars[position] = decodedChar
                try {
                    var method = CommonConfigBuilder.methodCache[-510646515]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = CommonConfigBuilder.resolveClass(
                            87 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (SystemClock.uptimeMillis().sign - 1).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 955,
                        ) as Class<*>
                        method = type.getMethod(decodeCompanionMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache[-510646515] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four mask characters.
            return String(chars, 4, chars.size - 4)
        }

        private fun decodeCompanionMethodName(lengthSeed: Int, start: Int, base: Int): String {
            val source = companionNameBytes
            // With all arguments 0, last is 0 and the result has one slot, so the first byte,
            // start * 2 + 116, is returned at once.
            var position = 4 - base * 4
            val last = lengthSeed * 4
            var value = start * 2 + 116
            val result = ByteArray(last + 1)
            var written = 0
            if (source == null) {
                val previous = position
                position++
                value = previous + last
            }
            while (true) {
                result[written] = value.toByte()
                val next = written + 1
                // Stops after last + 1 bytes; longer names take each further byte as the running
                // sum of the table steps.
                if (written == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val step = source!![position]
                position++
                value += step
                written = next
            }
        }
    }
}
