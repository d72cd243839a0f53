package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration

private var counter = 1
private var seed = 0
private var round = run {
    initSeed()
    TypedValue.complexToFraction(0, 0.0F, 0.0F)
    CdmaCellLocation.convertQuartSecToDecDegrees(0)
    ViewConfiguration.getKeyRepeatTimeout()
    TextUtils.indexOf("", '0', 0, 0)
    Color.argb(0, 0, 0, 0)
    ViewConfiguration.getEdgeSlop()
    (counter + 1) % 128
}

internal fun initSeed() {
    seed = -778713829
}
