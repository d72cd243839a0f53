package com.cylanix.core.libs.wallet.react.utils

import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.FreeBet
import com.cylanix.core.libs.wallet.react.IArgumentsWrapper
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap

/**
 * One JS array entry per element, each built by [toMap].
 */
internal fun <T> Set<T>.toReadableArray(
    argumentWrapper: IArgumentsWrapper,
    toMap: (T, IArgumentsWrapper) -> ReadableMap
): ReadableArray = argumentWrapper.createArray().apply {
    forEach { pushMap(toMap(it, argumentWrapper)) }
}

internal fun Balance.toReadableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    val from = this
    return argumentWrapper.createMap().apply {
        putString("currency", from.currency)
        putDouble("balance", from.balance.toDouble())
        putString("accountType", from.accountType)
    }
}

internal fun FreeBet.toReadableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    val from = this
    return argumentWrapper.createMap().apply {
        putDouble("id", from.id.toDouble())
        putString("accountType", from.accountType)
        putDouble("accountTypeId", from.accountTypeId.toDouble())
        putDouble("balance", from.balance.toDouble())
        putString("currency", from.currency)
        putString("description", from.description)
        putString("expiry", from.expiry)
        putArray("contextRules", argumentWrapper.createArray().apply {
            from.contextRules.forEach { rule ->
                pushMap(argumentWrapper.createMap().apply {
                    putString("operandName", rule.operandName)
                    putString("operation", rule.operation)
                    putArray("rightOperand", argumentWrapper.createArray().apply {
                        rule.rightOperand.forEach { pushString(it) }
                    })
                })
            }
        })
    }
}
