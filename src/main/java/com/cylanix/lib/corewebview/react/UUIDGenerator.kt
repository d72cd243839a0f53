/*
 * Produces a fresh random UUID string on each generate call.
 */
package com.cylanix.lib.corewebview.react

import java.util.UUID

/**
 * Generates a UUID
 */
class UUIDGenerator : IUUIDGenerator {
    override fun generate(): String = UUID.randomUUID().toString()
}
