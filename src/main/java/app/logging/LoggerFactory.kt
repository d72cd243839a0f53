/*
 * Returns an a_2 for a given name by passing it to b_2.j.
 */
package app.logging

import t8.a_2
import t8.b_2

object LoggerFactory {
    /**
     * Lets Java callers use LoggerFactory.getLogger directly.
     */
    @JvmStatic
    fun getLogger( name: String): a_2 = b_2.j(name)
}
