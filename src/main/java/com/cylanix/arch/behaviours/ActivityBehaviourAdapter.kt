/*
 * Gives every ActivityBehaviour callback an empty body, so a concrete behaviour can extend this
 * class and override only the events it reacts to. Each Boolean callback returns false and each
 * Unit callback ignores its arguments, so null activities, menus, items or intents pass through
 * without effect.
 */
package com.cylanix.arch.behaviours

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cylanix.arch.base.BaseActivity

abstract class ActivityBehaviourAdapter : ActivityBehaviour {

    override fun onCreate(activity: BaseActivity?) {
    }

    override fun onStart(activity: BaseActivity?) {
    }

    /**
     * Stays false unless a subclass overrides it, and the menu is left untouched.
     */
    override fun onCreateOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean {
        return false
    }

    override fun onPrepareOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean {
        return false
    }

    override fun onOptionsItemSelected(baseActivity: BaseActivity?, item: MenuItem?): Boolean {
        return false
    }

    override fun onResume(activity: BaseActivity?) {
    }

    override fun onPause(activity: BaseActivity?) {
    }

    override fun onStop(activity: BaseActivity?) {
    }

    override fun onDestroy(activity: BaseActivity?) {
    }

    /**
     * Ignores both codes and the Intent, which may be null.
     */
    override fun onActivityResult(activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun onAttachFragment(fragment: Fragment?) {
    }

    override fun onSaveInstanceState(outState: Bundle?) {
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
    }

    /**
     * Written as an expression body, but it gives the same false default as the other Boolean
     * callbacks.
     */
    override fun onBackPressed(): Boolean = false

    override fun onMenuOpened(featureId: Int, menu: Menu?): Boolean {
        return false
    }

}
