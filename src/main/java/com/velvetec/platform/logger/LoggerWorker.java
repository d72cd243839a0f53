/*
 * Writes a batch of log lines to a named file as a one-time background job. buildRequest packs the
 * file name, lines and encryption flag into WorkData, and doWork reads them back and picks the
 * encrypted or plain writer. The context comes from the shared AppContextHolder reference, not
 * from the worker itself.
 */
package com.velvetec.platform.logger;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvetec.internal.AppContextHolder;
import com.velvetec.internal.EncryptedLogWriter;
import com.velvetec.internal.ErrorLogger;
import com.velvetec.internal.PlainLogWriter;
import com.velvetec.internal.WorkData;
import com.velvetec.internal.WorkerParameters;
import com.velvetec.platform.workmanager.OneTimeWorkRequest;
import com.velvetec.platform.workmanager.Worker;

import java.lang.ref.Reference;

public class LoggerWorker extends Worker {
  public LoggerWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  public static OneTimeWorkRequest buildRequest(String fileName, String[] logs, boolean isEncrypted) {
    WorkData.Builder builder =
        new WorkData.Builder()
            .put("log_file_name_key", fileName)
            .put("logs_key", logs)
            .put("is_append_key", Boolean.TRUE)
            .put("is_encrypted_key", isEncrypted);

    return (OneTimeWorkRequest)
        ((OneTimeWorkRequest.Builder)
                new OneTimeWorkRequest.Builder(LoggerWorker.class)
                    .setInputData(new WorkData(builder.values)))
            .build();
  }

  @Override
  public Result doWork() {
    WorkData inputData = getInputData();
    try {
      // A missing key or a value of the wrong type leaves fileName or logs null, which is then
      // passed on to the writers unchanged.
      Object onj = inputData.values.get("log_file_name_key");
      String fileName = null;
      if (onj instanceof String) {
        fileName = (String) onj;
      }

      String[] logs = null;
      onj = inputData.values.get("logs_key");
      if (onj instanceof String[]) {
        logs = (String[]) onj;
      }

      boolean isAppend = inputData.getBoolean("is_append_key", true);
      boolean isEncrypted = inputData.getBoolean("is_encrypted_key", false);

      Context context = null;
      Reference reference = AppContextHolder.contextReference;
      if (reference != null) {
        // The reference can be cleared or never set, so context may be null when it reaches the
        // writers.
        context = (Context) reference.get();
      }

      if (isEncrypted) {
        EncryptedLogWriter.getInstance(context).writeLogs(context, fileName, isAppend, logs);
      } else {
        PlainLogWriter.writeLogs(context, fileName, logs);
      }
    } catch (Exception e) {
      e.printStackTrace();
      ErrorLogger.log(e.getMessage());
    }

    return Result.success();
  }
}
