/*
 * Source of unique string keys that name pending promises.
 */
package com.cylanix.lib.corewebview.react

interface IUUIDGenerator {
    fun generate(): String
}
