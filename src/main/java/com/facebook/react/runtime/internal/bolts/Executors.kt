package com.facebook.react.runtime.internal.bolts

import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.Executor

internal object Executors {
  /**
   * Hands each command to UiThreadUtil.runOnUiThread.
   */
  @JvmField val UI_THREAD: Executor = UIThreadExecutor()

  /** An [Executor] that runs tasks immediately on the current thread. */
  @JvmField val IMMEDIATE: Executor = ImmediateExecutor()

  /**
   * An Executor that automatically runs items on the Main thread.
   */
  private class UIThreadExecutor : Executor {
    override fun execute(command: Runnable) {
      UiThreadUtil.runOnUiThread(command)
    }
  }

  private class ImmediateExecutor : Executor {
    /**
     * Runs inline, so the command finishes before execute returns to the caller.
     */
    override fun execute(command: Runnable) {
      command.run()
    }
  }
}
