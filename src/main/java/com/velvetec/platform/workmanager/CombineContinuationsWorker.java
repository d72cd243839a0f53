/*
 * Returns its input data unchanged as its output, so values merged from parent work reach the work
 * that follows.
 */
package com.velvetec.platform.workmanager;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvetec.internal.WorkerParameters;

public class CombineContinuationsWorker extends Worker {
  public CombineContinuationsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  @Override
  public Result doWork() {
    return Result.success(getInputData());
  }
}
