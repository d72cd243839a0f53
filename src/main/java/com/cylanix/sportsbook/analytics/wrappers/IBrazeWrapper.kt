/*
 * Abstracts Braze setup and instance access, so BrazeWrapper can be swapped for another
 * implementation.
 */
package com.cylanix.sportsbook.analytics.wrappers

import android.content.Context
import com.braze.Braze
import com.braze.configuration.BrazeConfig

interface IBrazeWrapper {
    fun configure(context: Context, brazeConfig: BrazeConfig)
    fun getInstance(context: Context): Braze
}
