/*
 * Maps a ThreadType to its dispatcher; CoreStickyEventBus looks up each method's requested thread
 * here.
 */
package com.cylanix.android.awsdkutils.eventbus

interface ThreadDispatchers {
    operator fun get(type: ThreadType): ThreadDispatcher
}
