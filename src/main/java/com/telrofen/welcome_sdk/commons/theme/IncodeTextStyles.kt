/*
 * Builds and holds the twenty-five Compose text styles of a theme. create derives every style from
 * one default TextStyle that carries the body color and text font family, then overrides size,
 * weight and letter spacing, and for some roles the family, color or underline. toTypography hands
 * h2 to Material3, and three getters reach private styles through dispatch, whose integer selector
 * picks the field. toString interleaves the styles with text pieces from decrypt and decryptStyle,
 * which read keys, masks and tables that the companion init block sets before anything in the
 * companion runs. equals and hashCode both cover all twenty-five fields in constructor order, so
 * equal instances hash alike.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.CommonConfigBuilder
import com.telrofen.welcome_sdk.StyleDecoderState
import java.lang.reflect.Method

/**
 * Private fields here are still read by equals, hashCode and toString, and label, h5Invert and
 * paragraphMedium are also exposed through the dispatch getters. Adding or removing a field means
 * updating create, equals, hashCode and toString together.
 */
class IncodeTextStyles(
    private val d1: TextStyle,
    private val d2: TextStyle,
    private val h1: TextStyle,
    val h2: TextStyle,
    val h2Invert: TextStyle,
    val h3: TextStyle,
    private val h4: TextStyle,
    val h5: TextStyle,
    private val h5Invert: TextStyle,
    val h5Secondary: TextStyle,
    val buttonDefault: TextStyle,
    val buttonDefaultU: TextStyle,
    private val label: TextStyle,
    private val inputNumber: TextStyle,
    private val input: TextStyle,
    val paragraphSmall: TextStyle,
    private val paragraphSmallBold: TextStyle,
    private val paragraphMedium: TextStyle,
    private val paragraphMediumBold: TextStyle,
    val feedbackBig: TextStyle,
    private val feedbackSmall: TextStyle,
    private val linkSmall: TextStyle,
    private val linkSmallBold: TextStyle,
    private val linkMedium: TextStyle,
    private val linkMediumBold: TextStyle,
){

    /**
     * Only displayLarge is passed, so every other Material3 slot keeps the Typography
     * constructor's default rather than any style of this class.
     */
    fun toTypography(): Typography =
        Typography(
            displayLarge = h2,
        )

    /**
     * The selector is 457448363 + (-457448363) = 0, which matches no branch of dispatch and so
     * falls to h5InvertOf. The identity hash passed as seed does not change the result.
     */
    fun getH5Invert(): TextStyle = dispatch(arrayOf(this), 457448363, -457448363, System.identityHashCode(this)) as TextStyle

    /**
     * 788730686 + (-788730685) = 1 selects the initStatics branch, which returns label.
     */
    fun getLabel(): TextStyle = dispatch(arrayOf(this), 788730686, -788730685, System.identityHashCode(this)) as TextStyle

    /**
     * 1862073920 + (-1862073918) = 2 selects the branch that reads paragraphMedium directly.
     */
    fun getParagraphMedium(): TextStyle = dispatch(arrayOf(this), 1862073920, -1862073918, System.identityHashCode(this)) as TextStyle

    override fun toString(): String {
        // Twenty-six text pieces alternate with the twenty-five styles: one piece before each
        // style and a last one after linkMediumBold, following the constructor order of the
        // fields.
        val builder = StringBuilder(716)
        // Each piece comes back through a one-element array that the decoder fills. Both decoders
        // write out[0] as their final step, so the cast to String succeeds whenever they return
        // normally, and any exception they throw leaves toString unchanged.
        val part1 = arrayOfNulls<Any>(1)
        decrypt("", ViewConfiguration.getWindowTouchSlop() shr 8, part1)
        // intern returns the pooled instance of the piece; the appended text is the same either
        // way.
        builder.append((part1[0] as String).intern()).append(d1)
        val part2 = arrayOfNulls<Any>(1)
        decrypt("", View.getDefaultSize(0, 0), part2)
        builder.append((part2[0] as String).intern()).append(d2)
        val part3 = arrayOfNulls<Any>(1)
        // decryptStyle takes, in order, a length input, a byte mask, a first-character input, a
        // short delta and a table offset; each argument here is a constant adjusted by the result
        // of a platform call.
        decryptStyle(
            TextUtils.indexOf("", '0', 0, 0) - 13,
            TextUtils.indexOf("", "").toByte(),
            -272244432 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (TextUtils.indexOf("", "", 0) - 110).toShort(),
            -1336128878 - (ViewConfiguration.getScrollBarSize() shr 8),
            part3,
        )
        builder.append((part3[0] as String).intern()).append(h1)
        val part4 = arrayOfNulls<Any>(1)
        decryptStyle(
            TextUtils.indexOf("", "") - 14,
            TextUtils.getOffsetBefore("", 0).toByte(),
            TextUtils.indexOf("", "") - 272244432,
            (-102 - Process.getGidForName("")).toShort(),
            -1336128874 - TextUtils.indexOf("", '0'),
            part4,
        )
        builder.append((part4[0] as String).intern()).append(h2)
        val part5 = arrayOfNulls<Any>(1)
        decrypt("", ViewConfiguration.getFadingEdgeLength() shr 16, part5)
        builder.append((part5[0] as String).intern()).append(h2Invert)
        val part6 = arrayOfNulls<Any>(1)
        decrypt("", 48 - AndroidCharacter.getMirror('0').code, part6)
        builder.append((part6[0] as String).intern()).append(h3)
        val part7 = arrayOfNulls<Any>(1)
        decryptStyle(
            Color.red(0) - 14,
            View.getDefaultSize(0, 0).toByte(),
            -272244432 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            (12 - Color.green(0)).toShort(),
            -1336128868 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            part7,
        )
        builder.append((part7[0] as String).intern()).append(h4)
        val part8 = arrayOfNulls<Any>(1)
        // signOf turns the Double from convertQuartSecToDecDegrees into -1, 0 or 1 before it
        // becomes the size argument.
        decrypt("", signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)), part8)
        builder.append((part8[0] as String).intern()).append(h5)
        val part9 = arrayOfNulls<Any>(1)
        decryptStyle(
            View.combineMeasuredStates(0, 0) - 14,
            ExpandableListView.getPackedPositionGroup(0L).toByte(),
            -272244432 - View.resolveSizeAndState(0, 0, 0),
            (-21 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toShort(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 1336128863,
            part9,
        )
        builder.append((part9[0] as String).intern()).append(h5Invert)
        val part10 = arrayOfNulls<Any>(1)
        decryptStyle(
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 14,
            (-1 - ImageFormat.getBitsPerPixel(0)).toByte(),
            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) - 272244433,
            (-128 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
            -1336128851 - Process.getElapsedCpuTime().compareTo(0L),
            part10,
        )
        builder.append((part10[0] as String).intern()).append(h5Secondary)
        val part11 = arrayOfNulls<Any>(1)
        decryptStyle(
            -14 - TextUtils.indexOf("", ""),
            (ImageFormat.getBitsPerPixel(0) + 1).toByte(),
            View.resolveSizeAndState(0, 0, 0) - 272244432,
            (-128 - View.resolveSizeAndState(0, 0, 0)).toShort(),
            -1336128837 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
            part11,
        )
        builder.append((part11[0] as String).intern()).append(buttonDefault)
        val part12 = arrayOfNulls<Any>(1)
        decryptStyle(
            -14 - View.combineMeasuredStates(0, 0),
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toByte(),
            Color.green(0) - 272244432,
            (-41 - TextUtils.getCapsMode("", 0, 0)).toShort(),
            SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1336128823,
            part12,
        )
        builder.append((part12[0] as String).intern()).append(buttonDefaultU)
        val part13 = arrayOfNulls<Any>(1)
        decrypt("", Color.alpha(0), part13)
        builder.append((part13[0] as String).intern()).append(label)
        val part14 = arrayOfNulls<Any>(1)
        decryptStyle(
            KeyEvent.normalizeMetaState(0) - 14,
            (ViewConfiguration.getWindowTouchSlop() shr 8).toByte(),
            SystemClock.elapsedRealtime().compareTo(0L) - 272244433,
            (-9 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toShort(),
            -1336128805 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            part14,
        )
        builder.append((part14[0] as String).intern()).append(inputNumber)
        val part15 = arrayOfNulls<Any>(1)
        // decrypt's second argument is handed on to CharDecoderState.prepare as its size.
        decrypt("", -1 - MotionEvent.axisFromString(""), part15)
        builder.append((part15[0] as String).intern()).append(input)
        val part16 = arrayOfNulls<Any>(1)
        decrypt("", ViewConfiguration.getKeyRepeatDelay() shr 16, part16)
        builder.append((part16[0] as String).intern()).append(paragraphSmall)
        val part17 = arrayOfNulls<Any>(1)
        decrypt("", View.MeasureSpec.getSize(0), part17)
        builder.append((part17[0] as String).intern()).append(paragraphSmallBold)
        val part18 = arrayOfNulls<Any>(1)
        decryptStyle(
            -14 - TextUtils.indexOf("", "", 0, 0),
            View.getDefaultSize(0, 0).toByte(),
            -272244432 - TextUtils.getOffsetAfter("", 0),
            (19 - ImageFormat.getBitsPerPixel(0)).toShort(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) - 1336128791,
            part18,
        )
        builder.append((part18[0] as String).intern()).append(paragraphMedium)
        val part19 = arrayOfNulls<Any>(1)
        decrypt("", ViewConfiguration.getLongPressTimeout() shr 16, part19)
        builder.append((part19[0] as String).intern()).append(paragraphMediumBold)
        val part20 = arrayOfNulls<Any>(1)
        decryptStyle(
            signOf(TypedValue.complexToFraction(0, 0.0f, 0.0f)) - 14,
            TextUtils.indexOf("", "").toByte(),
            SystemClock.uptimeMillis().compareTo(0L) - 272244433,
            (ExpandableListView.getPackedPositionGroup(0L) - 123).toShort(),
            -1336128772 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            part20,
        )
        builder.append((part20[0] as String).intern()).append(feedbackBig)
        val part21 = arrayOfNulls<Any>(1)
        decryptStyle(
            -14 - (ViewConfiguration.getPressedStateDuration() shr 16),
            Color.red(0).toByte(),
            -272244432 - Drawable.resolveOpacity(0, 0),
            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 97).toShort(),
            -1336128759 - View.resolveSize(0, 0),
            part21,
        )
        builder.append((part21[0] as String).intern()).append(feedbackSmall)
        val part22 = arrayOfNulls<Any>(1)
        decrypt("", ViewConfiguration.getJumpTapTimeout() shr 16, part22)
        builder.append((part22[0] as String).intern()).append(linkSmall)
        val part23 = arrayOfNulls<Any>(1)
        decryptStyle(
            Color.rgb(0, 0, 0) + 16777202,
            (Process.getElapsedCpuTime().compareTo(0L) - 1).toByte(),
            -272244432 - Drawable.resolveOpacity(0, 0),
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2).toShort(),
            MotionEvent.axisFromString("") - 1336128742,
            part23,
        )
        builder.append((part23[0] as String).intern()).append(linkSmallBold)
        val part24 = arrayOfNulls<Any>(1)
        decrypt("", SystemClock.elapsedRealtime().compareTo(0L) - 1, part24)
        builder.append((part24[0] as String).intern()).append(linkMedium)
        val part25 = arrayOfNulls<Any>(1)
        decrypt("", Process.myTid() shr 22, part25)
        builder.append((part25[0] as String).intern()).append(linkMediumBold)
        val part26 = arrayOfNulls<Any>(1)
        decryptStyle(
            View.MeasureSpec.getSize(0) - 14,
            TextUtils.getTrimmedLength("").toByte(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 272244435,
            (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 26).toShort(),
            View.MeasureSpec.getMode(0) - 1336128727,
            part26,
        )
        // The last piece has no style after it, and the builder's full text is the return value.
        return builder.append((part26[0] as String).intern()).toString()
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, in constructor
     * order; Int overflow wraps silently, which a hash tolerates. Because equals compares exactly
     * these fields, equal instances always produce the same hash.
     */
    override fun hashCode(): Int = ((((((((((((((((((((((((d1.hashCode() * 31 + d2.hashCode()) * 31
        + h1.hashCode()) * 31 + h2.hashCode()) * 31 + h2Invert.hashCode()) * 31
        + h3.hashCode()) * 31 + h4.hashCode()) * 31 + h5.hashCode()) * 31
        + h5Invert.hashCode()) * 31 + h5Secondary.hashCode()) * 31
        + buttonDefault.hashCode()) * 31 + buttonDefaultU.hashCode()) * 31
        + label.hashCode()) * 31 + inputNumber.hashCode()) * 31 + input.hashCode()) * 31
        + paragraphSmall.hashCode()) * 31 + paragraphSmallBold.hashCode()) * 31
        + paragraphMedium.hashCode()) * 31 + paragraphMediumBold.hashCode()) * 31
        + feedbackBig.hashCode()) * 31 + feedbackSmall.hashCode()) * 31
        + linkSmall.hashCode()) * 31 + linkSmallBold.hashCode()) * 31
        + linkMedium.hashCode()) * 31 + linkMediumBold.hashCode())

    override fun equals(other: Any?): Boolean {
        // An instance equals itself without any field comparison.
        if (this === other) {
            return true
        }
        // Null and every other type fail here, so the field checks below only see
        // IncodeTextStyles.
        if (other !is IncodeTextStyles) {
            return false
        }
        val styles = other as IncodeTextStyles
        // Fields are compared with TextStyle equality in constructor order, returning false at the
        // first difference; all twenty-five must match for true.
        if (d1 != styles.d1) {
            return false
        }
        if (d2 != styles.d2) {
            return false
        }
        if (h1 != styles.h1) {
            return false
        }
        if (h2 != styles.h2) {
            return false
        }
        if (h2Invert != styles.h2Invert) {
            return false
        }
        if (h3 != styles.h3) {
            return false
        }
        if (h4 != styles.h4) {
            return false
        }
        if (h5 != styles.h5) {
            return false
        }
        if (h5Invert != styles.h5Invert) {
            return false
        }
        if (h5Secondary != styles.h5Secondary) {
            return false
        }
        if (buttonDefault != styles.buttonDefault) {
            return false
        }
        if (buttonDefaultU != styles.buttonDefaultU) {
            return false
        }
        if (label != styles.label) {
            return false
        }
        if (inputNumber != styles.inputNumber) {
            return false
        }
        if (input != styles.input) {
            return false
        }
        if (paragraphSmall != styles.paragraphSmall) {
            return false
        }
        if (paragraphSmallBold != styles.paragraphSmallBold) {
            return false
        }
        if (paragraphMedium != styles.paragraphMedium) {
            return false
        }
        if (paragraphMediumBold != styles.paragraphMediumBold) {
            return false
        }
        if (feedbackBig != styles.feedbackBig) {
            return false
        }
        if (feedbackSmall != styles.feedbackSmall) {
            return false
        }
        if (linkSmall != styles.linkSmall) {
            return false
        }
        if (linkSmallBold != styles.linkSmallBold) {
            return false
        }
        if (linkMedium != styles.linkMedium) {
            return false
        }
        return linkMediumBold == styles.linkMediumBold
    }

    /**
     * Companion state is shared by every instance; the keys and tables are assigned once from
     * init, and nothing in this class writes them afterwards.
     */
    companion object {

        /**
         * These masks are xored with keys before use: CHAR_KEY_MASK with keyLong for prepare,
         * STYLE_KEY_MASK with table entries, keyInt1 and keyInt3 in decryptStyle. After toInt,
         * only the low thirty-two bits of STYLE_KEY_MASK affect a result.
         */
        private const val CHAR_KEY_MASK = -0x71ddf7b3f1878c1bL

        private const val STYLE_KEY_MASK = 0x8c09094e0b97869L

        /**
         * Read by decodeMethodName for every character after the first; assigned by
         * initMethodNames.
         */
        private var methodNameBytes: ByteArray? = null

        private var methodNameSeed = 0

        /**
         * keyLong feeds prepare's key and is the third argument of each per-character call in
         * decrypt; keyInt1, keyInt2 and keyInt3 feed decryptStyle's length lookup, first character
         * and table position.
         */
        private var keyLong = 0L

        private var keyInt1 = 0

        private var keyInt2 = 0

        private var keyInt3 = 0

        /**
         * In decryptStyle byteTable takes precedence; shortTable is read only when byteTable is
         * null.
         */
        private var byteTable: ByteArray? = null

        private var shortTable: ShortArray? = null

        /**
         * Runs on first use of the companion, so the fields that decrypt, decryptStyle and
         * decodeMethodName read are set before any of them can run.
         */
        init {
            initMethodNames()
            languageCodes()
        }

        /**
         * TextStyle is immutable, so each copy below is an independent value and the returned
         * instance shares nothing that can change with the config or scheme.
         */
        fun create(themeConfig: IncodeThemeConfig, colorScheme: IncodeColorScheme): IncodeTextStyles {
            // A style that sets no color of its own keeps textBodyPrimary, and one that sets no
            // fontFamily keeps the text family.
            val typographyDefault = TextStyle.Default.copy(
                color = colorScheme.textBodyPrimary,
                fontFamily = themeConfig.typography.family.text,
            )

            // Only d1 and d2 switch to the display family. h2Invert and h5Invert take
            // textBodyInvert, h5Secondary takes textBodySecondary, and the four link styles take
            // linkTextDefault with an underline, as buttonDefaultU also underlines. Sizes come
            // from IncodeTypefaceTokens; weights and letter spacing come from the theme config.
            return IncodeTextStyles(
                // Display
                d1 = typographyDefault.copy(
                    fontFamily = themeConfig.typography.family.display,
                    fontSize = IncodeTypefaceTokens.Size80,
                    fontWeight = themeConfig.typography.fontWeight.extraBold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                d2 = typographyDefault.copy(
                    fontFamily = themeConfig.typography.family.display,
                    fontSize = IncodeTypefaceTokens.Size48,
                    fontWeight = themeConfig.typography.fontWeight.extraBold,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),
                // Header
                h1 = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size32,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.large,
                ),
                h2 = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),
                h2Invert = typographyDefault.copy(
                    color = colorScheme.textBodyInvert,
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.large,
                ),
                h3 = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size20,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                h4 = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                h5 = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                h5Invert = typographyDefault.copy(
                    color = colorScheme.textBodyInvert,
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                h5Secondary = typographyDefault.copy(
                    color = colorScheme.textBodySecondary,
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),

                // Button
                buttonDefault = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),
                buttonDefaultU = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size16,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                    textDecoration = TextDecoration.Underline,
                ),

                // Auxiliary
                label = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),
                inputNumber = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size26,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),
                input = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.none,
                ),

                // Paragraph
                paragraphSmall = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = themeConfig.typography.fontWeight.regular,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                paragraphSmallBold = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                paragraphMedium = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = themeConfig.typography.fontWeight.regular,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                paragraphMediumBold = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = themeConfig.typography.fontWeight.extraBold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                feedbackBig = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size24,
                    fontWeight = themeConfig.typography.fontWeight.extraBold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                feedbackSmall = typographyDefault.copy(
                    fontSize = IncodeTypefaceTokens.Size18,
                    fontWeight = themeConfig.typography.fontWeight.extraBold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                ),
                linkSmall = typographyDefault.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = themeConfig.typography.fontWeight.regular,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkSmallBold = typographyDefault.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size12,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkMedium = typographyDefault.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = themeConfig.typography.fontWeight.medium,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
                linkMediumBold = typographyDefault.copy(
                    color = colorScheme.linkTextDefault,
                    fontSize = IncodeTypefaceTokens.Size14,
                    fontWeight = themeConfig.typography.fontWeight.bold,
                    letterSpacing = themeConfig.typography.letterSpacing.medium,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }

        /**
         * Returns one of the styles of args[0]; the selector works out to first + second.
         */
        @JvmStatic
        fun dispatch(args: Array<Any>, first: Int, second: Int, seed: Int): Any {
            // The complements feed bitwise terms whose weighted sum cancels seed at every bit,
            // leaving first + second modulo 2^32.
            val notSeed = seed.inv()
            val notSeedOrFirst = notSeed or first
            val notSecond = second.inv()
            val notFirst = first.inv()
            // At one bit position with first, second and seed all 1, the terms give -51 + 53 + 0 -
            // 52 + 52 = 2, which is 1 + 1. With only seed set, the third and fourth terms give 52
            // - 52 = 0. Each of the eight bit combinations checks out the same way, so seed never
            // changes the selector.
            val selector = first * -51 + second * 53 + (notSeedOrFirst or second).inv() * 52 +
                (notSeedOrFirst.inv() or ((notSecond or first).inv() or (notSecond or notSeed).inv())) * -52 +
                ((notFirst or second).inv() or (notSeed or notFirst).inv()) * 52
            // Selector 1 returns label, 2 returns paragraphMedium, and every other value, 0
            // included, returns h5Invert. args[0] must be an IncodeTextStyles, or the cast in the
            // chosen branch throws ClassCastException.
            return when (selector) {
                1 -> initStatics(args)
                2 -> (args[0] as IncodeTextStyles).paragraphMedium
                else -> h5InvertOf(args)
            }
        }

        /**
         * NaN is neither above nor equal to zero, so it maps to -1; -0.0f equals 0.0f and maps to
         * 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * Same mapping for Double results such as convertQuartSecToDecDegrees.
         */
        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Decodes the encoded characters of [str] and stores the resulting text in out[0].
         */
        private fun decrypt(str: String?, size: Int, out: Array<Any?>) {
            // A null str gives null chars, which is passed to prepare as is.
            val chars = str?.toCharArray()
            val cursor = CharDecoderState()
            // The array prepare returns is both read and overwritten in place by the loop.
            val decoded = CharDecoderState.prepare(keyLong xor CHAR_KEY_MASK, chars, size)
            // Positions 0 to 3 hold a repeating key and are never rewritten; decoding starts right
            // after them.
            cursor.index = 4
            while (cursor.index < decoded.size) {
                val index = cursor.index
                // offset is the position within the output text, counted from its first character.
                cursor.offset = index - 4
                // Each char is xored with one of the four leading key chars, chosen by position
                // modulo 4; position 9 uses decoded[1] and position 12 uses decoded[0].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val offset = (index - 4).toLong()
                val key = keyLong
                decoded[index] = try {
                    // The Method is resolved once per cache key and reused afterwards. On a miss
                    // the class comes from resolveClass, and the method must take three primitive
                    // longs.
                    var method = CommonConfigBuilder.methodCache.get(-1815179041)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            79 - TextUtils.getTrimmedLength(""),
                            (48234 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            445 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                        )
                        CommonConfigBuilder.methodCache.put(-1815179041, method)
                    }
                    (method as Method).invoke(null, mixed, offset, key) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // cause is rethrown to surface the original. A lookup failure with no cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                // Nothing else in the loop changes cursor.index, so the loop advances and ends
                // only through this call updating the cursor it receives.
                try {
                    var method = CommonConfigBuilder.methodCache.get(-510646515)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            ExpandableListView.getPackedPositionType(0L) + 87,
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toChar(),
                            signOf(ViewConfiguration.getScrollFriction()) + 954,
                        ) as Class<*>
                        // With first 0, decodeMethodName yields a one-character name; the method
                        // must take two Object parameters.
                        method = type.getMethod(decodeMethodName(0, 0, 6), Any::class.java, Any::class.java)
                        CommonConfigBuilder.methodCache.put(-510646515, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are left out of the result. If the array holds fewer than four
            // chars, the count is negative and the String constructor throws.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        /**
         * Builds a text from the byte or short table and stores it in out[0].
         */
        private fun decryptStyle(lengthInput: Int, mask: Byte, firstCharInput: Int, delta: Short, offset: Int, out: Array<Any?>) {
            // The cursor carries position, previous, current and count across the reflective
            // first-character call and the loop.
            val cursor = StyleDecoderState()
            val builder = StringBuilder()
            // The first lookup maps lengthInput and keyInt1 to a length; -1 means the length must
            // instead be read from a table.
            var length: Int = try {
                var method = CommonConfigBuilder.methodCache.get(-1293342587)
                if (method == null) {
                    val type = CommonConfigBuilder.resolveClass(
                        39 - View.resolveSize(0, 0),
                        (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 17519).toChar(),
                        Color.argb(0, 0, 0, 0) + 1993,
                    ) as Class<*>
                    method = type.getMethod(
                        decodeMethodName(0, 0, 0x37),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    CommonConfigBuilder.methodCache.put(-1293342587, method)
                }
                (method as Method).invoke(null, lengthInput, keyInt1) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // lengthFound is 0 only for -1. lengthCorrection is its inverse and later adds 1 to
            // the start position when a table supplied the length.
            val lengthFound = if (length == -1) 0 else 1
            val lengthCorrection = lengthFound xor 1
            // Replaces the -1 with a length read from byteTable, or from shortTable when byteTable
            // is null.
            if (lengthFound == 0) {
                var table = byteTable
                if (table != null) {
                    // Each entry of byteTable goes through the reflective single-int call into a
                    // new array of the same size, one call per byte; the length read below still
                    // indexes byteTable itself.
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        decodedTable[position] = try {
                            var method = CommonConfigBuilder.methodCache.get(-987807742)
                            if (method == null) {
                                val type = CommonConfigBuilder.resolveClass(
                                    SystemClock.uptimeMillis().compareTo(0L) + 78,
                                    (Color.alpha(0) + 11005).toChar(),
                                    TextUtils.getCapsMode("", 0, 0) + 1579,
                                ) as Class<*>
                                method = type.getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                                CommonConfigBuilder.methodCache.put(-987807742, method)
                            }
                            (method as Method).invoke(null, table[position].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decodedTable
                }
                if (table != null) {
                    val staticTable = byteTable
                    // The index into byteTable comes from the same lookup used for the length,
                    // here applied to offset and keyInt3.
                    val index: Int = try {
                        var method = CommonConfigBuilder.methodCache.get(-1293342587)
                        if (method == null) {
                            val type = CommonConfigBuilder.resolveClass(
                                39 - (ViewConfiguration.getTouchSlop() shr 8),
                                (ImageFormat.getBitsPerPixel(0) + 17521).toChar(),
                                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1992,
                            ) as Class<*>
                            method = type.getMethod(
                                decodeMethodName(0, 0, 0x37),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            CommonConfigBuilder.methodCache.put(-1293342587, method)
                        }
                        (method as Method).invoke(null, offset, keyInt3) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The entry and keyInt1 are each xored with STYLE_KEY_MASK, summed and
                    // narrowed to a byte. This length therefore lies in -128..127, and a value of
                    // zero or below leads to a result with no characters.
                    length = ((staticTable!![index].toLong() xor STYLE_KEY_MASK).toInt().toByte() +
                        (keyInt1.toLong() xor STYLE_KEY_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path indexes shortTable directly at offset plus the masked
                    // keyInt3, and narrows to a short, giving -32768..32767.
                    length = ((shortTable!![offset + (keyInt3.toLong() xor STYLE_KEY_MASK).toInt()].toLong() xor STYLE_KEY_MASK).toInt().toShort() +
                        (keyInt1.toLong() xor STYLE_KEY_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, so out[0] receives a string with no
            // characters.
            if (length > 0) {
                // The loop reads length - 1 entries while stepping position down by one, so the
                // last entry read sits at offset + masked keyInt3 + lengthCorrection. For length 5
                // with correction 0, the reads cover four slots from that base plus 3 down to the
                // base.
                cursor.position = offset + length - 2 + (keyInt3.toLong() xor STYLE_KEY_MASK).toInt() + lengthCorrection
                // Builds the first character from firstCharInput and keyInt2. The call must leave
                // that character in cursor.current, which is appended to the returned builder and
                // becomes previous.
                val firstCharBuilder = try {
                    var method = CommonConfigBuilder.methodCache.get(1823500468)
                    if (method == null) {
                        val type = CommonConfigBuilder.resolveClass(
                            SystemClock.uptimeMillis().compareTo(0L) + 31,
                            (1 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                            2157 - TextUtils.getCapsMode("", 0, 0),
                        ) as Class<*>
                        method = type.getMethod(
                            decodeMethodName(0, 0, 0x33),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        CommonConfigBuilder.methodCache.put(1823500468, method)
                    }
                    (method as Method).invoke(null, cursor, firstCharInput, keyInt2, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstCharBuilder as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                // This masked copy only decides hasByteTable; the loop below reads byteTable and
                // applies STYLE_KEY_MASK itself.
                var table = byteTable
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (position in table.indices) {
                        decodedTable[position] = (table[position].toLong() xor STYLE_KEY_MASK).toInt().toByte()
                    }
                    table = decodedTable
                }
                val hasByteTable = table != null
                cursor.count = 1
                // Each further character is the previous code plus a step: the masked entry plus
                // delta, narrowed, then xored with mask. With a previous code of 100 and a step of
                // 5, the next code is 105, so each entry encodes a difference from the character
                // before.
                while (cursor.count < length) {
                    if (hasByteTable) {
                        // On the byte path, value + delta is narrowed to a byte before the xor,
                        // and mask.toInt sign-extends a negative mask.
                        val value = (byteTable!![cursor.position--].toLong() xor STYLE_KEY_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + delta).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![cursor.position--].toLong() xor STYLE_KEY_MASK).toInt().toShort()
                        // On the short path the sum is narrowed to a short, which allows steps
                        // beyond the byte range.
                        cursor.current = (cursor.previous.code + ((value + delta).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // Reached on every normal return, including when length is zero or below.
            out[0] = builder.toString()
        }

        /**
         * Sets keyLong and the three int keys that decrypt and decryptStyle read. It also assigns
         * byteTable, which sends decryptStyle down its byte paths; shortTable is not assigned
         * here.
         */
        private fun languageCodes() {
            keyLong = 7685714821680438597L
            keyInt3 = -1357198073
            keyInt1 = -524715932
            keyInt2 = -259823979
            byteTable = byteArrayOf()
        }

        /**
         * Assigns the bytes that decodeMethodName reads after the first character, together with
         * methodNameSeed.
         */
        private fun initMethodNames() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 146
        }

        /**
         * Builds a reflective method name from [methodNameBytes].
         */
        private fun decodeMethodName(first: Int, start: Int, last: Int): String {
            // Source reads begin at start * 4 + 4, so for start 0 they begin at position 4.
            var index = start * 4 + 4
            val source = methodNameBytes
            val scaled = first * 3
            // The first output byte is 122 - last. When source is null it is first raised by
            // index, and index then advances.
            var value = 122 - last
            // The result holds 1 - 3 * first bytes: first 0 gives one byte and returns on the
            // first pass, first -1 gives four. A positive first makes the size negative and throws
            // NegativeArraySizeException.
            val result = ByteArray(1 - scaled)
            val end = 0 - scaled
            var position = -1
            if (source == null) {
                value = index + value
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == end) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // Every later byte is the previous value plus the next source byte, so the source
                // stores differences. A null source reaches this line only when first is negative,
                // and the !! then throws.
                value += source!![index]
                index++
            }
        }

        /**
         * Reached for selector 1; it returns args[0]'s label style and assigns nothing.
         */
        private fun initStatics(args: Array<Any>): Any {
            return (args[0] as IncodeTextStyles).label
        }

        /**
         * Default branch of dispatch, returning args[0]'s h5Invert style.
         */
        private fun h5InvertOf(args: Array<Any>): Any {
            return (args[0] as IncodeTextStyles).h5Invert
        }
    }
}
