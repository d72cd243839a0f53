/*
 * Delivers a string value asynchronously through a callback that accepts null.
 */
package com.cylanix.sportsbook.core.usecase

interface GetAsyncValue {
    fun getValue(callback: (String?) -> Unit)
}
