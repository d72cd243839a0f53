package com.telrofen.welcome_sdk.ui.dynamic_forms.view

/**
 * Supplies a key function that returns null for every argument.
 */
object CountryItemsDefaultKey : Function1<Any?, Void?> {

    override fun invoke(index: Any?): Void? = null
}
