/*
 * Supplies the core FutureFactory with a new FuturePost on each request.
 */
package com.cylanix.arch.bus

import com.cylanix.android.core.FutureFactory
import com.cylanix.android.core.FuturePost

class DefaultFutureFactory : FutureFactory {
    override fun newFuture() = FuturePost()
}
