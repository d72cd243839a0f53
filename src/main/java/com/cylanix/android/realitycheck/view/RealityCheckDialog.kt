package com.cylanix.android.realitycheck.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * The reality check alert: title, message and one dismiss button, read from the arguments that
 * RealityCheckSDK.getRealityCheckAlertDialog sets.
 */
class RealityCheckDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("realityCheckTitle"))
            .setMessage(args.getString("realityCheckMessage"))
            .setPositiveButton(args.getString("realityCheckDismissText")) { _, _ -> dismiss() }
            .create()
    }
}
