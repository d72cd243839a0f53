package com.cylanix.sportsbook.behaviours

import android.app.Application
import android.os.Looper
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.base.BaseActivity_MembersInjector
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.updates.ExecuteDeprecatedPackageUninstall
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity

/** Gives each BaseActivity the app's sticky bus, as the app's graph does. */
class BehavioursTestApp : Application(), HasAndroidInjector {
    val bus = DaggerLibraryComponent.create().providesStickyEventBus()
    override fun androidInjector() = AndroidInjector<Any> { BaseActivity_MembersInjector.injectBus(it as BaseActivity, bus) }
}

@HandlesAppDeprecation
class DeprecationHandlingActivity : BaseActivity()

class PlainActivity : BaseActivity()

/** Job 7: an `@Handles*` annotation on an activity brings its behaviour into play. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BehavioursTestApp::class)
class BehavioursTest {

    /** Posts the uninstall request and waits up to two seconds for the activity it starts. */
    private fun startedOnUninstall(activity: BaseActivity): ShadowActivity.IntentForResult? {
        (activity.application as BehavioursTestApp).bus.post(ExecuteDeprecatedPackageUninstall("com.example.old"))
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivityForResult?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun onlyTheAnnotatedActivityAsksToUninstallTheDeprecatedPackage() {
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        assertNull(startedOnUninstall(plain))

        val annotated = Robolectric.buildActivity(DeprecationHandlingActivity::class.java).setup().get()
        val started = startedOnUninstall(annotated)!!
        assertEquals("android.intent.action.UNINSTALL_PACKAGE", started.intent.action)
        assertEquals("package:com.example.old", started.intent.dataString)
        assertEquals(1234, started.requestCode)
    }
}
