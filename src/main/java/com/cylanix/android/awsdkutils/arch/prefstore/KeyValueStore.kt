/*
 * Abstracts string and boolean preferences. Writes are batched through an edit object and applied
 * on commit.
 */
package com.cylanix.android.awsdkutils.arch.prefstore

interface KeyValueStore {

    fun edit(): KeyValueEdit

    interface KeyValueEdit {
        /**
         * Both put overloads return the same edit so calls can be chained before commit.
         */
        fun put(key: String, value: String): KeyValueEdit
        fun put(key: String, value: Boolean): KeyValueEdit
        fun commit()
    }

    /**
     * The default is returned when the key is absent.
     */
    fun getString(key: String, defaultValue: String): String
    fun getBool(key: String, defaultValue: Boolean): Boolean

}
