/*
 * Sealed base whose type lets PlaceholderGridItem and SelectionButton be told apart.
 */
package com.cylanix.libs.sportsbookcomponents.shareable

sealed class SelectionButtonGridItem {
    abstract val type: GridItemType
}
