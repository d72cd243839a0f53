/*
 * Shows a full-screen notice that biometric data was cleared, reusing the promote dialog's layout
 * with the action button hidden. Its text comes only from string resources. Its one button just
 * closes the dialog and reports nothing back.
 */
package com.cylanix.android.awwebview.biometrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cylanix.android.awwebview.R

internal class BiometricsFailedDialog : DialogFragment() {
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var ctaButton: Button
    private lateinit var dismissButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.styled_full_screen_dialog, null)
        title = rootView.findViewById(R.id.title)
        subtitle = rootView.findViewById(R.id.subtitle)
        dismissButton = rootView.findViewById(R.id.dismiss)
        ctaButton = rootView.findViewById(R.id.cta)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE removes the action button from layout, so it takes no space and cannot be tapped,
        // leaving dismiss as the only way out.
        ctaButton.visibility = View.GONE

        dismissButton.setOnClickListener {
            dismiss()
        }

        title.text = getString(R.string.aw_webview_dialog_biometric_clear_title)

        subtitle.text = getString(R.string.aw_webview_dialog_biometric_clear_message)

        dismissButton.text = getString(R.string.aw_webview_dialog_biometric_clear_dismiss)
    }

    companion object
}
