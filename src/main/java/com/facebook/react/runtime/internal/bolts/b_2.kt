package com.facebook.react.runtime.internal.bolts

import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.Executor

internal object b_2 {
  /**
   * Hands each command to UiThreadUtil.runOnUiThread.
   */
  @JvmField val b: Executor = b_3()

  /** An [Executor] that runs tasks immediately on the current thread. */
  @JvmField val c: Executor = a_2()

  /**
   * An Executor that automatically runs items on the Main thread.
   */
  private class b_3 : Executor {
    override fun execute(command: Runnable) {
      UiThreadUtil.runOnUiThread(command)
    }
  }

  private class a_2 : Executor {
    /**
     * Runs inline, so the command finishes before execute returns to the caller.
     */
    override fun execute(command: Runnable) {
      command.run()
    }
  }
}
