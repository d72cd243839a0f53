/*
 * Asks the user whether to update, using a title and message passed in through buildWith as
 * fragment arguments. The positive button posts StartUpdateEvent and the negative button posts
 * DismissUpdate, each before dismissing; the neutral button only dismisses. Back press and outside
 * taps are disabled, so one of these buttons must close the dialog.
 */
package com.cylanix.sportsbook.updates.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.DialogDownloadUpdateBinding
import com.cylanix.sportsbook.updates.DismissUpdate
import com.cylanix.sportsbook.updates.StartUpdateEvent

class UpdateDialogFragment : BaseDialogFragment() {
    private var title: String? = null
    private var message: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values are read from arguments, which the fragment manager restores when the fragment is
        // recreated.
        title = arguments?.getString(EXTRA_TITLE)
        message = arguments?.getString(EXTRA_MESSAGE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        with(inflatedViewBinder as DialogDownloadUpdateBinding) {
            downloadDialogNeutral.setOnClickListener { dismiss() }
            downloadDialogTitle.text = title
            downloadDialogMessage.text = message
            downloadDialogPositive.setText(R.string.update_dialog_positive)
            downloadDialogNegative.visibility = View.VISIBLE
            downloadDialogNegative.setText(R.string.update_dialog_negative)
            downloadDialogPositive.setOnClickListener {
                bus.post(StartUpdateEvent)
                dismiss()
            }
            downloadDialogNegative.setOnClickListener {
                bus.post(DismissUpdate)
                dismiss()
            }
        }
    }

    /**
     * Shows the dialog under the fixed tag "UpdateTag" and returns this same fragment.
     */
    fun show(manager: FragmentManager): DialogFragment {
        show(manager, "UpdateTag")
        return this
    }

    override fun viewBinder(inflater: LayoutInflater) =
            DialogDownloadUpdateBinding.inflate(inflater)

    companion object {

        @JvmStatic
        fun buildWith(title: String?, message: String?): UpdateDialogFragment {
            val fragment = UpdateDialogFragment()
            val args = Bundle()
            args.putString(EXTRA_TITLE, title)
            args.putString(EXTRA_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }

        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_TITLE = "title"
    }
}
