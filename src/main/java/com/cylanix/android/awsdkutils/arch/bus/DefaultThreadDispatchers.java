/*
 * Routes a Runnable to one of three execution contexts picked by ThreadType: run at once on the
 * caller's thread, posted to the main looper, or handed to a supplied ExecutorService. The
 * constructor fills an EnumMap once with a dispatcher for Current, Main and Background, and get
 * only looks the type up, so every caller of a type shares the same dispatcher instance.
 */
package com.cylanix.android.awsdkutils.arch.bus;

import android.os.Handler;
import android.os.Looper;

import com.cylanix.android.awsdkutils.eventbus.ThreadDispatcher;
import com.cylanix.android.awsdkutils.eventbus.ThreadDispatchers;
import com.cylanix.android.awsdkutils.eventbus.ThreadType;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public class DefaultThreadDispatchers implements ThreadDispatchers {

    private final Map<ThreadType, ThreadDispatcher> map =
            Maps.newEnumMap(ThreadType.class);

    public DefaultThreadDispatchers(ExecutorService executorService) {
        map.put(ThreadType.Current, new CurrentThreadDispatcher());
        // The Handler is bound to the main looper explicitly, so Main posts reach the main thread
        // no matter which thread builds this object.
        map.put(ThreadType.Main, new MainThreadDispatcher(new Handler(Looper.getMainLooper())));
        map.put(ThreadType.Background, new BackgroundThread(executorService));
    }

    @NotNull
    @Override
    public ThreadDispatcher get(@NotNull ThreadType threadType) {
        return map.get(threadType);
    }

    private static class MainThreadDispatcher implements ThreadDispatcher {

        private final Handler handler;

        MainThreadDispatcher(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(@NotNull Runnable runnable) {
            // post only queues the runnable, so it runs after the caller returns, even when the
            // caller is already on the main thread.
            handler.post(runnable);
        }
    }

    private static class BackgroundThread implements ThreadDispatcher {

        private final ExecutorService executorService;

        BackgroundThread(ExecutorService executorService) {
            this.executorService = executorService;
        }

        @Override
        public void execute(@NotNull Runnable runnable) {
            // Which thread runs the runnable, and in what order, is up to the executor passed to
            // the constructor.
            executorService.execute(runnable);
        }
    }

    private static class CurrentThreadDispatcher implements ThreadDispatcher {

        @Override
        public void execute(@NotNull Runnable runnable) {
            // Runs synchronously on the calling thread, so any exception reaches the caller
            // directly.
            runnable.run();
        }
    }
}
