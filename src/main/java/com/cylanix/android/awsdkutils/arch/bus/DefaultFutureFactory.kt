/*
 * Supplies each caller with a fresh FuturePost through the FutureFactory interface.
 */
package com.cylanix.android.awsdkutils.arch.bus

import com.cylanix.android.awsdkutils.eventbus.FutureFactory
import com.cylanix.android.awsdkutils.eventbus.FuturePost

class DefaultFutureFactory : FutureFactory {
    override fun newFuture(): FuturePost {
        return FuturePost()
    }
}
