/*
 * Passes every activity callback it overrides, including menu, fragment, permission and back-press
 * callbacks, on to an injected FlavourUpdateBehaviourAdapter. For callbacks that return a Boolean,
 * it hands back the adapter's answer unchanged. onCreate must run before any other callback,
 * because it fills the lateinit delegate field through Dagger before the first delegation.
 */
package com.cylanix.sportsbook.behaviours

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.cylanix.arch.base.BaseActivity
import com.cylanix.arch.behaviours.ActivityBehaviourAdapter
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

/**
 * Activity behaviour that passes every life cycle call on to the injected flavour specific update behaviour.
 *
 * @param activity The activity which uses this activity life cycle behaviour
 */
class AppUpdateBehaviour @Keep constructor(
    private val activity: BaseActivity,
    private val annotation: HandlesAppUpdates
) : ActivityBehaviourAdapter() {

    /**
     * Set only by the Dagger injection in onCreate; the concrete subclass that arrives depends on
     * the Dagger bindings.
     */
    @Inject
    lateinit var flavourUpdateBehaviour: FlavourUpdateBehaviourAdapter

    override fun onCreate(activity: BaseActivity?) {
        // Only a DaggerAppCompatActivity supplies an injector, so the hosting activity must be one
        // for the field to be set before the call below reads it.
        if (activity is DaggerAppCompatActivity) {
            activity.androidInjector()?.inject(this)
        }
        // The activity is forwarded as received, including null; how null is handled is up to the
        // flavour adapter.
        flavourUpdateBehaviour.onCreate(activity)
    }

    override fun onStart(activity: BaseActivity?) {
        flavourUpdateBehaviour.onStart(activity)
    }

    override fun onPause(activity: BaseActivity?) {
        flavourUpdateBehaviour.onPause(activity)
    }

    override fun onResume(activity: BaseActivity?) {
        flavourUpdateBehaviour.onResume(activity)
    }

    override fun onStop(activity: BaseActivity?) {
        flavourUpdateBehaviour.onStop(activity)
    }

    override fun onDestroy(activity: BaseActivity?) {
        flavourUpdateBehaviour.onDestroy(activity)
    }

    override fun onActivityResult(activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
        flavourUpdateBehaviour.onActivityResult(activity, requestCode, resultCode, data)
    }

    /**
     * Whether the menu is shown is decided entirely by the flavour adapter's return value.
     */
    override fun onCreateOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean {
        return flavourUpdateBehaviour.onCreateOptionsMenu(activity, menu)
    }

    override fun onPrepareOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean {
        return flavourUpdateBehaviour.onPrepareOptionsMenu(activity, menu)
    }

    /**
     * Returning the adapter's answer lets it mark the item selection as consumed.
     */
    override fun onOptionsItemSelected(activity: BaseActivity?, item: MenuItem?): Boolean {
        return flavourUpdateBehaviour.onOptionsItemSelected(activity, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu?): Boolean {
        return flavourUpdateBehaviour.onMenuOpened(featureId, menu)
    }

    override fun onAttachFragment(fragment: Fragment?) {
        flavourUpdateBehaviour.onAttachFragment(fragment)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        flavourUpdateBehaviour.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The flavour adapter's result decides whether the back press counts as consumed.
     */
    override fun onBackPressed(): Boolean {
        return flavourUpdateBehaviour.onBackPressed()
    }
}
