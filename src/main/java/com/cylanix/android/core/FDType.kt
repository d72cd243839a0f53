/*
 * Event key made of a class plus an optional generic class; equals and hashCode cover both, so
 * keys work in hash maps.
 */
package com.cylanix.android.core

class FDType constructor(private val arg1: Class<*>,
                         private val genericType: Class<*>?) {

    override fun hashCode(): Int {
        var result = arg1.hashCode()
        result = 31 * result + (genericType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FDType) return false

        if (arg1 != other.arg1) return false
        if (genericType != other.genericType) return false

        return true
    }

    override fun toString() = "FDType(arg1=$arg1, genericType=$genericType)"

    constructor(arg1: Class<*>): this(arg1, null)

    /**
     * Keys by the instance's runtime class; a Class argument resolves to the Class<*> constructor
     * instead.
     */
    constructor(arg1: Any): this(arg1::class.java, null)
}
