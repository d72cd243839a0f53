/*
 * Bridges WorkManager's LiveData of work info into an RxJava Observable for a single work request.
 * observeState builds a query for the id, and subscribe attaches a forever observer that forwards
 * the matching updates to the emitter.
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.UUID
import kotlin.jvm.JvmStatic

internal object WorkManagerObserver {
    // Emits every state update of the work with the given id and completes once it is finished.
    @JvmStatic
    fun observeState(workManager: WorkManager, uuid: UUID): Observable<WorkInfo> {

        // The six listed states are every WorkInfo.State value, so in effect the query filters
        // only by id.
        val workQuery = WorkQuery.Builder.fromIds(arrayListOf(uuid)).addStates(listOf(
            WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.SUCCEEDED,
            WorkInfo.State.BLOCKED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED
        )).build()

        return Observable.create { subscribe(workManager, workQuery, uuid, it) }
    }

    private fun subscribe(
        workManager: WorkManager,
        workQuery: WorkQuery,
        uuid: UUID,
        emitter: ObservableEmitter<WorkInfo>,
    ) {
        val data = workManager.getWorkInfosLiveData(workQuery)
        val observer = Observer<List<WorkInfo>> { list ->
            if (!list.isNullOrEmpty()) {
                for (info in list) {
                    if (info.id == uuid) {
                        emitter.onNext(info)
                        if (info.state.isFinished) {
                            emitter.onComplete()
                        }
                    }
                }
            }
        }
        // LiveData requires observeForever to be called on the main thread, so the subscription
        // must happen there.
        data.observeForever(observer)
        // RxJava runs this cancellable on dispose and after onComplete, so the observer is
        // detached once the work finishes.
        emitter.setCancellable { data.removeObserver(observer) }
    }
}
