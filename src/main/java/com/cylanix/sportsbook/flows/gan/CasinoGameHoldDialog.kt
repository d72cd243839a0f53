/*
 * Full-screen dialog with a fixed casino game hold title and message; it hides the primary button
 * and uses the dismiss button to post DismissGameHoldDialog on the bus.
 */
package com.cylanix.sportsbook.flows.gan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.events.DismissGameHoldDialog

class CasinoGameHoldDialog : BaseDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (inflatedViewBinder as StyledFullScreenDialogBinding).apply {
            title.text = getString(R.string.dialog_gan_casino_game_hold_title)
            subtitle.text = getString(R.string.dialog_gan_casino_game_hold_message)

            // Only one action is offered, and it sits on the secondary button.
            cta.isVisible = false
            dismiss.apply {
                text = getString(R.string.dialog_gan_casino_game_hold_cta)
                // The listener does not call dismiss(), so closing the dialog depends on whatever
                // handles this event.
                setOnClickListener { bus.post(DismissGameHoldDialog) }
            }
        }
    }

    override fun viewBinder(inflater: LayoutInflater): ViewBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    companion object {
        /**
         * Simple class name, usable as a fragment tag.
         */
        val TAG: String = CasinoGameHoldDialog::class.java.simpleName
    }
}
