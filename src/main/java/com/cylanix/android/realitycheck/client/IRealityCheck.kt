package com.cylanix.android.realitycheck.client

import androidx.fragment.app.DialogFragment
import com.cylanix.android.realitycheck.api.Environment

interface IRealityCheck {
    /**
     * Visibility of the app using SDK
     */
    var appVisible: Boolean

    /**
     * Callback on a successful login
     */
    @Throws(UninitializedPropertyAccessError::class)
    fun userLoggedIn()

    /**
     * Generate the reality check alert dialog
     */
    fun getRealityCheckAlertDialog(title : String, message : String, dismissText : String): DialogFragment

    /**
     * Update Region
     */
    @Throws(UninitializedPropertyAccessError::class)
    fun updateRegion(region: String)

    /**
     * Update ENV
     */
    @Throws(UninitializedPropertyAccessError::class)
    fun updateEnvironment(environment: Environment)
}
