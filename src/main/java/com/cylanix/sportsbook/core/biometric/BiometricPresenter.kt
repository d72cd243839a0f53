/*
 * Contract whose single onCreate hook receives the hosting FragmentActivity.
 */
package com.cylanix.sportsbook.core.biometric

import androidx.fragment.app.FragmentActivity

interface BiometricPresenter {

    fun onCreate(activity: FragmentActivity)
}
