/*
 * Shows a full-screen update prompt whose message and button labels come from fragment arguments.
 * The update button dismisses the dialog and posts StartUpdateEvent on the bus; the dismiss button
 * dismisses it and posts DismissDeprecationDialog. The supported flag decides how the user can
 * leave without updating.
 */
package com.cylanix.sportsbook.updates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding

class DeprecationDialog : BaseDialogFragment() {

    /**
     * Null only when the fragment has no arguments, because Bundle.getBoolean returns false for a
     * missing key.
     */
    private var supported: Boolean? = null
    private var messageText: String? = null
    private var updateTitle: String? = null
    private var cancelTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
        supported = arguments?.getBoolean(EXTRA_SUPPORTED)
        messageText = arguments?.getString(EXTRA_MESSAGE_TEXT)
        updateTitle = arguments?.getString(EXTRA_UPDATE_TITLE)
        cancelTitle = arguments?.getString(EXTRA_CANCEL_TITLE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps never close the dialog, whatever supported holds.
        dialog?.setCanceledOnTouchOutside(false)

        with (inflatedViewBinder as StyledFullScreenDialogBinding) {
            cta.setOnClickListener {
                dismiss()
                bus.post(StartUpdateEvent)
            }

            dismiss.setOnClickListener {
                dismiss()
                bus.post(DismissDeprecationDialog)
            }

            // A null flag counts as cancelable, so back press closes the dialog unless supported
            // is false.
            isCancelable = supported ?: true

            title.setText(R.string.dialog_deprecation_update_available)
            subtitle.setText(messageText)
            cta.setText(updateTitle)
            dismiss.setText(cancelTitle)
            // Hidden unless supported is exactly true. A null flag hides the button yet keeps back
            // press working, while false removes both ways out.
            dismiss.isGone = supported != true
        }
    }

    override fun viewBinder(inflater: LayoutInflater) =
        StyledFullScreenDialogBinding.inflate(inflater)

    companion object {
        private const val EXTRA_SUPPORTED = "supported"
        private const val EXTRA_MESSAGE_TEXT = "messageText"
        private const val EXTRA_UPDATE_TITLE = "updateTitle"
        private const val EXTRA_CANCEL_TITLE = "cancelTitle"
    }
}
