/*
 * Converts density-independent pixels to physical pixels, rounding to nearest.
 */
package com.cylanix.formation.views.util

import android.view.View
import androidx.annotation.Px

@Px
fun View.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
