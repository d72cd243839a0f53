/*
 * Chains one-time work requests and merges chains; subclasses supply the queueing, status and
 * lifecycle operations.
 */
package com.velvetec.platform.workmanager;

import androidx.annotation.NonNull;

import com.velvetec.internal.Observables;
import com.velvetec.internal.WorkStatus;

import java.util.Collections;
import java.util.List;

public abstract class WorkContinuation {
  public static WorkContinuation combine(
      @NonNull List<WorkContinuation> continuations) {
    // The first continuation performs the merge of the whole list, itself included, so an empty
    // list throws IndexOutOfBoundsException.
    WorkContinuation continuation = continuations.get(0);
    return continuation.combineWith(continuations);
  }

  public final WorkContinuation then(@NonNull OneTimeWorkRequest work) {
    // Wraps the single request in an immutable one-element list and delegates to the list form.
    return then(Collections.singletonList(work));
  }

  public abstract WorkContinuation then(@NonNull List<OneTimeWorkRequest> work);

  protected abstract WorkContinuation combineWith(@NonNull List<WorkContinuation> continuations);

  public abstract void enqueue();

  public abstract Observables.ObservableValue<List<WorkStatus>> getWorkInfosLiveData();

  public abstract boolean stopWorkContinuation();

  public abstract boolean cancelWorkContinuation();

  public abstract boolean isRunning();

  public abstract boolean startWorkContinuation();
}
