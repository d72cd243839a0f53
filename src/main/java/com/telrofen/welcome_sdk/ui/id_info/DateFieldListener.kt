/*
 * Takes a time in milliseconds, shows it formatted in getCameraFacing and stores it as dob on the
 * activity's idInfoModel.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding

internal class DateFieldListener(private val binding: OnboardSdkActivityIdInfoBinding, val activity: IdInfoActivity) :
    (Long) -> Unit {

    override fun invoke(l: Long) {
        binding.getCameraFacing.setText(activity.parseMillisecondsToDate(l))
        // Throws if the model has not been initialized yet
        val idInfoModel = activity.idInfoModel
        // Stores the raw milliseconds as text, e.g. 86400000 becomes "86400000", not the formatted
        // date.
        activity.idInfoModel = idInfoModel.copy(dob = l.toString())
    }
}
