/*
 * Default implementation that returns the result of TMXProfiling.getInstance and builds a new
 * TMXProfilingOptions on every call.
 */
package com.cylanix.android.awtmx

import com.tortazo.threatmetrix.TMXProfiling
import com.tortazo.threatmetrix.TMXProfilingOptions

class TmxProfilingWrapper : ITmxProfilingWrapper {
    override fun getInstance(): TMXProfiling = TMXProfiling.getInstance()

    override fun getNewOptions(): TMXProfilingOptions = TMXProfilingOptions()


}
