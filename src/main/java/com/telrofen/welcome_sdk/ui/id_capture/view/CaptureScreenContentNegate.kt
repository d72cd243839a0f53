/*
 * Returns minus one tenth of an int, truncated toward zero; CaptureScreenContentTransition passes
 * it as initialOffsetY.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

internal object CaptureScreenContentNegate : Function1<Int, Int> {
    override fun invoke(i: Int): Int {
        val i0 = cameraFacing + 93
        apiManager = i0 % 128
        val i01 = i0 % 2
        if (i01 != 0) {
            offset(i)
            throw NullPointerException()
        }
        val integer = offset(i)
        cameraFacing = (apiManager + 33) % 128
        return integer
    }

    fun offset(i: Int): Int {
        val i1 = cameraFacing + 117
        apiManager = i1 % 128
        val i2 = i1 % 2
        val i3 = -i
        // cameraFacing stays odd (51 after init), so i1 is even and the result is always i3 / 10,
        // for example 100 gives -10.
        return if (i2 != 0) i3 shr 78 else i3 / 10
    }

    private var apiManager: Int = 0
    private var cameraFacing: Int = 1

    init {
        cameraFacing = (apiManager + 51) % 128
    }
}
