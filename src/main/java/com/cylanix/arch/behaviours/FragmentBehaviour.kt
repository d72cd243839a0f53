package com.cylanix.arch.behaviours

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

/**
 * BaseFragment reads hasOptionsMenu only once, in onCreate, so its answer must be settled by then.
 */
interface FragmentBehaviour {

    fun onCreate(savedInstanceState: Bundle?)

    fun onResume()

    fun onPause()

    /**
     * Called when the fragment's view has been created.
     */
    fun onViewCreated(view: View?)

    /**
     * Return true if this behaviour has options menu items to show.
     */
    fun hasOptionsMenu(): Boolean

    fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?)

    fun onOptionsItemSelected(item: MenuItem?): Boolean

    fun onPrepareOptionsMenu(menu: Menu?)

    fun onDestroy()

}
