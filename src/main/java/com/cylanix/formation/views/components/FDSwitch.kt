/*
 * A MaterialSwitch that wraps the context it is given in the Formation.Switch theme overlay, so
 * the overlay's defaults apply to instances made through either constructor.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import com.cylanix.formation.views.R
import com.google.android.material.materialswitch.MaterialSwitch

class FDSwitch(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttrs: Int,
) : MaterialSwitch(
    ContextThemeWrapper(context, R.style.Formation_Switch),
    attrs,
    defStyleAttrs
) {

    constructor(context: Context, attrs: AttributeSet?) : this(
        ContextThemeWrapper(context, R.style.Formation_Switch),
        attrs,
        0
    )
}
