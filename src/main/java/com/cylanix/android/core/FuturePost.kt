/*
 * Token for a scheduled post, compared by identity as a map key.
 */
package com.cylanix.android.core

class FuturePost(private val tag: String = "") {

    override fun toString() = java.lang.String.format("FuturePost{tag='%s'}", tag)
}
