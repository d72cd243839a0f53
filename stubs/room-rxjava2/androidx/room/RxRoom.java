// Stand-in for androidx.room:room-rxjava2 (not served by Maven Central): only the member the welcome
// SDK's Room code calls. The query runs when the Single is subscribed.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
