/*
 * Shows a full-screen blocking dialog with a fixed title, a fixed message and a single dismiss
 * button, while the layout's second button stays hidden. Tapping dismiss posts
 * DismissGameVelveTecBlockDialog and then CloseGamePopup on the bus, so listeners are told to
 * close both this dialog and the game popup.
 */
package com.cylanix.sportsbook.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.sportsbook.R
import com.cylanix.sportsbook.databinding.StyledFullScreenDialogBinding
import com.cylanix.sportsbook.events.CloseGamePopup
import com.cylanix.sportsbook.events.DismissGameVelveTecBlockDialog

/**
 * Dialog alerting the user that they've been blocked by geo comply from accessing the casino game popup.
 */
class CasinoGameVelveTecBlockDialog : BaseDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside touches do not cancel the dialog, so the dismiss button is the path that posts
        // both close events.
        dialog?.setCanceledOnTouchOutside(false)

        // The cast succeeds only if inflatedViewBinder holds the StyledFullScreenDialogBinding
        // that viewBinder creates.
        val dialogBinding = this.inflatedViewBinder as StyledFullScreenDialogBinding

        dialogBinding.title.text = getString(R.string.dialog_casino_game_block_title)
        dialogBinding.subtitle.text = getString(R.string.dialog_casino_game_block_message)

        val cta = dialogBinding.cta
        cta.visibility = View.GONE

        val dismiss = dialogBinding.dismiss
        dismiss.text = getString(R.string.dialog_casino_game_block_cta)
        dismiss.setOnClickListener {
            bus.post(DismissGameVelveTecBlockDialog)
            bus.post(CloseGamePopup)
        }
    }

    //region View Binding

    override fun viewBinder(inflater: LayoutInflater): StyledFullScreenDialogBinding {
        return StyledFullScreenDialogBinding.inflate(inflater)
    }

    //endregion

    companion object {
        val TAG = CasinoGameVelveTecBlockDialog::class.java.simpleName
    }
}
