/*
 * Text view that, outside the layout editor, restyles itself at construction from a theme
 * configuration held by the IncodeWelcome singleton. It first asks the repository whether dynamic
 * styling is available and stops if it is not. Otherwise it matches the XML style= attribute
 * against a fixed set of SDK text styles. When the theme supplies a replacement for that style, it
 * applies the replacement through Paris's style and TextViewCompat.v. It then reads gravity,
 * maxLines and text color from the view's styleable attributes, so those three values override
 * whatever the themed style set. setDrawableTint is independent of this setup.
 */
package com.telrofen.welcome_sdk.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.airbnb.paris.extensions.style
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.R.styleable

@Keep
class IncodeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Skipped when isInEditMode is true, as in layout previews, so the preview gets only what the
     * superclass constructor applied.
     */
    init {
        if (!isInEditMode) {
            initCustomView(attrs)
        }
    }

    private fun initCustomView(
        attrs: AttributeSet?,
    ) {
        // getInstance runs on every non-editor inflation, so the singleton and its repository
        // component must be usable whenever this view is inflated.
        val repository = IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent.incodeRepository

        if (repository.isDynamicStylingAvailable().not()) {
            return
        }

        // A null internalConfig or themeConfiguration skips all restyling, including the XML
        // attribute pass below.
        IncodeWelcome.getInstance().internalConfig?.themeConfiguration?.let { theme->

            when(attrs?.styleAttribute){
                // styleAttribute is the XML style= resource, or 0 when none is set. A null attrs
                // or an unmatched style applies no theme override, but the XML pass below still
                // runs.
                R.style.onboard_sdk_Headline1 ->
                    if(theme.headline1Style != -1){
                        // -1 marks a theme slot with no override; for example headline1Style = -1
                        // leaves the XML style untouched.
                        style(theme.headline1Style)
                        TextViewCompat.v(this,theme.headline1Style)
                    }
                R.style.onboard_sdk_Headline2 ->
                    if(theme.headline2Style != -1){
                        style(theme.headline2Style)
                        TextViewCompat.v(this,theme.headline2Style)
                    }
                R.style.onboard_sdk_Headline3 ->
                    if(theme.headline3Style != -1){
                        // Here .also only orders the second call and changes nothing compared with
                        // the other branches.
                        style(theme.headline3Style).also {
                            TextViewCompat.v(this,theme.headline3Style)
                        }
                    }
                R.style.onboard_sdk_Headline4 ->
                    if(theme.headline4Style != -1){
                        style(theme.headline4Style)
                        TextViewCompat.v(this,theme.headline4Style)
                    }
                R.style.onboard_sdk_BodyBig ->
                    if(theme.bodyBigStyle != -1){
                        style(theme.bodyBigStyle)
                        TextViewCompat.v(this,theme.bodyBigStyle)
                    }
                R.style.onboard_sdk_BodyLead ->
                    if(theme.bodyLeadStyle != -1){
                        style(theme.bodyLeadStyle)
                        TextViewCompat.v(this,theme.bodyLeadStyle)
                    }
                R.style.onboard_sdk_BodyQuote ->
                    if(theme.bodyQuoteStyle != -1){
                        style(theme.bodyQuoteStyle)
                        TextViewCompat.v(this,theme.bodyQuoteStyle)
                    }
                R.style.onboard_sdk_BodyLongText ->
                    if(theme.bodyLongTextStyle != -1){
                        style(theme.bodyLongTextStyle)
                        TextViewCompat.v(this,theme.bodyLongTextStyle)
                    }
                R.style.onboard_sdk_LabelBig ->
                    if(theme.labelBigStyle != -1){
                        style(theme.labelBigStyle)
                        TextViewCompat.v(this,theme.labelBigStyle)
                    }
                R.style.onboard_sdk_LabelSmall ->
                    if(theme.labelSmallStyle != -1){
                        style(theme.labelSmallStyle)
                        TextViewCompat.v(this,theme.labelSmallStyle)
                    }
                R.style.onboard_sdk_BottomSheetItem ->
                    if(theme.bottomSheetItemStyle != -1){
                        style(theme.bottomSheetItemStyle)
                        TextViewCompat.v(this,theme.bottomSheetItemStyle)
                    }
                R.style.onboard_sdk_ScanFeedbackTextBig ->
                    if(theme.scanFeedbackTextBigStyle != -1){
                        style(theme.scanFeedbackTextBigStyle)
                        TextViewCompat.v(this,theme.scanFeedbackTextBigStyle)
                    }
                R.style.onboard_sdk_ScanFeedbackTextSmall ->
                    if(theme.scanFeedbackTextSmallStyle != -1){
                        style(theme.scanFeedbackTextSmallStyle)
                        TextViewCompat.v(this,theme.scanFeedbackTextSmallStyle)
                    }
                R.style.onboard_sdk_ManualCaptureInstructionsText ->
                    if(theme.manualCaptureInstructionsTextStyle != -1){
                        style(theme.manualCaptureInstructionsTextStyle)
                        TextViewCompat.v(this,theme.manualCaptureInstructionsTextStyle)
                    }
                R.style.onboard_sdk_CountdownAnimationText ->
                    if(theme.countdownAnimationTextStyle != -1){
                        style(theme.countdownAnimationTextStyle)
                        TextViewCompat.v(this,theme.countdownAnimationTextStyle)
                    }
            }

            // No default style attribute or resource is passed. setXmlAttributes takes ownership
            // of this TypedArray and recycles it.
            context.theme.obtainStyledAttributes(attrs, styleable.onboard_sdk_IncodeTextView, 0, 0).also {
                setXmlAttributes(it)
            }
        }
    }

    /**
     * Recycles the TypedArray in finally even if a setter throws, so callers must not touch it
     * afterwards.
     */
    private fun setXmlAttributes(typedArray: TypedArray) {
        try {
            // The -1 default and the >= 0 check leave gravity and maxLines unchanged when absent,
            // while a present 0 is still applied.
            typedArray.getInteger(styleable.onboard_sdk_IncodeTextView_android_gravity, -1).takeIf { it >= 0 }?.let {
                gravity = it
            }
            typedArray.getInteger(styleable.onboard_sdk_IncodeTextView_android_maxLines, -1).takeIf { it >= 0 }?.let {
                maxLines = it
            }
            // Colors are often negative ints (opaque black 0xFF000000 is -16777216), so presence
            // is checked with hasValue rather than by sign.
            typedArray.getInteger(styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor, -1)
                .takeIf { typedArray.hasValue(styleable.onboard_sdk_IncodeTextView_onboard_sdk_textColor) }
                ?.let {
                    setTextColor(it)
                }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * SRC_IN keeps each drawable's alpha shape and fills it with colorInt. Empty compound slots
     * (null) are skipped.
     */
    fun setDrawableTint(@ColorInt colorInt: Int) {
        compoundDrawables.forEach { drawable ->
            drawable?.let {
                it.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
