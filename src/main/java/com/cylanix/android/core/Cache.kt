/*
 * Shared map from subscriber key to its resolved subscribe methods.
 */
package com.cylanix.android.core

import java.util.concurrent.ConcurrentHashMap

internal object Cache {
    val clazzToMethods = ConcurrentHashMap<FDType, List<MethodMetaData>>()
}
