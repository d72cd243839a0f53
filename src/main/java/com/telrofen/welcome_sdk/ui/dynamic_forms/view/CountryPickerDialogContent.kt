/*
 * Renders a country picker in Compose: a search row with the selected country's flag, a text field
 * and a clear icon, sitting above a scrolling list of countries that reports taps through
 * callbacks. The class is a two-argument composable lambda that shows CountryPickerSearchContent
 * inside an animated-visibility block only while the search text is non-empty. Its companion holds
 * static counters, a key and a name table shared by every instance, plus a routine that builds a
 * trace label through helpers it looks up by reflection and caches by integer id. Everything the
 * user sees comes from FormsCountrySelectorUiState; user input leaves only through the callbacks.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.focus.g_2

import com.telrofen.welcome_sdk.CipherCursor
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsCountrySelectorUiState

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.components.EmojiView

/**
 * Composable body of arity two (composer, changed bitmask) that forwards its captured selection
 * callback, UI state and g_2 value into CountryPickerSearchContent.
 */
internal class CountryPickerDialogContent(
    private val scope: z_2,
    private val uiState: FormsCountrySelectorUiState,
    private val changedFlags: Int,
    private val onCountrySelected: (String) -> Unit,
    private val focus: g_2,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Generic entry point: it casts p1 to h_2 and p2 to Number, then delegates to the typed
     * invoke. Arguments of other types throw ClassCastException. It always returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        flowState = (flowSeed + 61) % 128
        invoke(p1 as h_2, (p2 as Number).toInt())
        val unit = Unit
        flowState = (flowSeed + 75) % 128
        return unit
    }

    /**
     * When changed and 0xb equals 2 (for example changed = 2 or 6, but not 10) and composer.i()
     * returns true, only composer.K() runs; otherwise the body below composes.
     */
    fun invoke(composer: h_2, changed: Int) {
        flowState = (flowSeed + 5) % 128
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.K()
            flowState = (flowSeed + 101) % 128
        } else {
            // Composition tracing, only while a trace is running
            if (j_2.H()) {
                flowSeed = (flowState + 61) % 128
                val minVolume = AudioTrack.getMinVolume()
                // Maps the sign of the minimum volume to a length: positive gives 2, zero gives 1,
                // negative gives 0.
                val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1
                val out = arrayOfNulls<Any>(1)
                // decodeString returns Unit, so its result comes back through the one-element
                // array and is cast to String here.
                decodeString("", length, out)
                j_2.Q(-278315962, changed, -1, (out[0] as String).intern())
            }
            // Visibility follows searchedText: any text shows the search content and empty text
            // hides it. Only the low bits of changedFlags (masked with 0xe) pass through.
            AnimatedVisibilityKt.e(
                scope,
                uiState.searchedText.length > 0,
                null,
                null,
                null,
                null,
                b_2.b(composer, 501611294, true, CountryPickerSearchContent(onCountrySelected, uiState, focus)),
                composer,
                changedFlags and 0xe or 0x180000,
                30
            )
            // Checked again so the P call is made only while tracing is active, pairing with the Q
            // call above.
            if (j_2.H()) {
                j_2.P()
            }
        }
    }

    /**
     * Static state shared by all instances. The init block runs initNameTable before setting the
     * seeds, so the name table exists before the first decode.
     */
    private companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decodeState = 0
        private var decodeSeed = 0
        private var flowSeed = 0
        private var flowState = 0
        /**
         * Combined by XOR with a fixed constant to form the CipherCursor.decode key, and passed
         * unchanged to every per-character helper call.
         */
        private var decodeKey = 0L

        init {
            initNameTable()
            decodeState = 0
            decodeSeed = 1
            flowSeed = 0
            flowState = 1
            decodeKey = 2889346155073938568L
        }

        // Decodes an obfuscated string; the reflectively resolved helper advances the cursor's index.
        private fun decodeString(s: String?, i: Int, out: Array<Any?>) {
            // Worked trace on the first call: decodeSeed is 1, so first = 110, which is even and
            // passes the check, and decodeState becomes 110. With a non-null s, second becomes
            // 125, which is odd, so the characters are taken.
            val first = decodeSeed + 109
            var second = first % 128
            decodeState = second
            if (first % 2 != 0) {
                throw NullPointerException()
            }
            val chars: CharArray?
            if (s != null) {
                second += 15
                decodeSeed = second % 128
                if (second % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                chars = s.toCharArray()
            } else {
                chars = null
            }
            // The first four decoded chars form a prefix. Mixing starts at index 4, and the prefix
            // is dropped from the result.
            val cursor = CipherCursor()
            val decoded = CipherCursor.decode(decodeKey xor 0x8e22084c0e7873e5uL.toLong(), chars, i)
            cursor.index = 4
            // The loop ends only once cursor.index reaches decoded.size. Nothing else in this loop
            // moves the index.
            while (true) {
                val idx = cursor.index
                if (idx >= decoded.size) {
                    break
                }
                cursor.offset = idx - 4
                val position = idx - 4
                // Each char is XORed with the prefix char at idx % 4. For example, idx 5 uses
                // decoded[1] and idx 8 uses decoded[0].
                val mixed = (decoded[idx].code xor decoded[idx % 4].code).toLong()
                val offset = position.toLong()
                val key = decodeKey
                val cache = CommonConfigBuilder.methodCache
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // Each helper is resolved once per id and stored in
                    // CommonConfigBuilder.methodCache, so later calls skip the class and method
                    // lookup.
                    var method = cache.get(-1815179041)
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            79 - View.MeasureSpec.getSize(0),
                            (48234 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            445 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType!!
                        method = target.getMethod("", longType, longType, longType)
                        cache.put(-1815179041, method)
                    }
                    // The helper takes three primitive longs and returns a Char that overwrites
                    // decoded[idx] in place.
                    decoded[idx] = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = cache.get(-510646515)
                    if (method == null) {
                        val target = CommonConfigBuilder.resolveClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 88,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                            955 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        // The method name is built by decodeName from the first table byte: b - 1
                        // is used for both length and start, and -b is used for the index.
                        val b = nameBytes!![0]
                        val b1 = (b - 1).toByte()
                        method = target.getMethod(
                            decodeName(b1, b1.toShort(), (-b).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result length is decoded.size - 4, so the prefix never appears in the output.
            val result = String(decoded, 4, decoded.size - 4)
            decodeState = (decodeSeed + 3) % 128
            out[0] = result
        }

        /**
         * Builds 1 - 4b bytes: the first byte is 116 - 2s, and each later byte subtracts the next
         * nameBytes entry from the running value. For example, b = -1 gives five bytes, and s = -1
         * starts at 118. The bytes become chars through the String constructor that takes a high
         * byte of 0.
         */
        private fun decodeName(b: Byte, s: Short, i: Int): String {
            val length = 1 - b * 4
            var value = 116 - s * 2
            val bytes = nameBytes
            var index = i + 4
            val result = ByteArray(length)
            var pos: Int
            if (bytes == null) {
                pos = 0
                value = index + -length
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (++pos == length) {
                    return java.lang.String(result, 0).toString()
                }
                index++
                value += -bytes!![index]
            }
        }

        /**
         * Sets the table and seed that decodeName reads. It is called from the companion's init.
         */
        private fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 54
        }
    }
}

// The whole country picker dialog: the search field with the selected flag, and the matching countries.
@Composable
internal fun CountryPickerDialogContent(
    state: FormsCountrySelectorUiState,
    onQueryChanged: (String, newValue: String) -> Unit,
    onCountrySearch: (query: String) -> Unit,
    onCountryClick: (inputId: String, countryUiState: FormsCountrySelectorUiState.CountryUiState) -> Unit
) {
    // Aligns children to the bottom centre. The inner column fills the whole box anyway.
    Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            val focusManager = LocalFocusManager.current
            // Remembered so the same source survives recomposition, and shared by the text field
            // and its decoration box to report focus.
            val interactionSource = remember { MutableInteractionSource() }

            Column(modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(8.dp))

                    // Selected country's flag, or a placeholder icon while nothing is selected
                    state.answer?.let {
                        // With an answer selected its flag is shown. With none, the search icon
                        // stands in.
                        EmojiView(it.flagEmoji, IncodeLegacyTheme.Typography.title)
                    } ?: run {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = "",
                            tint = IncodeLegacyTheme.Color.iconColor
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))
                    // Controlled field: it shows state.searchedText, and each edit goes to
                    // onQueryChanged with state.inputId. The text changes on screen only when the
                    // caller updates state.
                    BasicTextField(
                        value = state.searchedText,
                        onValueChange = { newText ->
                            onQueryChanged(state.inputId, newText)
                        },
                        modifier = Modifier
                            .background(color = IncodeLegacyTheme.Color.primaryBackgroundColor)
                            .fillMaxWidth(),
                        textStyle = IncodeLegacyTheme.Typography.title.copy(fontWeight = FontWeight.SemiBold),
                        singleLine = true,
                        interactionSource = interactionSource,
                        decorationBox = { innerTextField ->
                            val isFocused by interactionSource.collectIsFocusedAsState()
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Box(modifier = Modifier.weight(1f)) {
                                    innerTextField()
                                }
                                // The clear icon appears while the field is focused or while it
                                // holds text, so an empty but focused field still shows it.
                                if (isFocused || state.searchedText.isNotEmpty()) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = null,
                                        modifier = Modifier.clickable {
                                            // Clearing goes through onCountrySearch with an empty
                                            // query, not onQueryChanged, and then focus is
                                            // dropped.
                                            onCountrySearch("")
                                            focusManager.clearFocus()
                                        }
                                    )
                                }
                            }
                        }
                    )
                }
            }

            Divider(thickness = 2.dp, color = IncodeLegacyTheme.Color.dividerColor)

            LazyColumn {
                // One row per countryList entry. No key is given, so rows are tracked by position.
                items(state.countryList) { country ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Focus is cleared before reporting the tap, then the country is
                                // sent together with this field's inputId.
                                focusManager.clearFocus()
                                onCountryClick(state.inputId, country)
                            }
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        EmojiView(country.flagEmoji, IncodeLegacyTheme.Typography.title)
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(text = country.name, style = IncodeLegacyTheme.Typography.title)
                    }
                }
            }
        }
    }
}
