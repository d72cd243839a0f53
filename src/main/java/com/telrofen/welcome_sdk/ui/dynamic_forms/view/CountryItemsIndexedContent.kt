/*
 * Maps an index to itemContent applied to items[index]; an out-of-range index throws.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

class CountryItemsIndexedContent(
    private val itemContent: (Any) -> Any,
    private val items: List<Any>,
) : Function1<Int, Any> {

    override fun invoke(index: Int): Any = itemContent(items[index])
}
