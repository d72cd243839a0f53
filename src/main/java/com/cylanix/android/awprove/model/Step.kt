/*
 * Names each API step with the path buildUrl appends after the host.
 */
package com.cylanix.android.awprove.model

enum class Step(val value: String) {
    Start("mobile-auth/start"),
    End("mobile-auth/finish"),
    Prefill("kyc/pre-fill")
}
