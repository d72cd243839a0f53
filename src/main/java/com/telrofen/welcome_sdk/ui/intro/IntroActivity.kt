/*
 * Shows the intro screen, where the user must tick each consent item from a list of IntroChecks
 * before continuing, unless the SDK config lets them continue without consent. start puts the list
 * into the launching Intent, and safeOnCreate reads it back, turning each item into a localized
 * title for a checkbox list whose toggles drive the Continue button's enabled state. The result
 * goes to IncodeWelcome's introBus: SUCCESS on continue, or USER_CANCELLED from the exit callback,
 * each followed by finish(). The companion's private helpers build the extra key and reflective
 * method names at runtime, caching resolved Method objects in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.DecodeConfig
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import java.lang.reflect.Method
import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Supplies the module and screen name that BaseActivity and the EventUtils calls use to tag events
 * sent from this screen.
 */
class IntroActivity : BaseActivity() {

    override val module = Modules.INTRO
    override val screenName = ScreenName.INTRO

    /**
     * Pixel value read once in safeOnCreate and used by the item decoration for every row.
     */
    private var itemPadding = 0
    /**
     * Copied from the SDK config in safeOnCreate; when true, the button is enabled no matter what
     * is ticked.
     */
    private var continueWithoutConsent = false
    /**
     * One flag per consent item, indexed like the adapter positions, so toggleItem can flip an
     * entry directly by position.
     */
    private lateinit var checked: BooleanArray
    private lateinit var binding: OnboardSdkActivityIntroBinding

    /**
     * Back goes through BaseActivity.handleExit with onExitDialogClick as the callback, so a
     * cancel result is reported instead of a silent close.
     */
    override fun onBackPressed() {
        handleExit(::onExitDialogClick)
    }

    /**
     * Builds the list and button state; it relies on BaseActivity's setup from super.safeOnCreate,
     * such as repo, being done first.
     */
    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventUtils.sendEvent(repo, Event.INTRO, module)

        val keyHolder = arrayOfNulls<Any>(1)
        decodeString("", Color.blue(0) + 12671, keyHolder)
        // start stores the list under the key from decodeShiftedString, so this lookup finds it
        // only if decodeString yields the same key; a missing extra becomes an empty list rather
        // than a crash.
        @Suppress("UNCHECKED_CAST")
        val extra = intent.getSerializableExtra((keyHolder[0] as String).intern()) as ArrayList<IntroChecks>?
            ?: ArrayList<IntroChecks>()

        // Sized to the list so positions from the adapter map one-to-one onto flags.
        checked = BooleanArray(extra.size)
        checked.fill(false)

        // Titles are resolved in list order, so title i, checked[i] and adapter position i all
        // refer to the same IntroChecks item.
        val checkedTitles: Array<String?> = arrayOfNulls(extra.size).also { titles ->
            extra.indices.forEach { index ->
                titles[index] = resources.getString(extra[index].introCheckResId)
            }
        }

        itemPadding = resources.getDimensionPixelSize(ResourceIds.dimen.onboard_sdk_user_consent_list_item_top_padding)
        binding.recyclerView.setHasFixedSize(true)
        // Adds top padding to every row and bottom padding only to the last one; with 3 titles,
        // only position 2 gets both.
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = itemPadding
                if (parent.getChildAdapterPosition(view) == checkedTitles.size - 1) {
                    outRect.bottom = itemPadding
                }
            }
        })
        // The adapter calls toggleItem with the row position on each tap.
        binding.recyclerView.adapter = CheckboxRecyclerViewAdapter(checkedTitles, ::toggleItem)

        continueWithoutConsent = IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        // Starts enabled only when consent may be skipped, since no item is ticked yet; with an
        // empty list and no skip allowed, toggleItem never runs and the button stays disabled.
        binding.continueButton.isEnabled = continueWithoutConsent

        binding.continueButton.setOnClickListener(::onContinueClick)
    }

    /**
     * Sends the close event, then publishes USER_CANCELLED before finishing, so subscribers learn
     * the result before the screen goes away.
     */
    private fun onExitDialogClick(dialog: DialogInterface, which: Int) {
        EventUtils.sendEvent(repo, Event.CLOSE_INTRO, module)
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
        finish()
    }

    private fun onContinueClick(view: View) {
        proceed()
    }

    private fun toggleItem(view: View, position: Int) {
        checked[position] = !checked[position]

        // Recomputed on each toggle; with 2 items and only one ticked, the button is enabled only
        // if skipping consent is allowed.
        binding.continueButton.isEnabled = continueWithoutConsent || allChecked()
    }

    /**
     * Returns true for an empty array, since all() has nothing to fail on.
     */
    private fun allChecked(): Boolean {
        return checked.all { it }
    }

    private fun proceed() {
        // Guards the button first so a quick second tap cannot send the continue event or SUCCESS
        // twice.
        binding.continueButton.preventDoubleClick()

        EventUtils.sendContinueEvent(repo, this)

        finishWithSuccess()
    }

    private fun finishWithSuccess() {
        // SUCCESS is published before finish() so the result is delivered while the activity still
        // exists.
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)

        finish()
    }

    companion object {
        /**
         * XORed with a second constant in decodeString to get the mask applied to each transformed
         * value.
         */
        private const val DECODE_SEED = 6258753901374208324L
        /**
         * Passed as the second argument to the per-character transform in decodeShiftedString.
         */
        private const val CHAR_KEY = -778713646

        /**
         * Read by decodeMethodName; a null value switches it to its fallback start position and
         * value.
         */
        private var methodNameBytes: ByteArray? = byteArrayOf()
        private var shiftedMethodNameBytes: ByteArray? = byteArrayOf()

        @JvmStatic
        fun start(context: Context, introChecks: ArrayList<IntroChecks>) {
            val intent = Intent(context, IntroActivity::class.java)
            val keyHolder = arrayOfNulls<Any>(1)
            decodeShiftedString(
                true,
                Color.red(0) + 16,
                Color.blue(0) + 16,
                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 243,
                "",
                keyHolder
            )
            intent.putExtra((keyHolder[0] as String).intern(), introChecks)
            context.startActivity(intent)
        }

        // Decodes an obfuscated string through reflective helpers; the result is stored in out[0].
        private fun decodeString(encoded: String, key: Int, out: Array<Any?>) {
            // Decodes in two passes: the first turns each char into a long through a reflective
            // transform and masks it, and the second narrows each long back to a char; config
            // carries the key and the running index shared with the reflective calls.
            val chars = encoded.toCharArray()
            val config = DecodeConfig()
            config.key = key
            val length = chars.size
            val values = LongArray(length)
            config.index = 0
            try {
                // Nothing in this loop body changes config.index except the advance method, so the
                // loop relies on that call to move forward.
                while (config.index < chars.size) {
                    val index = config.index
                    val cache = CommonConfigBuilder.methodCache
                    // Looks up the transform by a fixed cache key and resolves it through
                    // reflection only on a miss, so later calls reuse the same Method.
                    var transform = cache[-889751658]
                    if (transform == null) {
                        transform = (CommonConfigBuilder.resolveClass(
                            71 - ExpandableListView.getPackedPositionGroup(0L),
                            Color.argb(0, 0, 0, 0).toChar(),
                            ViewConfiguration.getScrollDefaultDelay() shr 16
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache.put(-889751658, transform)
                    }
                    val transformed = (transform as Method).invoke(null, chars[index].code, config, config) as Long
                    // The same mask is applied to every position, so output differences come only
                    // from the transform's results.
                    values[index] = transformed xor (DECODE_SEED xor 0x7924f04176545a52L)

                    var advance = cache[-693219838]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            ImageFormat.getBitsPerPixel(0) + 88,
                            KeyEvent.keyCodeFromString("").toChar(),
                            View.MeasureSpec.getSize(0) + 955
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-693219838, advance)
                    }
                    (advance as Method).invoke(null, config, config)
                }

                // The second pass rereads the values array filled above and keeps the low 16 bits
                // of each long as a char.
                val result = CharArray(length)
                config.index = 0
                while (config.index < chars.size) {
                    val index = config.index
                    result[index] = values[index].toInt().toChar()
                    val cache = CommonConfigBuilder.methodCache
                    var advance = cache[-693219838]
                    if (advance == null) {
                        val owner = CommonConfigBuilder.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 87,
                            View.MeasureSpec.getSize(0).toChar(),
                            955 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(-693219838, advance)
                    }
                    (advance as Method).invoke(null, config, config)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps helper exceptions, so the cause is rethrown to surface the
                // helper's own exception rather than the reflective wrapper.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string, optionally rotated by shift and reversed; the result is stored in out[0].
        private fun decodeShiftedString(
            reverse: Boolean,
            shift: Int,
            length: Int,
            offset: Int,
            encoded: String,
            out: Array<Any?>
        ) {
            // Requires encoded to have at least length chars and shift to be no greater than
            // length, or the indexing and array copies throw.
            val chars = encoded.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            try {
                while (state.index < length) {
                    val index = state.index
                    // Each char gets offset added and then passes through the transform with
                    // CHAR_KEY; the stored char is the transform's return value.
                    state.current = chars[index]
                    result[index] = (offset + state.current.code).toChar()
                    val cache = CommonConfigBuilder.methodCache
                    var transform = cache[597457832]
                    if (transform == null) {
                        val classId = TextUtils.lastIndexOf("", '0') + 46
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = CommonConfigBuilder.resolveClass(
                            classId,
                            (elapsedCpuTime.compareTo(0L) + 9459).toChar(),
                            2396 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        transform = owner.getMethod(
                            decodeShiftedMethodName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(597457832, transform)
                    }
                    // The transform is resolved once under its cache key and takes the char code
                    // and CHAR_KEY as two ints.
                    result[index] = (transform as Method).invoke(null, result[index].code, CHAR_KEY) as Char

                    var advance = cache[182075930]
                    if (advance == null) {
                        val classId = SystemClock.elapsedRealtime().compareTo(0L) + 47
                        val owner = CommonConfigBuilder.resolveClass(
                            classId,
                            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
                            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 2532
                        ) as Class<*>
                        advance = owner.getMethod(decodeShiftedMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache.put(182075930, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                }

                // Rotates left by shift: for "ABCDE" with shift 2, copy[2..5) fills result[0..3)
                // and copy[0..2) fills result[3..5), giving "CDEAB".
                if (shift > 0) {
                    state.shift = shift
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                    System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                }

                // Reversal runs after rotation, so "CDEAB" becomes "BAEDC"; like the first loop,
                // it relies on the advance call to move state.index.
                if (reverse) {
                    val reversed = CharArray(length)
                    state.index = 0
                    while (state.index < length) {
                        val index = state.index
                        reversed[index] = result[length - index - 1]
                        val cache = CommonConfigBuilder.methodCache
                        var advance = cache[182075930]
                        if (advance == null) {
                            val classId = MotionEvent.axisFromString("") + 49
                            val owner = CommonConfigBuilder.resolveClass(
                                classId,
                                AudioTrack.getMinVolume().compareTo(0.0f).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 2532
                            ) as Class<*>
                            advance = owner.getMethod(decodeShiftedMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache.put(182075930, advance)
                        }
                        (advance as Method).invoke(null, state, state)
                    }
                    result = reversed
                }

                out[0] = String(result)
            } catch (e: Throwable) {
                // Unwraps the reflective exception the same way decodeString does.
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from methodNameBytes.
        private fun decodeMethodName(first: Int, second: Int, third: Int): String {
            // first scales both the output length and the last index, second lowers the starting
            // value and third moves the start position; with first and second both 0, bytes holds
            // one entry and the table is never read.
            var value = 105 - second * 4
            val scaled = first * 3
            val table = methodNameBytes
            var position = 4 - third * 3
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // With no table, the start position and value are shifted so the name is built from
            // different inputs.
            if (table == null) {
                position++
                value += last
            }
            // Each step stores the current value, then adds the next table byte, so every char
            // after the first is a running sum.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Bytes are masked to 0..255 so negative bytes become chars in that range
                    // instead of being sign-extended.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                index++
                val next = table!![position]
                position++
                value += next
            }
        }

        // Builds a reflective method name from shiftedMethodNameBytes.
        private fun decodeShiftedMethodName(first: Int, second: Int, third: Int): String {
            // Mirrors decodeMethodName but subtracts each table byte from the running value; third
            // lowers the starting value by 3, so the (0,0,1) and (0,0,0) calls return different
            // names.
            var position = 4 - first * 4
            val scaled = second * 4
            var value = 101 - third * 3
            val table = shiftedMethodNameBytes
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            // Without a table, the starting value is derived from position and last instead of the
            // fixed base.
            if (table == null) {
                value = -position + last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                // Reached only when more than one char is requested, which needs second to be
                // negative.
                val next = table!![position]
                position++
                value = -next + value
            }
        }
    }
}
