/*
 * Creates new FuturePost handles for delayed posts.
 */
package com.cylanix.android.awsdkutils.eventbus

interface FutureFactory {

    fun newFuture(): FuturePost

}
