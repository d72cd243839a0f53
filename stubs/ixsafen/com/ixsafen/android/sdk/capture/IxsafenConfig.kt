// Stand-in for the ixsafen capture SDK (com.ixsafen.android.sdk.capture), which no registry serves:
// only the members the app calls (see Ixsafen.kt for what it does).
package com.ixsafen.android.sdk.capture

import android.content.Context
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import java.util.Locale

class IxsafenConfig internal constructor(
    internal val token: String,
    internal val steps: List<FlowStep>,
    internal val locale: Locale,
) {
    class Builder(context: Context) {
        private var token = ""
        private var steps: List<FlowStep> = emptyList()
        private var locale: Locale = Locale.getDefault()

        fun withSDKToken(token: String) = apply { this.token = token }
        fun withCustomFlow(steps: Array<FlowStep>) = apply { this.steps = steps.toList() }
        fun withLocale(locale: Locale) = apply { this.locale = locale }
        fun build() = IxsafenConfig(token, steps, locale)
    }
}
