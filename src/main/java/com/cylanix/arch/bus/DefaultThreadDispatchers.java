/*
 * Maps each of three thread types to a dispatcher that decides where a runnable runs: inline on
 * the calling thread, queued on the Android main looper, or handed to a caller-supplied executor.
 * The constructor fills an enum-keyed map once and get only reads it, so lookups after
 * construction share no changing state.
 */
package com.cylanix.arch.bus;

import android.os.Handler;
import android.os.Looper;

import com.cylanix.android.core.ThreadDispatcher;
import com.cylanix.android.core.ThreadDispatchers;
import com.cylanix.android.core.ThreadType;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public class DefaultThreadDispatchers implements ThreadDispatchers {
    /**
     * Filled only in the constructor and not modified afterwards.
     */
    private final Map<ThreadType, ThreadDispatcher> map;

    /**
     * Constructor.
     * @param executorService the executor service providing backing thread to the background
     * dispatcher.
     */
    public DefaultThreadDispatchers(ExecutorService executorService) {
        map = Maps.newEnumMap(ThreadType.class);
        map.put(ThreadType.Current, new CurrentThreadDispatcher());
        // The handler is bound to the main looper, so posted runnables run on the main thread
        // whichever thread calls execute.
        map.put(ThreadType.Main, new MainThreadDispatcher(new Handler(Looper.getMainLooper())));
        map.put(ThreadType.Background, new BackgroundThread(executorService));
    }

    @NotNull
    @Override
    public ThreadDispatcher get(@NotNull ThreadType threadType) {
        return map.get(threadType);
    }

    private static class CurrentThreadDispatcher implements ThreadDispatcher {
        @Override
        public void execute(@NotNull final Runnable runnable) {
            // Runs synchronously before execute returns, and any exception thrown by the runnable
            // reaches the caller.
            runnable.run();
        }
    }

    private static class MainThreadDispatcher implements ThreadDispatcher {
        private final Handler handler;
        MainThreadDispatcher(final Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(@NotNull final Runnable runnable) {
            // Always queues, even when the caller is already on the main thread, so the runnable
            // runs only after the current message finishes.
            handler.post(runnable);
        }
    }

    private static class BackgroundThread implements ThreadDispatcher {
        private final ExecutorService executorService;
        BackgroundThread(final ExecutorService executorService) {
            this.executorService = executorService;
        }
        @Override
        public void execute(@NotNull final Runnable runnable) {
            executorService.execute(runnable);
        }
    }
}
