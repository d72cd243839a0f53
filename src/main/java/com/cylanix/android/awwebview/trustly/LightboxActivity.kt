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
                val t = data as Map<String, String>
                TrustlyUseCase.notifyInstanceOfCompletion(true, t)
                this.finish()
            }
            .onCancel { _, data ->
                val t = data as Map<String, String>
                TrustlyUseCase.notifyInstanceOfCompletion(false, t)
                this.finish()
            }
    }

    override fun onRestart() {
        super.onRestart()
        lightboxView.proceedToChooseAccount()
    }
}
