/*
 * Contract with one parameterless initialize method that returns nothing.
 */
package com.cylanix.core.libs.accountprove

interface IAccountProveOwner {
    fun initialize()
}
