// Stand-in for androidx.lifecycle:lifecycle-livedata-ktx's `LiveData.asFlow()` (only Google's Maven
// serves that artifact): a cold Flow that observes the LiveData on the main thread for as long as it is
// collected, emitting the current value first and then every change.
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

fun <T> LiveData<T>.asFlow(): Flow<T> = callbackFlow {
    val observer = Observer<T> { trySend(it) }
    withContext(Dispatchers.Main.immediate) { observeForever(observer) }
    awaitClose { Dispatchers.Main.immediate.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable { removeObserver(observer) }) }
}.flowOn(Dispatchers.Main.immediate)
