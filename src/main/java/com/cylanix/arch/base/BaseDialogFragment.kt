/*
 * Keeps a list of FragmentBehaviour objects created in onCreate and forwards the dialog fragment's
 * lifecycle and menu callbacks to each one in list order. onCreateView takes its view from
 * viewBinder, else from the ContentView annotation's layout, else from super. It then returns that
 * view passed through wrapViewInDrawer. The options menu is turned on when any behaviour reports
 * that it has one.
 */
package com.cylanix.arch.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.behaviours.ContentView
import com.cylanix.arch.behaviours.FragmentBehaviour
import com.cylanix.arch.behaviours.createFragmentBehaviours
import com.cylanix.arch.behaviours.getDebugDrawerAnnotation
import com.cylanix.arch.behaviours.wrapViewInDrawer
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

/**
 * A base class for DialogFragments. This will set up fragment behaviours.
 *
 * If the fragment returns a `ViewBinding` from `viewBinder`, its root
 * is used as the view when `onCreateView` is called.
 */
abstract class BaseDialogFragment : DaggerDialogFragment() {
    @Inject
    protected lateinit var bus: StickyEventBus

    private var fdViewBinder: ViewBinding? = null
    val inflatedViewBinder: ViewBinding?
        get() = fdViewBinder
    /**
     * Filled only in onCreate; addAll appends, so every onCreate call on this instance adds
     * another set.
     */
    private var behaviours: MutableList<FragmentBehaviour> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behaviours.addAll(createFragmentBehaviours(bus, this))

        // One behaviour with a menu is enough, so the loop stops at the first one.
        for (behaviour in behaviours) {
            if (behaviour.hasOptionsMenu()) {
                setHasOptionsMenu(true)
                break
            }
        }

        // Behaviours receive onCreate only after all of them exist and the menu flag is set.
        for (behaviour in behaviours) {
            behaviour.onCreate(savedInstanceState)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        for (behaviour in behaviours) {
            behaviour.onCreateOptionsMenu(menu, inflater)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        var view = super.onCreateView(inflater, container, savedInstanceState)
        // The elvis branch runs only when viewBinder returns null, because the let block's
        // assignment yields Unit, not null. The annotated layout is inflated against the container
        // without being attached to it.
        this.viewBinder(inflater)?.let {
            fdViewBinder = it
            view = it.root
        } ?: javaClass.getAnnotation(ContentView::class.java)?.let {
            view = inflater.inflate(it.value, container, false)
        }
        val drawerAnnotation = getDebugDrawerAnnotation(this.javaClass)
        // This local shadows the inflater parameter, so wrapping uses the fragment's
        // layoutInflater property. No drawer listener is passed, and the drawer layout in the
        // second value is discarded.
        val inflater = layoutInflater
        val wrappedView = wrapViewInDrawer(
                view, drawerAnnotation, inflater)

        return wrappedView.first
    }

    override fun onDestroy() {
        // Behaviours hear about destruction after super, unlike onPause, where they are told
        // first.
        super.onDestroy()
        for (behaviour in behaviours) {
            behaviour.onDestroy()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        for (behaviour in behaviours) {
            // The first behaviour that returns true ends the search, so later behaviours and super
            // never see the item.
            if (behaviour.onOptionsItemSelected(item)) {
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        for (behaviour in behaviours) {
            behaviour.onPause()
        }
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        for (behaviour in behaviours) {
            behaviour.onPrepareOptionsMenu(menu)
        }
    }

    override fun onResume() {
        for (behaviour in behaviours) {
            behaviour.onResume()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Behaviours receive the view that onCreateView returned, which may be wrapped in a
        // drawer.
        for (behaviour in behaviours) {
            behaviour.onViewCreated(view)
        }
    }

    /**
     * Override this and return a `ViewBinding` whose root becomes
     * the view returned from `onCreateView`.
     */
    open fun viewBinder(inflater: LayoutInflater): ViewBinding? {
        return null
    }
}
