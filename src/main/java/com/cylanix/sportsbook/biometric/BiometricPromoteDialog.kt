/*
 * Shows a full-screen dialog that asks the user to enable biometric login. Its text comes from the
 * fragment arguments, or from string resources when an argument is missing. onCreate reads the
 * arguments into fields before onViewCreated applies them to the views. The confirm button posts a
 * SUCCESS result carrying the credential and namespace on the event bus. The dismiss button posts
 * DECLINED with only the result. Both buttons then close the dialog.
 */
package com.cylanix.sportsbook.biometric

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.arch.behaviours.ContentView
import com.cylanix.sportsbook.R

@ContentView(R.layout.styled_full_screen_dialog)
class BiometricPromoteDialog : BaseDialogFragment() {

    companion object {

    }

    private var titleDialog: String? = null
    private var messageDialog: String? = null
    private var okButtonDialog: String? = null
    private var cancelButtonDialog: String? = null
    private var credential: String? = null
    private var nameSpace: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribes this fragment to the shared event bus as soon as it is created.
        bus.register(this)
        titleDialog = arguments?.getString("titleDialog")
        messageDialog = arguments?.getString("messageDialog")
        okButtonDialog = arguments?.getString("okButtonDialog")
        cancelButtonDialog = arguments?.getString("cancelButtonDialog")
        // The argument key is "credentials" (plural), while the field is named credential.
        credential = arguments?.getString("credentials")
        nameSpace = arguments?.getString("nameSpace")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe call means no listener is attached if the layout has no cta button.
        requireView().findViewById<Button>(R.id.cta)?.let {
            it.setOnClickListener(
                View.OnClickListener {
                    // The credential and namespace read in onCreate travel with the SUCCESS
                    // result, so listeners receive them only on acceptance.
                    bus.post(
                        BiometricAuthPromoteWriteDataResult(
                            PromoteBiometricResult.SUCCESS,
                            credential,
                            nameSpace
                        )
                    )
                    dismiss()
                })
        }
        requireView().findViewById<Button>(R.id.dismiss)?.let {
            it.setOnClickListener(
                View.OnClickListener {
                    // Only the result is passed here, so listeners must not rely on credential or
                    // namespace for DECLINED.
                    bus.post(
                        BiometricAuthPromoteWriteDataResult(
                            PromoteBiometricResult.DECLINED
                        )
                    )
                    dismiss()
                })
        }
        requireView().findViewById<TextView>(R.id.title).let {
            // A null argument falls back to the default resource text, for example when the caller
            // sets no "titleDialog".
            it.text = titleDialog ?: getString(R.string.dialog_biometric_promote_title)
        }
        requireView().findViewById<TextView>(R.id.subtitle).let {
            it.text = messageDialog ?: getString(R.string.dialog_biometric_promote_message)
        }
        requireView().findViewById<Button>(R.id.cta).let {
            it.text = okButtonDialog ?: getString(R.string.dialog_biometric_promote_positive)
        }
        requireView().findViewById<Button>(R.id.dismiss).let {
            it.text = cancelButtonDialog ?: getString(R.string.dialog_biometric_promote_dismiss)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
