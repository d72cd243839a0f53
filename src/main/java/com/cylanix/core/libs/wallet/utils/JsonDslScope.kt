/*
 * Inside this scope, infix String.to takes a key and a nullable value.
 */
package com.cylanix.core.libs.wallet.utils

internal interface JsonDslScope {
    infix fun String.to(value: Any?)
}
