/*
 * Hosts the PayWithMyBankView lightbox as its own screen. onCreate reads the setup map that
 * LightboxActivityPresenter puts in the intent and starts the widget with it. Return or cancel
 * results go to TrustlyUseCase's companion before the screen finishes.
 */
package com.cylanix.android.awwebview.trustly

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cylanix.android.awwebview.R
import com.paywithmybank.android.sdk.views.PayWithMyBankView

internal class LightboxActivity : AppCompatActivity() {

    companion object

    private lateinit var lightboxView: PayWithMyBankView

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_light_box)
        val establishData = intent.getSerializableExtra("ESTABLISH_DATA") as Map<String, String>
        lightboxView = findViewById(R.id.lightBoxWidget)
        lightboxView.establish(establishData)
            .onReturn { _, data ->
                TrustlyUseCase.notifyInstanceOfCompletion(true, data)
                this.finish()
            }
            .onCancel { _, data ->
                TrustlyUseCase.notifyInstanceOfCompletion(false, data)
                this.finish()
            }
    }

    /**
     * Runs when the stopped screen comes back, as when the presenter sends its intent again with
     * FLAG_ACTIVITY_REORDER_TO_FRONT, and moves the widget on to account choice.
     */
    override fun onRestart() {
        super.onRestart()
        lightboxView.proceedToChooseAccount()
    }
}
