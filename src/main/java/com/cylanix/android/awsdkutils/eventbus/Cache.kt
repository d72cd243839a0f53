/*
 * Process-wide concurrent map from an FDType to its list of MethodMetaData.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.concurrent.ConcurrentHashMap

internal object Cache {

    val clazzToMethods = ConcurrentHashMap<FDType, List<MethodMetaData>>()

}
