package com.cylanix.android.core

/**
 * Equal when method, argType and threadType all match; method is compared with the function
 * object's own equals.
 */
class MethodMetaData(val method: (Any, Any) -> Unit,
                     val argType: FDType,
                     val threadType: ThreadType) {

    override fun hashCode(): Int {
        var result = method.hashCode()
        result = 31 * result + argType.hashCode()
        result = 31 * result + threadType.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MethodMetaData) return false

        if (method != other.method) return false
        if (argType != other.argType) return false
        if (threadType != other.threadType) return false

        return true
    }

    override fun toString() = "MethodMetaData(method=$method, argType=$argType, threadType=$threadType)"
}
