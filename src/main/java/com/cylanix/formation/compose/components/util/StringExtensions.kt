package com.cylanix.formation.compose.components.util

import com.cylanix.formation.compose.theme.typography.FDTextCase

/**
 Transforms a given string into a string with a given [FDTextCase].

 @return Transformed string.
 */
internal fun String.withTextCase(textCase: FDTextCase): String = when (textCase) {
    FDTextCase.UPPERCASE -> this.uppercase()
    // The empty check keeps this[0] from throwing; only the first character changes, so "abc DEF"
    // becomes "Abc DEF".
    FDTextCase.CAPITALIZE -> if (isNotEmpty()) {
        this[0].uppercase() + substring(1)
    } else {
        this
    }
    FDTextCase.LOWERCASE -> this.lowercase()
    FDTextCase.NONE -> this
}
