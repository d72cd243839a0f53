/*
 * Routes the activity's lifecycle, menu, back-press, permission and activity-result callbacks
 * through an ActivityBehaviourHandler. In onCreate that handler is filled with three behaviours
 * built from the injected StickyEventBus. Every setContentView overload passes the content through
 * wrapViewInDrawer, which may wrap it in a DrawerLayout. The returned layout is kept so back
 * presses can close the drawer, and drawerListener records whether it is open. A subclass can
 * return a ViewBinding from viewBinder to have its root set as content during onCreate.
 */
package com.cylanix.arch.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.behaviours.ActivityBehaviourHandler
import com.cylanix.arch.behaviours.AutoRegisterActivityFieldBehaviour
import com.cylanix.arch.behaviours.AutoRegisterActivityObjectBehaviour
import com.cylanix.arch.behaviours.getDebugDrawerAnnotation
import com.cylanix.arch.behaviours.wrapViewInDrawer
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * A base class for activities. This will set up activity behaviours.
 *
 * If a sub-activity returns a `ViewBinding` from `viewBinder`, its root
 * is set as the content view in `onCreate`.
 *
 * Content views are wrapped in a debug drawer when the activity
 * carries the debug drawer annotation.
 */
abstract class BaseActivity : DaggerAppCompatActivity() {
    @Inject
    protected lateinit var bus: StickyEventBus

    /**
     * Holds the binding returned by viewBinder in onCreate, and stays null when viewBinder returns
     * null.
     */
    private var fdViewBinder: ViewBinding? = null
    val inflatedViewBinder: ViewBinding?
        get() = fdViewBinder

    /**
     * Only drawerListener changes this, so it stays false until the drawer first reports being
     * opened.
     */
    private var isDrawerOpen = false
    /**
     * Reassigned by each setContentView call from the second value of wrapViewInDrawer, and may be
     * null.
     */
    private var drawerLayout: DrawerLayout? = null
    private var behaviourHandler = ActivityBehaviourHandler()

    /**
     * Passed into wrapViewInDrawer so the drawer's open and close events keep isDrawerOpen in
     * step.
     */
    private val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerClosed(drawerView: View) {
            super.onDrawerClosed(drawerView)
            isDrawerOpen = false
        }

        override fun onDrawerOpened(drawerView: View) {
            super.onDrawerOpened(drawerView)
            isDrawerOpen = true
        }
    }

    /**
     * Behaviours see the result before the superclass dispatches it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        behaviourHandler.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        behaviourHandler.onAttachFragment(fragment)
    }

    /**
     * The order of precedence is an open drawer first, then the behaviours, and only then the
     * default back handling.
     */
    override fun onBackPressed() {
        if (onBackPressedDrawer()) {
            return
        }
        val handled = behaviourHandler.onBackPressed()
        if (!handled) {
            super.onBackPressed()
        }
    }

    /**
     * @return true if handled.
     */
    protected fun onBackPressedDrawer(): Boolean {
        // While the drawer is open, the back press is used up inside it. With two back-stack
        // entries, one is popped and the drawer stays open. Only with zero entries are the drawers
        // closed.
        if (isDrawerOpen) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStackImmediate()
                return true
            } else {
                // If drawerLayout is null, the apply block is skipped and control falls through to
                // return false.
                drawerLayout?.apply {
                    closeDrawers()
                    return true
                }
            }
        }

        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first because the Dagger base class injects bus there, and the
        // behaviours below need it.
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        // setContentView here goes through the View overload below, so the binding root may end up
        // wrapped in a drawer.
        this.viewBinder(layoutInflater)?.let {
            fdViewBinder = it
            setContentView(it.root)
        }
        // The handler gets the concrete class and the activity before any behaviour is added.
        // onCreate is dispatched only after all three are added, so each of them receives it.
        behaviourHandler.init(javaClass, this)
        behaviourHandler.addBehaviour(AutoRegisterActivityObjectBehaviour(bus, this))
        behaviourHandler.addBehaviour(AutoRegisterActivityFieldBehaviour(this, bus))
        behaviourHandler.addBehaviour(FindAnnotatedActivityBehaviours(this, bus))

        behaviourHandler.onCreate(this)
    }

    /**
     * Both the handler and super always run; the menu is shown if either returns true.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val handled = behaviourHandler.onCreateOptionsMenu(this, menu)
        val superResult = super.onCreateOptionsMenu(menu)
        return handled || superResult
    }

    /**
     * Behaviours are told about destruction before super tears the activity down.
     */
    override fun onDestroy() {
        behaviourHandler.onDestroy(this)
        super.onDestroy()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        val handled = behaviourHandler.onMenuOpened(featureId, menu)
        val superResult = super.onMenuOpened(featureId, menu)
        return handled || superResult
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val handled = behaviourHandler.onOptionsItemSelected(this, item)
        // The short-circuit skips super whenever a behaviour handled the item.
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        behaviourHandler.onPause(this)
        super.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val handled = behaviourHandler.onPrepareOptionsMenu(this, menu)
        val superResult = super.onPrepareOptionsMenu(menu)
        return handled || superResult
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        behaviourHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        behaviourHandler.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        // On resume, super runs before the behaviours, which is the reverse of onStart and
        // onPause.
        super.onResume()
        behaviourHandler.onResume(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Behaviours write their state after super has saved the view hierarchy into the same
        // bundle.
        behaviourHandler.onSaveInstanceState(outState)
    }

    override fun onStart() {
        behaviourHandler.onStart(this)
        super.onStart()
    }

    override fun onStop() {
        behaviourHandler.onStop(this)
        super.onStop()
    }

    override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent drops the root's layout params, but it lets the View
        // overload wrap the result in a drawer.
        setContentView(this.layoutInflater.inflate(layoutResID, null))
    }

    /**
     * Override this and return a `ViewBinding` to automatically call
     * `setContentView(view)`.
     */
    open fun viewBinder(inflater: LayoutInflater): ViewBinding? {
        return null
    }

    override fun setContentView(view: View?) {
        val drawerAnnotation = getDebugDrawerAnnotation(this.javaClass)
        val inflater = layoutInflater
        // The returned pair gives the view to install first and the drawer layout, if any, second.
        val wrappedView = wrapViewInDrawer(view, drawerAnnotation, inflater, drawerListener)
        super.setContentView(wrappedView.first)
        drawerLayout = wrappedView.second
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        val drawerAnnotation = getDebugDrawerAnnotation(this.javaClass)
        val inflater = layoutInflater
        val wrappedView = wrapViewInDrawer(view, drawerAnnotation, inflater, drawerListener)
        // The params apply to the wrapped view, not to the original view.
        super.setContentView(wrappedView.first, params)
        drawerLayout = wrappedView.second
    }
}
