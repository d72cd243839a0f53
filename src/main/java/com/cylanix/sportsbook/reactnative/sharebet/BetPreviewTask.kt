/*
 * Wraps one bet preview render call as a Runnable so it can be posted and run later.
 */
package com.cylanix.sportsbook.reactnative.sharebet

import android.content.Context
import android.graphics.Bitmap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class BetPreviewTask(
    val resultRef: Ref.ObjectRef<Bitmap>,
    val context: Context,
    val cacheKey: String,
    val payload: BetPreviewPayload,
    val params: Map<String, String?>,
    val mode: Int,
    val completionLatch: CountDownLatch
) : Runnable {

    override fun run() {
        // The result holder and latch are shared references, so writes and countdowns made inside
        // reach the task's creator.
        BetPreviewUtils.renderPreviewOnMainThread(
            resultRef,
            context,
            cacheKey,
            payload,
            params,
            mode,
            completionLatch
        )
    }
}
