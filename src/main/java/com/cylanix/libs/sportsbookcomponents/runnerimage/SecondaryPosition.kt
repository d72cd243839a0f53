package com.cylanix.libs.sportsbookcomponents.runnerimage

/**
 * The secondary position is defined in the intercardinal directions
 */
enum class SecondaryPosition {
    /**
     * Each value maps one-to-one to an angle in SecondaryPositionAngle.
     */
    N,
    NE,
    E,
    SE,
    S,
    SW,
    W,
    NW
}
