/*
 * Wraps a host window's Window.Callback so that each touch-down passing through dispatchTouchEvent
 * is copied and handed to recordTouchEventAsync on a newly launched coroutine. Every callback,
 * including that same touch event, is still forwarded unchanged to the wrapped callback. Recording
 * runs asynchronously, so dispatch on the UI thread doesn't wait for it. An exception thrown while
 * copying the event or launching the coroutine is swallowed, so the host's touch handling still
 * goes ahead.
 */
package com.evreren.mobile_sdk.touch_interception

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.W_2
import kotlinx.coroutines.launch

/**
 * A window callback that we will wrap the host app window callback with.
 * We mostly want the dispatchTouchEvent method, and with it we will record touch events.
 * We don't try to record other types of events
 */
internal class TouchInterceptingCallback(callback: Window.Callback) : Window.Callback {
    /**
     * The host's original callback. Every override delegates to it, so its return values still
     * decide whether an event counts as consumed.
     */
    private val wrappedCallback: Window.Callback = callback

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Null events and every action other than ACTION_DOWN skip recording. This includes moves,
        // ups, cancels and ACTION_POINTER_DOWN for extra fingers, so only the first touch of each
        // gesture is recorded.
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            try {
                // obtain builds a separate copy, because the framework may recycle the original
                // event once dispatch returns, before the coroutine reads it.
                val evencpy = MotionEvent.obtain(event)
                // Launching, rather than calling the suspend function directly, lets dispatch
                // return at once; a new scope is built for each event from W_2.a().
                CoroutineScope(W_2.a()).launch { recordTouchEventAsync(evencpy) }
            } catch (e: Exception) {
                // We only intercept touch events as much as we need to. If we fail for some reason, we don't want
                // that to break the users flow.
            }
        }

        // Runs whether or not recording succeeded, so the host receives every event, nulls
        // included, and its answer becomes this wrapper's answer.
        return wrappedCallback.dispatchTouchEvent(event)
    }

    // Below are all callback methods that do nothing but call the wrapped callback method.

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return wrappedCallback.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return wrappedCallback.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        return wrappedCallback.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return wrappedCallback.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return wrappedCallback.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        wrappedCallback.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        wrappedCallback.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        wrappedCallback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        wrappedCallback.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return wrappedCallback.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return wrappedCallback.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        wrappedCallback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return wrappedCallback.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return wrappedCallback.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        wrappedCallback.onPanelClosed(featureId, menu)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        wrappedCallback.onPointerCaptureChanged(hasCapture)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return wrappedCallback.onPreparePanel(featureId, view, menu)
    }

    override fun onProvideKeyboardShortcuts(data: MutableList<KeyboardShortcutGroup>?, menu: Menu?, deviceId: Int) {
        wrappedCallback.onProvideKeyboardShortcuts(data, menu, deviceId)
    }

    override fun onSearchRequested(): Boolean {
        return wrappedCallback.onSearchRequested()
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return wrappedCallback.onSearchRequested(searchEvent)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        wrappedCallback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        wrappedCallback.onWindowFocusChanged(hasFocus)
    }

    /**
     * Both onWindowStartingActionMode overloads are forwarded separately because Window.Callback
     * declares them as distinct methods; the host's ActionMode, or null, is returned as is.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return wrappedCallback.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return wrappedCallback.onWindowStartingActionMode(callback, type)
    }
}
