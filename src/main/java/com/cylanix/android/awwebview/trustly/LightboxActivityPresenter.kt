/*
 * Packs a setup map into an ESTABLISH_DATA extra for LightboxActivity and asks the held web view
 * to start it.
 */
package com.cylanix.android.awwebview.trustly

import android.content.Context
import android.content.Intent
import com.cylanix.android.awwebview.IAWWebView
import java.io.Serializable
import java.lang.ref.WeakReference

class LightboxActivityPresenter(private val context: Context,
                                private val webView: WeakReference<IAWWebView>) : ILightboxActivityPresenter {

    override fun present(data: Map<String, String>,
                         proceedToChooseAccount: Boolean) {
        val intent = Intent(context, LightboxActivity::class.java)
        intent.putExtra("ESTABLISH_DATA", data as Serializable)
        // Reorders an existing lightbox to the front, so its onRestart moves on to account choice.
        if (proceedToChooseAccount) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        webView.get()?.requestStartActivity(intent)
    }
}
