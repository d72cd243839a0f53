package com.cylanix.arch.base

import androidx.viewbinding.ViewBinding as ViewBinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.behaviours.FragmentBehaviour
import com.cylanix.arch.behaviours.createFragmentBehaviours
import com.cylanix.arch.behaviours.getDebugDrawerAnnotation
import com.cylanix.arch.behaviours.wrapViewInDrawer
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * A base fragment class that provides hooks that can automatically attach behaviors.
 */
abstract class BaseFragment : DaggerFragment() {

    /**
     * Reference to the event bus.
     */
    @Inject
    protected lateinit var bus: StickyEventBus

    /**
     * Add a [ViewBinder] for this Fragment. This should only be used once per Fragment.
     * Its root will be the returned view.
     */
    open fun viewBinder(inflater: LayoutInflater): ViewBinder? {
        return null
    }

    /**
     * A property to return the inflated viewBinder provided in [viewBinder]. This can be used
     * to return a view without having to inflate it multiple times.
     */
    var inflatedViewBinder: ViewBinder? = null
        private set

    /**
     * The list of [FragmentBehaviour]s automatically attached to this fragment.
     */
    private val behaviours = ArrayList<FragmentBehaviour>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Dagger injects `bus` during attach, before onCreate, so it can be handed to the
        // behaviours here.
        behaviours.addAll(createFragmentBehaviours(bus, this))
        // The framework only makes the menu callbacks below when this flag is set, so it is set as
        // soon as any behaviour reports menu items.
        if (behaviours.any { it.hasOptionsMenu() }) {
            setHasOptionsMenu(true)
        }
        // This runs only after the whole list is built, so every behaviour sees onCreate.
        behaviours.forEach { it.onCreate(savedInstanceState) }
    }

    @CallSuper
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        behaviours.forEach { it.onCreateOptionsMenu(menu, inflater) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val parent = super.onCreateView(inflater, container, savedInstanceState)
        val viewBinder = viewBinder(inflater)
        // When no binder is supplied, `inflatedViewBinder` stays null and the superclass view is
        // used.
        val inflatedView = if (viewBinder != null) {
            inflatedViewBinder = viewBinder
            viewBinder.root
        } else {
            parent
        }

        val debugContent = getDebugDrawerAnnotation(this::class.java)

        // Without an enabled UsesDebugDrawer annotation this returns `inflatedView` unchanged. The
        // drawer half of the pair is not kept.
        return wrapViewInDrawer(
                inflatedView,
                debugContent,
                layoutInflater
        ).first
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The first behaviour that returns true consumes the item. Later behaviours and super are
        // then skipped, so list order decides priority.
        behaviours.forEach { if (it.onOptionsItemSelected(item)) return true }
        return super.onOptionsItemSelected(item)
    }

    @CallSuper
    override fun onPause() {
        // Behaviours pause before super and resume before super in onResume.
        behaviours.forEach { it.onPause() }
        super.onPause()
    }

    @CallSuper
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        behaviours.forEach { it.onPrepareOptionsMenu(menu) }
    }

    @CallSuper
    override fun onResume() {
        behaviours.forEach { it.onResume() }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This `view` is whatever onCreateView returned, which may be the drawer wrapper rather
        // than the binder root.
        behaviours.forEach { it.onViewCreated(view) }
    }

}
