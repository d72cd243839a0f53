/*
 * Serves as a final-stage worker that passes its input through unchanged: it logs the job id and
 * input data, then succeeds with that same data as its output.
 */
package com.velvetec.platform.workmanager.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvetec.internal.Logger;
import com.velvetec.internal.WorkerParams;
import com.velvetec.platform.workmanager.Worker;

public class BaseFinalStageWorker extends Worker {
    public BaseFinalStageWorker(@NonNull Context appContext, @NonNull WorkerParams workerParams) {
        super(appContext, workerParams);
    }

    @Override
    public Result doWork() {
        Logger.log("BaseFinalStageWorker with jobID : " + getId() + " and Data :" + getInputData());
        return Result.success(getInputData());
    }
}
