/*
 * Handle for a delayed post, carrying only a tag that shows in toString.
 */
package com.cylanix.android.awsdkutils.eventbus

class FuturePost(private val tag: String = "") {
    override fun toString(): String {
        return "FuturePost{tag='$tag'}"
    }
}
