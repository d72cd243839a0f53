package com.cylanix.libs.sportsbookcomponents.runnerimage

/**
 * The default angles for these positions where measured relative to north meaning 90 is east and so forth
 */
abstract class SecondaryPositionAngle {

    /**
     * Degrees clockwise from north, passed to constrainCircle. The diagonals are not multiples of
     * 45.
     */
    companion object {
        val north = 0f
        val northEast = 55f
        val east = 90f
        val southEast = 125f
        val south = 180f
        val southWest = 235f
        val west = 270f
        val northWest = 305f
    }
}
