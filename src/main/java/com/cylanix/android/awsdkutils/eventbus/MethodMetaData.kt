/*
 * One subscriber method ready for dispatch: a call taking target and event, the event key it
 * accepts, and its requested thread.
 */
package com.cylanix.android.awsdkutils.eventbus

data class MethodMetaData(
    val method: (Any, Any) -> Unit,
    val argType: FDType,
    val threadType: ThreadType
)
