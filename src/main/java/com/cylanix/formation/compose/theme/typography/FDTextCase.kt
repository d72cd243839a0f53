/*
 * Lists the four letter-case options that FDTextStyle pairs with a TextStyle.
 */
package com.cylanix.formation.compose.theme.typography

enum class FDTextCase {
    UPPERCASE,
    LOWERCASE,
    CAPITALIZE,
    NONE,
}
