/*
 * Shows a full-screen dialog asking the user to accept or decline a biometric promotion, and
 * reports the choice to an IBiometricUseCase. Text and the namespace/credentials pair are read
 * from fragment arguments in onCreate, views are bound in onCreateView, and listeners and text are
 * applied in onViewCreated. The use case is held only in a field, so setUseCase must be called
 * before the user acts; a recreated fragment has none until it is set again, and clicks then just
 * close the dialog.
 */
package com.cylanix.android.awwebview.biometrics

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cylanix.android.awwebview.R

internal class BiometricPromoteDialog: DialogFragment() {
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var ctaButton: Button
    private lateinit var dismissButton: Button

    private var useCase: IBiometricUseCase? = null
    private var titleDialog: String? = null
    private var messageDialog: String? = null
    private var okButtonDialog: String? = null
    private var cancelButtonDialog: String? = null
    private var credentials: String? = null
    private var namespace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleDialog = arguments?.getString("titleDialog")
        messageDialog = arguments?.getString("messageDialog")
        okButtonDialog = arguments?.getString("okButtonDialog")
        cancelButtonDialog = arguments?.getString("cancelButtonDialog")
        credentials = arguments?.getString("credentials")
        namespace = arguments?.getString("namespace")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = layoutInflater.inflate(R.layout.styled_full_screen_dialog, null)
        title = rootView.findViewById(R.id.title)
        subtitle = rootView.findViewById(R.id.subtitle)
        ctaButton = rootView.findViewById(R.id.cta)
        dismissButton = rootView.findViewById(R.id.dismiss)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ctaButton.setOnClickListener {
            // Local copies let the mutable fields smart-cast to non-null; if either argument is
            // missing, nothing is reported and the dialog just closes.
            val namespace = namespace
            val credentials = credentials
            if (namespace != null && credentials != null) {
                useCase?.promotionAccepted(namespace, credentials)
            }
            dismiss()
        }

        // DialogFragment.dismiss() does not trigger onCancel, so the decline is reported once,
        // here, not twice.
        dismissButton.setOnClickListener {
            useCase?.promotionDeclined()
            dismiss()
        }

        // Each text falls back to a string resource when its argument is absent, e.g. no
        // "titleDialog" argument shows the default promote title.
        title.text = titleDialog ?: 
            getString(R.string.aw_webview_dialog_biometric_promote_title)

        subtitle.text = messageDialog ?:
            getString(R.string.aw_webview_dialog_biometric_promote_message)

        ctaButton.text = okButtonDialog ?:
            getString(R.string.aw_webview_dialog_biometric_promote_positive)

        dismissButton.text = cancelButtonDialog ?: 
            getString(R.string.aw_webview_dialog_biometric_promote_dismiss)
    }

    /**
     * Back or outside-tap cancel reports the same decline as the dismiss button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        useCase?.promotionDeclined()
    }

    fun setUseCase(useCase: IBiometricUseCase?) {
        this.useCase = useCase
    }

    companion object
}
