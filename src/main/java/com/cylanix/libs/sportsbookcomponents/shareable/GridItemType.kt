package com.cylanix.libs.sportsbookcomponents.shareable

/** Type of grid item*/
enum class GridItemType {
    /**
     * Each SelectionButtonGridItem subclass reports exactly one of these as its fixed type.
     */
    Placeholder,
    Selection,
}
