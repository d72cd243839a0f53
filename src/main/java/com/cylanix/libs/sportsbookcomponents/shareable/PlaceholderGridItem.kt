package com.cylanix.libs.sportsbookcomponents.shareable

/** The placeholder grid item object */
class PlaceholderGridItem(val id: String) : SelectionButtonGridItem() {
    /**
     * Not a data class, so two placeholders with the same id are still unequal.
     */
    override val type: GridItemType
        get() = GridItemType.Placeholder
}
