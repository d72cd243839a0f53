package com.cylanix.sportsbook.core.api.retrofit

import com.cylanix.android.core.GenericBase

/**
 * A successful web service response, posted on the bus by [PlainAPICallback]; subscribers pick it by
 * the document class [clazz].
 */
class OnSuccessfulResponse<T>(
    val body: T,
    tag: Any? = null,
    clazz: Class<T>
) : GenericBase<T>(clazz), TagProvider {
    override val requestTag: Any? = tag

    override fun toString(): String = "OnSuccessfulResponse<${clazz.simpleName}>(body=$body, requestTag=$requestTag)"
}
