/*
 * Value-compared key for an event type: a class plus an optional generic class.
 */
package com.cylanix.android.awsdkutils.eventbus

data class FDType(
    private val arg1: Class<*>,
    private val genericType: Class<*>?
) {
    constructor(arg1: Any) : this(arg1.javaClass, null)
    constructor(arg1: Class<*>) : this(arg1, null)
}
