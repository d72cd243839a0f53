package com.cylanix.arch.base

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewbinding.ViewBinding
import com.cylanix.android.core.Subscribe
import com.cylanix.arch.R
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import com.cylanix.arch.behaviours.AutoBusRegister
import com.cylanix.arch.behaviours.ContentView
import com.cylanix.arch.behaviours.HandleWithActivityBehaviour
import com.cylanix.arch.behaviours.UsesDebugDrawer
import com.cylanix.di.DaggerLibraryComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** BaseActivity injected by DaggerLibraryComponent, as the app's component does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseActivityTest.App::class)
class BaseActivityTest {

    class App : Application(), HasAndroidInjector {
        val component = DaggerLibraryComponent.create()
        override fun androidInjector() = AndroidInjector<Any> {
            if (it is BaseDialogFragment) component.inject(it) else component.inject(it as BaseActivity)
        }
    }

    class Ping

    open class Recording : ActivityBehaviourAdapter() {
        val calls = mutableListOf<String>()
        override fun onCreate(activity: BaseActivity?) { calls += "create" }
        override fun onStart(activity: BaseActivity?) { calls += "start" }
        override fun onResume(activity: BaseActivity?) { calls += "resume" }
        override fun onPause(activity: BaseActivity?) { calls += "pause" }
        override fun onStop(activity: BaseActivity?) { calls += "stop" }
        override fun onDestroy(activity: BaseActivity?) { calls += "destroy" }
        override fun onBackPressed(): Boolean { calls += "back"; return true }
        @Subscribe fun on(e: Ping) {}
    }

    @AutoBusRegister
    class Annotated(val host: BaseActivity, val tracked: Tracked) : Recording() {
        init { created += this }
        companion object { val created = mutableListOf<Annotated>() }
    }

    @Retention(AnnotationRetention.RUNTIME)
    @HandleWithActivityBehaviour(Annotated::class)
    annotation class Tracked(val name: String)

    class Listener { @Subscribe fun on(e: Ping) {} }

    @AutoBusRegister
    @Tracked("screen")
    class Screen : BaseActivity() {
        val fieldBehaviour = Recording()
        @field:AutoBusRegister val listener = Listener()
        @Subscribe fun on(e: Ping) {}
    }

    @UsesDebugDrawer(android.R.layout.simple_list_item_1)
    class DrawerScreen : BaseActivity() {
        val content by lazy { FrameLayout(this) }
        override fun viewBinder(inflater: LayoutInflater) = object : ViewBinding {
            override fun getRoot(): View = content
        }
    }

    @ContentView(android.R.layout.simple_list_item_1)
    class Dialog : BaseDialogFragment() {
        @field:AutoBusRegister val listener = Listener()
    }

    private val bus get() = (RuntimeEnvironment.getApplication() as App).component.providesStickyEventBus()

    @Test
    fun buildsTheNamedBehavioursForwardsTheLifecycleAndAutoRegistersOnTheBus() {
        Annotated.created.clear()
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        val annotated = Annotated.created.single()

        assertSame(screen, annotated.host)
        assertEquals("screen", annotated.tracked.name)
        assertTrue(bus.isRegistered(screen))
        assertTrue(bus.isRegistered(screen.listener))
        assertTrue(bus.isRegistered(annotated))

        screen.onBackPressed()
        assertFalse(screen.isFinishing)

        controller.pause()
        assertFalse(bus.isRegistered(screen))
        assertFalse(bus.isRegistered(screen.listener))
        assertFalse(bus.isRegistered(annotated))

        controller.stop().destroy()
        val lifecycle = listOf("create", "start", "resume", "back", "pause", "stop", "destroy")
        assertEquals(lifecycle, screen.fieldBehaviour.calls)
        assertEquals(lifecycle, annotated.calls)
    }

    @Test
    fun aDebugDrawerActivityWrapsItsBindingInTheDrawer() {
        val screen = Robolectric.buildActivity(DrawerScreen::class.java).setup().get()

        val drawer = screen.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        assertSame(screen.content, drawer.getChildAt(0))
        assertSame(screen.content, screen.inflatedViewBinder!!.root)
        val debug = screen.findViewById<FrameLayout>(R.id.debug_content)!!
        assertTrue(debug.getChildAt(0) is TextView)
    }

    @Test
    fun aDialogShowsItsContentViewLayoutAndAutoRegistersItsFields() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = Dialog()
        dialog.show(host.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(android.R.id.text1, dialog.requireView().id)
        assertTrue(bus.isRegistered(dialog.listener))

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(bus.isRegistered(dialog.listener))
    }
}
