/*
 * Turns plain text into Android SpannableStrings in which chosen substrings react to taps. The
 * substrings come either from caller-supplied Item objects or from (visible text, URL) pairs that
 * a regex built at runtime pulls out of the input. The regex, log fragments, search markers and
 * Intent action are rebuilt from the private arrays by decodeInto and decodeChars, which call
 * helper methods found through reflection, cache each Method in CommonConfigBuilder.methodCache
 * and hand back the string through a one-element array. generateFromResource reaches generate
 * through two forwarding steps; generateWithHyperlinksFromMarkdown first extracts the pairs and
 * wraps each in an Item whose click starts an activity, while annotateHyperlinksFromMarkdown feeds
 * the same pairs piece by piece into a c_2 builder. Each Item must run locate against the text
 * before its start and end indices mean anything.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Process
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.text.c_2
import androidx.compose.ui.text.style.j_2
import androidx.compose.ui.text.u_2

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StringDecodeState

import java.lang.reflect.Method

import timber.log.Timber

object ClickableString {

    /**
     * Every cipher element, and KEY_OFFSET and CHAR_OFFSET, is XORed with this mask as a Long and
     * then narrowed to Int, Byte or Short before use, so only the mask's low bits affect byte and
     * short data.
     */
    private const val KEY_MASK = 0x8c09094e0b97869L
    /**
     * After masking, added to id to index cipherShorts; passed raw with id to the reflected index
     * lookup.
     */
    private const val KEY_OFFSET = 338652082
    /**
     * Passed raw as the second argument of the length lookup and, after masking, added to a length
     * read from the cipher data.
     */
    private const val CHAR_OFFSET = -524716008
    /**
     * Forwarded unchanged as the third argument of the reflected call that yields the first
     * character.
     */
    private const val CHAR_STEP = 2083262097
    /**
     * OR-ed with 0x20 to form the seed for the name of the per-byte transform method.
     */
    private const val NAME_SEED = 23
    /**
     * Second argument of the reflected per-character transform in decodeChars.
     */
    private const val LINK_CHAR_KEY = -778713736

    /**
     * Данные для построения имён методов, которые ищутся через рефлексию
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * Source bytes for linkMethodName; after the first character, each further character is the
     * previous one minus the next byte.
     */
    private val linkNameBytes: ByteArray? = byteArrayOf()

    /**
     * Зашифрованные данные строк
     */
    private val cipherShorts: ShortArray? = null
    /**
     * When non-null, decodeInto reads from this array; cipherShorts is read only when this one is
     * null.
     */
    private val cipherBytes: ByteArray? = byteArrayOf()

    /**
     * Расшифровывает строку и кладёт её в something[0]
     */
    private fun decodeInto(
        count: Int,
        charValue: Byte,
        cipherKey: Short,
        result: Int,
        id: Int,
        something: Array<Any?>
    ) {
        try {
            // state carries position, counter and the current and previous characters between the
            // reflected helper and the loop below.
            val state = StringDecodeState()
            val builder = StringBuilder()
            // Each Method is looked up once per cache key and then reused by later calls,
            // including calls from other decode sites that use the same key.
            val cache = CommonConfigBuilder.methodCache
            // The index lookup below uses the same key and resolves the same class and name, so
            // whichever runs first fills the entry for the other.
            var lengthMethod = cache[-1293342587]
            if (lengthMethod == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // The three arguments combine platform calls with constants; their values select
                // the class that declares the method.
                val owner = CommonConfigBuilder.resolveClass(
                    KeyEvent.normalizeMetaState(0) + 39,
                    (TextUtils.indexOf("", '0', 0) + 17521).toChar(),
                    1994 - elapsedRealtime.compareTo(0L)
                ) as Class<*>
                lengthMethod = owner.getMethod(
                    methodName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                cache[-1293342587] = lengthMethod
            }
            // The lookup maps result to the string length; a return of -1 switches to reading the
            // length out of the cipher data itself.
            var size = (lengthMethod as Method).invoke(null, result, CHAR_OFFSET) as Int
            // -1: длина берётся из самих зашифрованных данных
            val padded = size == -1
            // padded also adds one to the starting position computed below.
            if (padded) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    // Each byte passes through the reflected one-argument method; the new array
                    // replaces bytes, which the next branch tests only for null.
                    for (index in bytes.indices) {
                        var byteMethod = cache[-987807742]
                        if (byteMethod == null) {
                            val pointLength = PointF.length(0f, 0f)
                            val owner = CommonConfigBuilder.resolveClass(
                                KeyEvent.normalizeMetaState(0) + 79,
                                (11004 - TextUtils.indexOf("", '0', 0)).toChar(),
                                1579 - pointLength.compareTo(0f)
                            ) as Class<*>
                            byteMethod = owner.getMethod(
                                methodName((NAME_SEED or 0x20).toByte().toInt(), 0, 0),
                                Int::class.javaPrimitiveType
                            )
                            cache[-987807742] = byteMethod
                        }
                        decoded[index] = (byteMethod as Method).invoke(null, bytes[index].toInt()) as Byte
                    }
                    bytes = decoded
                }
                // The length becomes one masked cipher byte plus the masked CHAR_OFFSET, narrowed
                // to Byte, so it tops out at 127 and any sum that wraps negative leads to an empty
                // result.
                if (bytes != null) {
                    val source = cipherBytes!!
                    var indexMethod = cache[-1293342587]
                    if (indexMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = CommonConfigBuilder.resolveClass(
                            packedPosition.compareTo(0L) + 39,
                            (17520 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            Color.red(0) + 1993
                        ) as Class<*>
                        indexMethod = owner.getMethod(
                            methodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-1293342587] = indexMethod
                    }
                    val index = (indexMethod as Method).invoke(null, id, KEY_OFFSET) as Int
                    size = ((source[index].toLong() xor KEY_MASK).toInt().toByte() +
                            (CHAR_OFFSET.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // Without byte data the length comes from cipherShorts at id plus the masked
                    // KEY_OFFSET, narrowed to Short instead of Byte.
                    size = ((cipherShorts!![id + (KEY_OFFSET.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (CHAR_OFFSET.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A size of zero or less leaves the builder empty, so the caller receives an empty
            // string rather than an error.
            if (size > 0) {
                // Reading runs backward from this index: each element read decrements position, so
                // characters are consumed from the highest index downward.
                state.position = id + size - 2 + (KEY_OFFSET.toLong() xor KEY_MASK).toInt() + (if (padded) 1 else 0)
                var appendMethod = cache[1823500468]
                if (appendMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val owner = CommonConfigBuilder.resolveClass(
                        elapsedRealtime.compareTo(0L) + 31,
                        (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                        (ViewConfiguration.getTouchSlop() shr 8) + 2157
                    ) as Class<*>
                    // The first-character method name depends on the length of nameBytes: half is
                    // that length minus four, and methodName yields 2*half+1 characters.
                    val nameLength = nameBytes!!.size.toByte()
                    val nameHalf = (nameLength - 4).toByte()
                    appendMethod = owner.getMethod(
                        methodName(nameLength.toInt(), nameHalf, nameHalf.toInt()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    cache[1823500468] = appendMethod
                }
                // The reflected call receives state, count, CHAR_STEP and builder, and its return
                // is cast back to StringBuilder; whatever character it leaves in state.currentChar
                // is appended as the first one.
                val target = (appendMethod as Method).invoke(null, state, count, CHAR_STEP, builder)
                (target as StringBuilder).append(state.currentChar)
                // Each later character is computed relative to previousChar, so this seed must be
                // set before the loop.
                state.previousChar = state.currentChar
                val masked = cipherBytes?.let { bytes ->
                    ByteArray(bytes.size) { (bytes[it].toLong() xor KEY_MASK).toInt().toByte() }
                }
                // The byte or short path depends only on whether cipherBytes is non-null.
                val useBytes = masked != null
                state.counter = 1
                // counter starts at 1 because the reflected call supplied the first of the size
                // characters, so size-1 more are read.
                while (state.counter < size) {
                    if (useBytes) {
                        // Example: previousChar code 100, masked element 5, cipherKey 1 and
                        // charValue 2 give (5+1) xor 2 = 4, so the new character has code 104.
                        val cipherByte = (cipherBytes!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                        state.currentChar = (state.previousChar.code +
                                ((cipherByte + cipherKey).toByte().toInt() xor charValue.toInt())).toChar()
                    } else {
                        val cipherShort = (cipherShorts!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.currentChar = (state.previousChar.code +
                                ((cipherShort + cipherKey).toShort().toInt() xor charValue.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.counter = state.counter + 1
                }
            }
            // The caller reads the string from something[0]; nothing is returned directly.
            something[0] = builder.toString()
        } catch (e: Throwable) {
            // Any failure with a cause, such as the InvocationTargetException that Method.invoke
            // wraps around an exception from the invoked method, is replaced by that cause;
            // failures without one are rethrown unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Собирает имя метода для поиска через рефлексию
     */
    private fun methodName(seed: Int, half: Byte, offset: Int): String {
        // Produces 2*half+1 characters: the first is seed+67, and each next one adds the nameBytes
        // entry at the next position. Example with half 1 and offset 0: v, v+nameBytes[4],
        // v+nameBytes[5], where v is seed+67.
        var position = 3 - offset * 4
        val source = nameBytes
        val last = half * 2
        var value = seed + 67
        // chars has exactly last+1 slots, matching the index at which the loop returns.
        val chars = ByteArray(last + 1)
        var index = -1
        // Without source bytes the first value becomes position + last instead of seed + 67.
        if (source == null) {
            value = position + last
        }
        while (true) {
            position++
            index++
            chars[index] = value.toByte()
            if (index == last) {
                // Each byte is masked to 0..255 and used directly as a character code, with no
                // charset decoding.
                return String(CharArray(chars.size) { (chars[it].toInt() and 0xff).toChar() })
            }
            // position was incremented before this read, so the first byte added sits at index 4 -
            // offset*4.
            value += source!![position]
        }
    }

    /**
     * Loads resource resId and marks each Item's text in it; the three values travel as one Object
     * array through dispatchGenerateFromResource and are unpacked by position.
     */
    @JvmStatic
    fun generateFromResource(context: Context, resId: Int, clickableArgs: Array<out Item>): SpannableString {
        // The cast matches the SpannableString that generate returns.
        return dispatchGenerateFromResource(arrayOf(context, resId, clickableArgs), -2081851071, 2081851071, resId) as SpannableString
    }

    /**
     * Вызывает generateFromResourceArgs с упакованными аргументами
     */
    @JvmStatic
    fun dispatchGenerateFromResource(clickableArgs: Array<Any?>, charSize: Int, methodId: Int, keySize: Int): Any {
        // The result depends only on the contents of clickableArgs.
        return generateFromResourceArgs(clickableArgs)
    }

    @Suppress("UNCHECKED_CAST")
    private fun generateFromResourceArgs(objects: Array<out Any?>): Any {
        // The layout is fixed: [0] a Context, [1] the resource id as any Number, [2] the Item
        // array; any other layout fails with ClassCastException.
        val context = objects[0] as Context
        val resId = (objects[1] as Number).toInt()
        val clickableArgs = objects[2] as Array<out Item>
        // Context.getString throws Resources.NotFoundException for an unknown id.
        val text = context.getString(resId)
        return generate(text, clickableArgs)
    }

    private fun extractPresentableTextAndUrlsFromMarkdown(text: String): Pair<String, List<Pair<String, String>>> {
        val pattern = arrayOfNulls<Any>(1)
        decodeInto(
            1667926372 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            (KeyEvent.getModifierMetaStateMask().toByte() + 87).toByte(),
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).toShort(),
            -95 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            (ViewConfiguration.getTouchSlop() shr 8) + 191491147,
            pattern
        )
        // The decoded text is compiled into a fresh Regex on each call.
        val re = (pattern[0] as String).intern()
        val regex = Regex(re)
        val finds = mutableListOf<Pair<String, String>>()
        // Each match is replaced by its first group, and (group 1, group 2) is recorded in match
        // order; the pattern needs at least two groups or groupValues indexing throws.
        val cleanText = regex.replace(text) { matchResult ->
            val find = matchResult.groupValues[1]
            val url = matchResult.groupValues[2]
            finds.add(Pair(find, url))
            find
        }
        // A text with no matches comes back unchanged with an empty list.
        return Pair(cleanText, finds)
    }

    /**
     * Возвращает строку со встроенными кликабельными частями
     */
    private fun generate(text: String, args: Array<out Item>): SpannableString {
        // Spans go onto a wrapper, while every Item searches the plain text.
        val spannableString = SpannableString(text)
        for (clickableArgs in args) {
            // Each Item searches from index 0, so only the first occurrence of its text is marked,
            // and two Items with equal text land on the same range.
            clickableArgs.locate(text)
            if (clickableArgs.startIndex() >= 0) {
                // The span flag comes from the Item through dispatchFlags.
                spannableString.setSpan(
                    clickableArgs.clickableSpan(),
                    clickableArgs.startIndex(),
                    clickableArgs.endIndex(),
                    Item.dispatchFlags(
                        arrayOf(clickableArgs),
                        -271291547,
                        271291547,
                        System.identityHashCode(clickableArgs)
                    ) as Int
                )
            } else {
                // On a miss no span is set; a message built from four decoded fragments, the link
                // text, the start of -1 and the end is logged as an error, and the loop goes on to
                // the next Item.
                val linkText = clickableArgs.linkText()
                val start = clickableArgs.startIndex()
                // After a miss, end is -1 plus the length of the link text.
                val end = clickableArgs.endIndex()
                val message = StringBuilder(80)
                val maxVolume = AudioTrack.getMaxVolume()
                val first = arrayOfNulls<Any>(1)
                // Each decodeInto call fills its own one-element array, which is read right after.
                decodeInto(
                    TextUtils.lastIndexOf("", '0', 0) + 1667926364,
                    (57 - maxVolume.compareTo(0f)).toByte(),
                    View.combineMeasuredStates(0, 0).toShort(),
                    TextUtils.lastIndexOf("", '0', 0, 0) - 93,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 191491109,
                    first
                )
                message.append((first[0] as String).intern()).append(linkText)
                val second = arrayOfNulls<Any>(1)
                decodeInto(
                    1667926373 - View.combineMeasuredStates(0, 0),
                    (View.resolveSize(0, 0) - 28).toByte(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toShort(),
                    -98 - (Process.myPid() shr 22),
                    191491127 - KeyEvent.keyCodeFromString(""),
                    second
                )
                message.append((second[0] as String).intern()).append(start)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val maxVolumeAgain = AudioTrack.getMaxVolume()
                val minVolume = AudioTrack.getMinVolume()
                val third = arrayOfNulls<Any>(1)
                decodeInto(
                    1667926324 - packedPosition.compareTo(0L),
                    (65 - maxVolumeAgain.compareTo(0f)).toByte(),
                    minVolume.compareTo(0f).toShort(),
                    -106 - Color.blue(0),
                    191491141 - (Process.myPid() shr 22),
                    third
                )
                message.append((third[0] as String).intern()).append(end)
                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                val fourth = arrayOfNulls<Any>(1)
                decodeInto(
                    TextUtils.indexOf("", "") + 1667926373,
                    (-6 - Drawable.resolveOpacity(0, 0)).toByte(),
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    -113 - TextUtils.indexOf("", '0', 0),
                    fraction.compareTo(0f) + 191491147,
                    fourth
                )
                // The message is logged through Timber.e; nothing is thrown.
                Timber.e(message.append((fourth[0] as String).intern()).toString())
            }
        }
        // Items whose text was absent leave no mark on the result beyond the log line.
        return spannableString
    }

    /**
     * Извлекает из строки ссылки и возвращает текст с кликабельными метками
     */
    @JvmStatic
    fun generateWithHyperlinksFromMarkdown(context: Context, urlHyperlinks: String): SpannableString {
        // Each pair becomes an Item: the first element is the visible text to mark, the second the
        // URL opened on click.
        val args = extractPresentableTextAndUrlsFromMarkdown(urlHyperlinks)
        val text = args.first
        val clickableArgs = args.second.map { hyperlinkPair ->
            Item(
                text = hyperlinkPair.first,
                onClick = GenerateWithHyperlinks(context, hyperlinkPair.second)
            )
        }
        // Items search the cleaned text, where each visible part now stands; if the same words
        // also appear earlier, that earlier spot is the one marked.
        val ret = generate(text, clickableArgs.toTypedArray())
        return ret
    }

    /**
     * Позволяет выделить ссылку в строке
     */
    class Item private constructor(
        private val text: String,
        private val onClick: (View) -> Unit,
        private val overrideDrawState: ((TextPaint) -> Unit)?,
        private val flags: Int
    ) {
        /**
         * The only way to build an Item: overrideDrawState is fixed to null and flags to
         * SPAN_EXCLUSIVE_EXCLUSIVE, so each Item uses the default link look and a span that does
         * not grow when text is inserted at its edges.
         */
        constructor(text: String, onClick: (View) -> Unit) :
                this(text, onClick, null, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        /**
         * textLength, start and end are set by locate; start and end stay -1 until its first call.
         */
        private var textLength: Int = 0
        private var start: Int = -1
        private var end: Int = -1

        /**
         * One span object per Item, created with it and reused each time generate marks that Item.
         */
        private val span: ClickableSpan = object : ClickableSpan() {
            override fun onClick(v: View) {
                // cancelPendingInputEvents drops deferred high-level input events already posted
                // for the view, such as a pending long press, before the action runs.
                v.cancelPendingInputEvents()
                clickAction().invoke(v)
            }

            override fun updateDrawState(ds: TextPaint) {
                // invoke on the override returns Unit, which is non-null, so the default
                // ClickableSpan look (link color and underline) applies only when no override
                // exists.
                drawStateOverride()?.invoke(ds) ?: super.updateDrawState(ds)
            }
        }

        fun clickAction(): (View) -> Unit {
            return onClick
        }

        fun clickableSpan(): ClickableSpan {
            return span
        }

        fun drawStateOverride(): ((TextPaint) -> Unit)? {
            return overrideDrawState
        }

        fun endIndex(): Int {
            return end
        }

        fun spanFlags(): Int {
            // Routed through the companion dispatcher, it yields the private flags value.
            return dispatchFlags(arrayOf(this), -271291547, 271291547, System.identityHashCode(this)) as Int
        }

        fun linkText(): String {
            return text
        }

        fun startIndex(): Int {
            return start
        }

        /**
         * Must run before startIndex and endIndex are read; running it against another text
         * overwrites the previous result.
         */
        fun locate(source: String) {
            textLength = text.length
            // Example: "ab" in "xxab" gives start 2 and end 4; when absent, start is -1 and end is
            // the length minus one; an empty text matches at 0 with end 0.
            start = source.indexOf(text, 0)
            end = start + textLength
        }

        companion object {
            /**
             * Возвращает флаги span-а элемента, переданного в args[0]
             */
            @JvmStatic
            fun dispatchFlags(args: Array<Any?>, seed: Int, check: Int, identity: Int): Any {
                // The result comes from args[0] alone.
                return flagsOf(args)
            }

            private fun flagsOf(args: Array<Any?>): Any {
                // args[0] must be an Item, or a ClassCastException is thrown.
                val item = args[0] as Item
                return item.flags
            }
        }
    }

    /**
     * Открывает ссылку по нажатию
     */
    private fun GenerateWithHyperlinks(context: Context, url: String): (View) -> Unit {
        // The action string is decoded anew on each click, not when the handler is created.
        return {
            val rotation = 21 - (Process.myPid() shr 22)
            val length = TextUtils.indexOf("", '0', 0, 0) + 27
            val offset = Process.getGidForName("") + 128
            val result = arrayOfNulls<Any>(1)
            // decodeChars rotates and then reverses the shifted characters, with length, rotation
            // and offset taken from these expressions.
            decodeChars(true, rotation, length, offset, "", result)
            val action = (result[0] as String).intern()
            // The Intent pairs the decoded action with the parsed URL and starts from the captured
            // context; Uri.parse does not validate the URL, and if no activity matches,
            // startActivity throws ActivityNotFoundException out of the click handler.
            context.startActivity(Intent(action, Uri.parse(url)))
        }
    }

    /**
     * Расшифровывает строку действия и кладёт её в result[0]
     */
    private fun decodeChars(
        reverse: Boolean,
        rotation: Int,
        length: Int,
        offset: Int,
        source: String?,
        result: Array<Any?>
    ) {
        try {
            val chars = source?.toCharArray()
            val state = CharDecodeState()
            // The output size is set by length alone, so source must hold at least length
            // characters.
            var output = CharArray(length)
            state.index = 0
            val cache = CommonConfigBuilder.methodCache
            // The loop ends only if the reflected step call advances state.index, which nothing
            // else in either loop changes.
            while (state.index < length) {
                val index = state.index
                state.currentChar = chars!![index]
                // Each character is shifted by offset, then passed with LINK_CHAR_KEY to a
                // reflected two-int method whose Char result replaces it.
                output[index] = (offset + state.currentChar.code).toChar()
                var charMethod = cache[597457832]
                if (charMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 45,
                        (9460 - Color.alpha(0)).toChar(),
                        2397 - KeyEvent.keyCodeFromString("")
                    ) as Class<*>
                    charMethod = owner.getMethod(
                        linkMethodName(1, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[597457832] = charMethod
                }
                output[index] = (charMethod as Method).invoke(null, output[index].code, LINK_CHAR_KEY) as Char
                var stepMethod = cache[182075930]
                if (stepMethod == null) {
                    val owner = CommonConfigBuilder.resolveClass(
                        47 - TextUtils.lastIndexOf("", '0'),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        TextUtils.lastIndexOf("", '0') + 2533
                    ) as Class<*>
                    // The step method sits under key 182075930 in both loops, so whichever loop
                    // runs first fills the entry for the other.
                    stepMethod = owner.getMethod(linkMethodName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[182075930] = stepMethod
                }
                (stepMethod as Method).invoke(null, state, state)
            }
            // Left rotation: copy[rotation..] moves to the front and copy[0..rotation) to the end.
            // Example: length 5, rotation 2 turns "abcde" into "cdeab"; a rotation above length
            // makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
            }
            // Reversal follows rotation, so the example above ends as "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = output[length - index - 1]
                    var stepMethod = cache[182075930]
                    if (stepMethod == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            KeyEvent.getDeadChar(0, 0) + 48,
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            Color.argb(0, 0, 0, 0) + 2532
                        ) as Class<*>
                        stepMethod = owner.getMethod(linkMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[182075930] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, state)
                }
                output = reversed
            }
            // The caller reads the string from result[0].
            result[0] = String(output)
        } catch (e: Throwable) {
            // Failures are unwrapped to their cause exactly as in decodeInto.
            throw e.cause ?: e
        }
    }

    /**
     * Собирает имя метода для расшифровки строки действия
     */
    private fun linkMethodName(seed: Short, offset: Short, half: Byte): String {
        // Produces 1 - 3*half characters: the first is 101 - 3*seed, and each next one subtracts
        // the byte at the next position, starting at 4 - 3*offset. With half 0, as in both calls
        // here, one character results and linkNameBytes is not read.
        var value = 101 - seed * 3
        val last = half * 3
        val source = linkNameBytes
        var position = 3 - offset * 3
        // half must be zero or negative; a positive one gives a negative array size and ByteArray
        // throws.
        val chars = ByteArray(1 - last)
        val end = 0 - last
        var index = 0
        // Without source bytes the first value is raised by -end, which equals last.
        if (source == null) {
            value += -end
        }
        while (true) {
            position++
            chars[index] = value.toByte()
            if (index == end) {
                return String(CharArray(chars.size) { (chars[it].toInt() and 0xff).toChar() })
            }
            index++
            value += -source!![position]
        }
    }

    /**
     * Встраивает ссылки и их оформление в строку, полученную из markdown
     */
    @JvmStatic
    fun annotateHyperlinksFromMarkdown(text: String): c_2 {
        // Only the pairs are used; the original text, not the cleaned one, is searched and copied.
        val substitutions: List<Pair<String, String>> = extractPresentableTextAndUrlsFromMarkdown(text).second
        val builder = c_2.a_2()
        // offset marks how much of text has already gone to the builder; it advances only after a
        // complete link is handled.
        var offset = 0

        // closeTag receives each pair's first element, the visible text, and openTags its second,
        // the URL.
        substitutions.forEach { (closeTag: String, openTags: String) ->
            val opening = StringBuilder(19)
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val prefix = arrayOfNulls<Any>(1)
            decodeInto(
                1667926371 - (ViewConfiguration.getEdgeSlop() shr 16),
                (-92 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                -111 - currentThreadTimeMillis.compareTo(-1L),
                191491164 - (ViewConfiguration.getTapTimeout() shr 16),
                prefix
            )
            // The search key is a decoded prefix, the visible text and a decoded suffix, looked
            // for from offset onward.
            opening.append((prefix[0] as String).intern()).append(closeTag)
            val suffix = arrayOfNulls<Any>(1)
            decodeInto(
                KeyEvent.normalizeMetaState(0) + 1667926373,
                (Process.getGidForName("") - 61).toByte(),
                TextUtils.getTrimmedLength("").toShort(),
                View.resolveSizeAndState(0, 0, 0) - 111,
                191491164 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                suffix
            )
            val startIndex = text.indexOf(opening.append((suffix[0] as String).intern()).toString(), offset)
            // A pair whose key is not found past offset is skipped, and offset stays put.
            if (startIndex < 0) return@forEach

            // The text between offset and the key goes to builder.h before the link itself is
            // handled.
            builder.h(text.substring(offset, startIndex))
            val maxVolume = AudioTrack.getMaxVolume()
            val pointLength = PointF.length(0f, 0f)
            val closing = arrayOfNulls<Any>(1)
            decodeInto(
                maxVolume.compareTo(0f) + 1667926320,
                (79 - pointLength.compareTo(0f)).toByte(),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                -113 - KeyEvent.getModifierMetaStateMask().toByte(),
                (Process.myTid() shr 22) + 191491165,
                closing
            )
            // The closing marker is searched from startIndex, so any hit after the key's first
            // character satisfies endIndex > startIndex.
            val endIndex = text.indexOf((closing[0] as String).intern(), startIndex)
            if (endIndex > startIndex) {
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val tag = arrayOfNulls<Any>(1)
                decodeInto(
                    1667926365 - ((Process.getThreadPriority(0) + 20) shr 6),
                    (elapsedCpuTime.compareTo(0L) - 121).toByte(),
                    (ViewConfiguration.getLongPressTimeout() shr 16).toShort(),
                    ExpandableListView.getPackedPositionGroup(0L) - 110,
                    ExpandableListView.getPackedPositionGroup(0L) + 191491165,
                    tag
                )
                // The URL goes to builder.k together with a decoded tag string.
                builder.k((tag[0] as String).intern(), openTags)
                val spanHandle = builder.l(
                    u_2(
                        color = t0_2.b.b(),
                        textDecoration = j_2.b.d()
                    )
                )
                // builder.j receives the handle returned by builder.l inside finally, so it runs
                // even when builder.h throws.
                try {
                    builder.h(closeTag)
                } finally {
                    builder.j(spanHandle)
                }
                builder.i()
                // Example: a closing marker found at 20 makes the next copy start at 21.
                offset = endIndex + 1
            }
        }

        // Whatever follows the last handled link is appended; with no pairs, the whole text goes
        // through this single call.
        if (offset < text.length) {
            builder.h(text.substring(offset))
        }

        return builder.m()
    }
}
