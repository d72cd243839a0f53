/*
 * Class with no state whose only behaviour is a descriptive toString.
 */
package com.cylanix.android.core

class UndefinedGeneric {
    override fun toString(): String = "an undefined generic type"
}
