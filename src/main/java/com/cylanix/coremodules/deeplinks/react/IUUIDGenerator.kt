/*
 * Supplies unique ids that pair each request with its reply.
 */
package com.cylanix.coremodules.deeplinks.react

interface IUUIDGenerator {
    fun generate(): String
}
