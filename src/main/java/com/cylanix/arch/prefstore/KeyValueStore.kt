package com.cylanix.arch.prefstore

/**
 * A store of typed values by key; getters return the default when the key is absent.
 */
interface KeyValueStore {

    fun contains(key: String): Boolean

    fun edit(): KeyValueEdit

    fun getBool(key: String, defValue: Boolean): Boolean
    fun getFloat(key: String, defValue: Float): Float
    fun getInt(key: String, defValue: Int): Int
    fun getLong(key: String, defValue: Long): Long
    fun getString(key: String, defValue: String): String

    /**
     * Changes are kept until commit(); every change returns the editor so calls can be chained.
     */
    interface KeyValueEdit {
        fun clear(): KeyValueEdit
        fun commit()
        fun put(key: String, value: Boolean): KeyValueEdit
        fun put(key: String, value: Long): KeyValueEdit
        fun put(key: String, value: String): KeyValueEdit
        fun putFloat(key: String, value: Float): KeyValueEdit
        fun putInt(key: String, value: Int): KeyValueEdit
        fun remove(key: String): KeyValueEdit
    }
}
