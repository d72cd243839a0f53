/*
 * Holds strings keyed by Environment class, a startWith value and a fallback.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.Environment

data class Configuration(
    private val mappings: Map<Class<out Environment>, String>,
    val startWith: String,
    private val fallback: String,
)
