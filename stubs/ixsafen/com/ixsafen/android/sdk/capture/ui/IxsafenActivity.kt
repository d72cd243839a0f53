// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// the capture screen. It refuses a token that is no JWT or whose "exp" has passed, exits without the
// camera permission, then shows the flow's steps one by one; "Capture" takes the shown step (there is
// no camera here) and after the last one the screen returns the flow's document type. Back exits.
package com.ixsafen.android.sdk.capture.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import org.json.JSONObject
import java.util.Base64

class IxsafenActivity : Activity() {
    private var steps: List<FlowStep> = emptyList()
    private var current = 0
    private lateinit var stepView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        steps = (intent.getSerializableExtra(EXTRA_STEPS) as? ArrayList<*>).orEmpty().filterIsInstance<FlowStep>()
        val tokenError = checkToken(intent.getStringExtra(EXTRA_TOKEN).orEmpty())
        when {
            tokenError != null -> end(RESULT_CANCELED) { putExtra(EXTRA_ERROR, tokenError) }
            steps.isEmpty() -> end(RESULT_CANCELED) { putExtra(EXTRA_ERROR, "The flow has no steps") }
            checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ->
                end(RESULT_CANCELED) { putExtra(EXTRA_EXIT, ExitCode.CAMERA_PERMISSION_DENIED) }
            else -> show()
        }
    }

    private fun show() {
        stepView = TextView(this).apply { text = steps[current].title }
        val capture = Button(this).apply {
            text = "Capture"
            tag = "capture"
            setOnClickListener { capture() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(stepView)
            addView(capture)
        })
    }

    private fun capture() {
        current++
        if (current < steps.size) {
            stepView.text = steps[current].title
        } else {
            end(RESULT_OK) { putExtra(EXTRA_DOCUMENT, steps.firstNotNullOfOrNull { it.documentType }) }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        end(RESULT_CANCELED) { putExtra(EXTRA_EXIT, ExitCode.USER_LEFT_ACTIVITY) }
    }

    private fun end(resultCode: Int, data: Intent.() -> Unit) {
        setResult(resultCode, Intent().apply(data))
        finish()
    }

    companion object {
        internal const val EXTRA_TOKEN = "ixsafen.token"
        internal const val EXTRA_STEPS = "ixsafen.steps"
        internal const val EXTRA_DOCUMENT = "ixsafen.document"
        internal const val EXTRA_EXIT = "ixsafen.exit"
        internal const val EXTRA_ERROR = "ixsafen.error"

        internal fun intent(context: Context, config: IxsafenConfig) = Intent(context, IxsafenActivity::class.java)
            .putExtra(EXTRA_TOKEN, config.token)
            .putExtra(EXTRA_STEPS, ArrayList(config.steps))

        /** The SDK token is a JWT: null when it can be used, else why not. */
        internal fun checkToken(token: String, now: Long = System.currentTimeMillis()): String? {
            val payload = token.split('.').takeIf { it.size == 3 }
                ?.let { runCatching { JSONObject(String(Base64.getUrlDecoder().decode(it[1]))) }.getOrNull() }
                ?: return "invalid token"
            val expiry = payload.optLong("exp", 0)
            return if (expiry != 0L && expiry * 1000 < now) "token expired" else null
        }
    }
}
