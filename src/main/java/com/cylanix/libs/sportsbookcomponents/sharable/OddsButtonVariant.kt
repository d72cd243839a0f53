package com.cylanix.libs.sportsbookcomponents.sharable

/**
 * An Enum class, describing the type of variant.
 * - DEFAULT
 * - DISABLED
 * - ACTIVE
 */
enum class OddsButtonVariant {
    /**
     * Ordinals follow this declaration order: DEFAULT 0, ACTIVE 1, DISABLED 2.
     */
    DEFAULT,
    ACTIVE,
    DISABLED,
}
