/*
 * Declares a single operation taking a BaseActivity and a launch URL.
 */
package com.cylanix.sportsbook.navigator

import com.cylanix.arch.base.BaseActivity

interface INavigator {
    fun launchRN(activity: BaseActivity, launchUrl: String)
}
