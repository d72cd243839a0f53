/*
 * Marker type whose only behaviour is a fixed descriptive toString text.
 */
package com.cylanix.android.awsdkutils.eventbus

class UndefinedGeneric {
    override fun toString(): String {
        return "an undefined generic type"
    }

}
