/*
 * Password field that inherits all of FDTextField's behaviour and adds only a nested SavedState
 * type.
 */
package com.cylanix.formation.views.components

import android.content.Context
import android.os.Parcel
import android.util.AttributeSet
import android.view.View

class FDPasswordField(context: Context, attrs: AttributeSet?) : FDTextField(context, attrs) {

    internal class SavedState protected constructor() : View.BaseSavedState(null as Parcel?)
}
