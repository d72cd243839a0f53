/*
 * Random version-4 UUID strings as ids.
 */
package com.cylanix.coremodules.deeplinks.react

import java.util.UUID

class UUIDGenerator: IUUIDGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
