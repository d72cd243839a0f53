/*
 * Returns minus one tenth of an int, truncated toward zero; CaptureScreenContentTransition passes
 * it as targetOffsetY.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object CaptureScreenContentDivide : Function1<Int, Int> {
    override fun invoke(i: Int): Int {
        cameraFacing = (apiManager + 23) % 128
        val integer = offset(i)
        val i0 = cameraFacing + 33
        apiManager = i0 % 128
        if (i0 % 2 == 0) {
            throw NullPointerException()
        }
        return integer
    }

    fun offset(i: Int): Int {
        cameraFacing = (apiManager + 111) % 128
        // Truncates toward zero: 25 gives -2 and -25 gives 2.
        val integer = -i / 10
        val i1 = cameraFacing + 1
        apiManager = i1 % 128
        // apiManager starts odd and stays odd, so cameraFacing is even, i1 is odd, and no throw in
        // this object is reached.
        if (i1 % 2 == 0) {
            throw NullPointerException()
        }
        return integer
    }

    private var apiManager: Int = 1
    private var cameraFacing: Int = 0

    init {
        val i = apiManager + 15
        cameraFacing = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }
}
