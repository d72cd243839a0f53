/*
 * Supplies the current session asynchronously through a completion callback that may receive null.
 */
package com.cylanix.android.realitycheck.client

interface IRealityCheckSessionProvider {
    fun getSession(completion: (RealityCheckSession?) -> Unit)
}
