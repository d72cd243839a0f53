/*
 * Contract for turning a URL into a reality-check environment, or null.
 */
package com.cylanix.sportsbook.reality

import com.cylanix.android.realitycheck.api.Environment

interface IRealityCheckEnvironmentMapper {

    fun map(url: String): Environment?
}
