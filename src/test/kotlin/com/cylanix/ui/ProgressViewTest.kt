package com.cylanix.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressViewTest {

    private class Dot(val x: Float, val y: Float, val radius: Float, val rgb: Int)

    private fun drawnDots(view: ProgressView): List<Dot> {
        view.layout(0, 0, 120, 120)
        val dots = mutableListOf<Dot>()
        view.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                dots += Dot(cx, cy, radius, paint.color and 0xFFFFFF)
            }
        })
        return dots
    }

    private fun themed(theme: Int) = ContextThemeWrapper(RuntimeEnvironment.getApplication(), theme)

    @Test
    fun drawsThreeDotsInTheThemesPrimaryColour() {
        val dots = drawnDots(ProgressView(themed(android.R.style.Theme_Material_Light)))

        assertEquals(listOf(20f, 60f, 100f), dots.map { it.x })
        dots.forEach { assertEquals(60f, it.y); assertEquals(15f, it.radius) }
        assertEquals(setOf(0xF5F5F5), dots.map { it.rgb }.toSet())

        val dark = drawnDots(ProgressView(themed(android.R.style.Theme_Material)))
        assertEquals(setOf(0x212121), dark.map { it.rgb }.toSet())
    }

    @Test
    fun aSetDotColourReplacesTheThemeColour() {
        val view = ProgressView(themed(android.R.style.Theme_Material_Light))
        view.setDotColor(Color.RED)
        assertEquals(setOf(0xFF0000), drawnDots(view).map { it.rgb }.toSet())
    }

    @Test
    fun dotsPulseBetweenFaintAndOpaque() {
        val view = ProgressView(RuntimeEnvironment.getApplication())
        assertEquals(0xff, view.alphaValue(1.0, 0.0).toInt())
        assertEquals(0x20, view.alphaValue(0.5, 0.0).toInt())
        assertEquals(143, view.alphaValue(0.25, 0.0).toInt())
    }
}
