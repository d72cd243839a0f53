/*
 * Declares the callbacks a behaviour object receives for activity lifecycle, menu, result,
 * permission, fragment, state and back-press events. The earlier callbacks are passed the
 * BaseActivity, which may be null, and four of them return a Boolean; the later ones receive only
 * the event data.
 */
package com.cylanix.arch.behaviours

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.cylanix.arch.base.BaseActivity

/**
 * Helper interface to decompose standard Android lifecycle methods into an easier to consume interface that
 * can also be easily encapsulated.
 */
interface ActivityBehaviour {

    fun onCreate(activity: BaseActivity?)

    fun onStart(activity: BaseActivity?)

    fun onCreateOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean

    fun onPrepareOptionsMenu(activity: BaseActivity?, menu: Menu?): Boolean

    fun onOptionsItemSelected(baseActivity: BaseActivity?, item: MenuItem?): Boolean

    fun onResume(activity: BaseActivity?)

    fun onPause(activity: BaseActivity?)

    fun onStop(activity: BaseActivity?)

    fun onDestroy(activity: BaseActivity?)

    fun onActivityResult(activity: BaseActivity?, requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * From here on no activity is passed, so a behaviour that needs it in these callbacks has to
     * keep the one given to an earlier callback such as onCreate.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)

    fun onAttachFragment(fragment: Fragment?)

    fun onSaveInstanceState(outState: Bundle?)

    fun onRestoreInstanceState(savedInstanceState: Bundle?)

    fun onBackPressed(): Boolean

    fun onMenuOpened(featureId: Int, menu: Menu?): Boolean

}
