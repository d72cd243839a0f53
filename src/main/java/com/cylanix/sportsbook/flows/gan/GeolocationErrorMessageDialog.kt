/*
 * Full-screen dialog that shows a GeoLocationFailedErrorMessage: the title and HTML message when
 * present, a CTA enabled only for retry, and a dismiss button. Create it through newInstance so
 * errorMessage is set before onViewCreated reads it; reading the lateinit field unset throws.
 */
package com.cylanix.sportsbook.flows.gan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.api.docs.GeoLocationFailedErrorMessage
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

class GeolocationErrorMessageDialog : BaseDialogFragment() {
    private lateinit var errorMessage: GeoLocationFailedErrorMessage
    /**
     * Any object; it is posted on the bus unchanged when the CTA is tapped, and nothing is posted
     * when it is null.
     */
    private var ctaOnClickEvent: Any? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (inflatedViewBinder as StyledFullScreenDialogBinding).run {
            errorMessage.title?.let { title.text = it }
            errorMessage.message?.let {
                subtitle.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
            }

            cta.apply {
                errorMessage.ctaText?.let { text = it }
                // A null or false retry both leave the CTA disabled.
                isEnabled = errorMessage.retry == true
                setOnClickListener {
                    ctaOnClickEvent?.let { bus.post(it) }
                    // Dismisses after posting, so the dialog closes whether or not an event was
                    // sent.
                    dismiss()
                }
            }
            dismiss.apply {
                text = getString(R.string.geolocation_failed_dialog_dismiss_label)
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    companion object {
        fun newInstance(errorMessage: GeoLocationFailedErrorMessage, ctaOnClickEvent: Any?) =
            GeolocationErrorMessageDialog().also {
                it.errorMessage = errorMessage
                it.ctaOnClickEvent = ctaOnClickEvent
            }
    }
}
