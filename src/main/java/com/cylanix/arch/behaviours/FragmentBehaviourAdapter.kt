package com.cylanix.arch.behaviours

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

/**
 * No-op base for FragmentBehaviour so implementations override only the callbacks they need: no
 * options menu, and no item is handled.
 */
abstract class FragmentBehaviourAdapter : FragmentBehaviour {

    override fun onCreate(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onViewCreated(view: View?) {
    }

    override fun hasOptionsMenu(): Boolean = false

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean = false

    override fun onPrepareOptionsMenu(menu: Menu?) {
    }

    override fun onDestroy() {
    }
}
