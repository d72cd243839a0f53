/*
 * Two jersey color values, LIGHT and DARK, for choosing runner jersey images.
 */
package com.cylanix.libs.sportsbookcomponents.runnerimage

enum class JerseyColor {
    LIGHT,
    DARK,
}
