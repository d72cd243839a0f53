package com.cylanix.sportsbook.appexperience

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.preference.PreferenceManager
import com.cylanix.arch.base.BaseActivity_MembersInjector
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.AppExperienceActivity_MembersInjector
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.webview.WebViewActivity
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Hands AppExperienceActivity what the app's graph gives it: the bus, the config, the switcher. */
class AppExperienceTestApp : Application(), HasAndroidInjector {
    val prefs by lazy { SharedPrefsWrapper(PreferenceManager.getDefaultSharedPreferences(this)) }

    override fun androidInjector() = AndroidInjector<Any> { activity ->
        activity as AppExperienceActivity
        BaseActivity_MembersInjector.injectBus(activity, DaggerLibraryComponent.create().providesStickyEventBus())
        AppExperienceActivity_MembersInjector.injectConfig(activity, ProdConfigProvider(this, prefs, cacheDir))
        AppExperienceActivity_MembersInjector.injectAppExperienceSwitcher(activity,
            AppExperienceSwitcher(DaggerLibraryComponent.create().provideEventBus()))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = AppExperienceTestApp::class)
class AppExperienceSwitcherTest {

    /** Resumes AppExperienceActivity and waits for the activity the switcher starts. */
    private fun launched(app: AppExperienceTestApp): Intent {
        Robolectric.buildActivity(AppExperienceActivity::class.java).setup()
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        error("nothing started")
    }

    @Test
    fun startsV2OrV1AsTheConfigSays() {
        val app = RuntimeEnvironment.getApplication() as AppExperienceTestApp

        assertEquals(MainActivity::class.java.name, launched(app).component!!.className)

        app.prefs.edit().put("sb_v2_remote_config_data", """{"launchStraightToV2": false}""").commit()
        assertEquals(WebViewActivity::class.java.name, launched(app).component!!.className)
    }
}
