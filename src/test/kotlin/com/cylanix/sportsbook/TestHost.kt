package com.cylanix.sportsbook

import android.app.Application
import android.os.Looper
import com.cylanix.android.core.FutureEventBus
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.base.BaseActivity_MembersInjector
import com.cylanix.arch.base.BaseDialogFragment
import com.cylanix.arch.base.BaseDialogFragment_MembersInjector
import com.cylanix.di.DaggerLibraryComponent
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import org.robolectric.Shadows.shadowOf

/**
 * Stands in for the app's graph in tests: one bus for activities and dialogs, and what a test hands
 * in for a class (a behaviour's, dialog's or service's members), as the graph's injectors would.
 */
class TestHostApp : Application(), HasAndroidInjector {
    val bus: FutureEventBus = DaggerLibraryComponent.create().provideFutureEventBus()
    val members = mutableMapOf<Class<*>, (Any) -> Unit>()

    override fun androidInjector() = AndroidInjector<Any> { target ->
        if (target is BaseActivity) BaseActivity_MembersInjector.injectBus(target, bus)
        if (target is BaseDialogFragment) BaseDialogFragment_MembersInjector.injectBus(target, bus)
        members[target.javaClass]?.invoke(target)
    }
}

/** An activity whose behaviours and dialogs are injected from [TestHostApp], as the graph's activity injector does. */
abstract class TestHostActivity : BaseActivity() {
    override fun androidInjector() = (application as TestHostApp).androidInjector()
}

/** Runs the main looper until [done] holds (at most five seconds), as the bus delivers from other threads. */
fun awaitMain(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5_000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return done()
}
