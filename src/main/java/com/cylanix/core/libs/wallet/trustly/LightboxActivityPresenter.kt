package com.cylanix.core.libs.wallet.trustly

import android.app.Activity
import android.content.Context
import android.content.Intent

class LightboxActivityPresenter(private val context: Context) : ILightboxActivityPresenter {

    override fun present(data: Map<String, String>, proceedToChooseAccount: Boolean) {
        val intent = Intent(context, LightboxActivity::class.java)
        intent.putExtra(LightboxActivity.ESTABLISH_DATA, HashMap(data))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Brings the open lightbox back, which then proceeds to choose the account
        if (proceedToChooseAccount) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        context.startActivity(intent)
    }
}
