/*
 * Looks up a ThreadDispatcher by ThreadType with index syntax, as dispatchers[ThreadType.Main].
 */
package com.cylanix.android.core

interface ThreadDispatchers {
    operator fun get(threadType: ThreadType): ThreadDispatcher
}
