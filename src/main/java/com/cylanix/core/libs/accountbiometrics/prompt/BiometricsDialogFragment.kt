/*
 * Shows a full-width dialog inviting the user to use biometrics. Its texts come from the
 * BiometricAlertData given to create, and each one falls back to a string resource when that field
 * is null or blank. Clicks go to the hosting Context only if it implements
 * OnButtonClickedListener. A button click reports once, clears the listener and dismisses; any
 * other dismissal reports a negative click.
 */
package com.cylanix.core.libs.accountbiometrics.prompt

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.cylanix.core.libs.accountbiometrics.R
import com.cylanix.core.libs.accountbiometrics.model.BiometricAlertData

/**
 * A Dialog Fragment to promote that the user can use biometrics for this app.
 */
internal class BiometricsDialogFragment : DialogFragment() {

    interface OnButtonClickedListener {
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
    }
    private var listener: OnButtonClickedListener? = null

    companion object {
        private const val ARGUMENTS_ALERT_DATA_KEY = "ALERT_DATA_KEY"

        /**
         * The alert data goes into the arguments bundle as a Serializable, so it is restored when
         * the system recreates the fragment.
         */
        fun create(alertData: BiometricAlertData): BiometricsDialogFragment {
            return BiometricsDialogFragment().apply {
                arguments = bundleOf(
                    ARGUMENTS_ALERT_DATA_KEY to alertData
                )
            }
        }
    }

    /**
     * Read again from arguments on each access. API 33 and later use the typed getSerializable,
     * while older versions cast, so the result is null if the entry is absent or of another type.
     */
    private val alertData: BiometricAlertData?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(ARGUMENTS_ALERT_DATA_KEY, BiometricAlertData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable(ARGUMENTS_ALERT_DATA_KEY) as? BiometricAlertData
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, listener stays null and the buttons only
        // dismiss.
        listener = context as? OnButtonClickedListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_biometrics_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The attributes are changed and then assigned back so the new width and height apply to
        // the window: full screen width, height fitted to the content.
        val params: WindowManager.LayoutParams? = dialog?.window?.attributes
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a title that is null, empty or only spaces shows the resource string; any other
        // title is shown as given.
        val promoteTitle = R.string.account_biometrics_dialog_promote_title
        this.view?.findViewById<TextView>(R.id.biometrics_dialog_title)?.text =
            alertData?.title.takeUnless { it.isNullOrBlank() } ?: getString(promoteTitle)

        val promoteMessage = R.string.account_biometrics_dialog_promote_message
        this.view?.findViewById<TextView>(R.id.biometrics_dialog_message)?.text =
            alertData?.description.takeUnless { it.isNullOrBlank() } ?: getString(promoteMessage)

        val promotePositive = R.string.account_biometrics_dialog_promote_positive
        this.view?.findViewById<TextView>(R.id.biometrics_dialog_positive_button)?.text =
            alertData?.positiveButton.takeUnless { it.isNullOrBlank() }
                ?: getString(promotePositive)

        val promoteDismiss = R.string.account_biometrics_dialog_promote_dismiss
        this.view?.findViewById<TextView>(R.id.biometrics_dialog_negative_button)?.text =
            alertData?.negativeButton.takeUnless { it.isNullOrBlank() }
                ?: getString(promoteDismiss)

        view.findViewById<Button>(R.id.biometrics_dialog_positive_button)?.apply {
            setOnClickListener {
                listener?.onPositiveButtonClicked()
                // Cleared before dismiss() so that onDismiss does not report a second, negative
                // click.
                listener = null
                dismiss()
            }
            // The button is hidden unless isPositiveButtonVisible is true; missing alert data also
            // hides it.
            visibility = if (alertData?.isPositiveButtonVisible == true) View.VISIBLE else View.GONE
        }

        view.findViewById<Button>(R.id.biometrics_dialog_negative_button)?.setOnClickListener {
            listener?.onNegativeButtonClicked()
            listener = null
            dismiss()
        }
    }

    /**
     * Back press, outside touch or any other dismissal reports a negative click. After a button
     * click or onDetach the listener is already null, so nothing is reported twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onNegativeButtonClicked()
    }
}
