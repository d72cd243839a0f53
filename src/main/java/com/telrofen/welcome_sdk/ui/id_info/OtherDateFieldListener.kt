/*
 * Takes a time in milliseconds, shows it formatted in ApiManager and stores it as dov on the
 * activity's idInfoModel.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIdInfoBinding

internal class OtherDateFieldListener(private val binding: OnboardSdkActivityIdInfoBinding, val activity: IdInfoActivity) :
    (Long) -> Unit {

    override fun invoke(l: Long) {
        binding.ApiManager.setText(activity.parseMillisecondsToDate(l))
        // Throws if the model has not been initialized yet
        val idInfoModel = activity.idInfoModel
        // Replaces the model with a copy, so dob and other fields set earlier are kept.
        activity.idInfoModel = idInfoModel.copy(dov = l.toString())
    }
}
