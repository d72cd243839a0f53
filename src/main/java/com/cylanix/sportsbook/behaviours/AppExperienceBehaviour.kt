package com.cylanix.sportsbook.behaviours

import androidx.annotation.Keep
import com.cylanix.android.core.Subscribe
import com.cylanix.android.core.ThreadType
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.sportsbook.appexperience.AppExperienceSwitcher
import com.cylanix.sportsbook.appexperience.LaunchV1AppExperience
import com.cylanix.sportsbook.appexperience.LaunchV2AppExperience
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * This is the behaviour for dealing with the launching of the v1 and v2 apps
 */
@AutoBusRegister
class AppExperienceBehaviour @Keep constructor(private val activity: BaseActivity, private val annotation: HandlesAppExperience) : ActivityBehaviourAdapter() {
    /**
     * Set only when onCreate injects through a DaggerAppCompatActivity. A launch event handled
     * without that injection throws on access.
     */
    @Inject
    lateinit var appExperienceSwitcher: AppExperienceSwitcher

    /**
     * Standard method, this will inject the behaviour.
     */
    override fun onCreate(activity: BaseActivity?) {
        // Other activity types skip injection and leave appExperienceSwitcher unset.
        if (activity is DaggerAppCompatActivity) {
            activity.androidInjector()?.inject(this)
        }
    }

    /**
     * In: [LaunchV2AppExperience] This triggers the V2 app launch
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: LaunchV2AppExperience) {
        // V2 launch takes the region and launch URL carried by the event. V1 takes only the
        // activity.
        appExperienceSwitcher.launchV2(activity, event.region, event.launchUrl)
    }

    /**
     * In: [LaunchV1AppExperience] This triggers the V1 app launch
     */
    @Subscribe(thread = ThreadType.Main)
    fun on(event: LaunchV1AppExperience) {
        appExperienceSwitcher.launchV1(activity)
    }
}
