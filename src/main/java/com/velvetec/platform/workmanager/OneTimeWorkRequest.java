/*
 * Builds a work request that runs once, adding only an initial delay setting to the shared
 * builder.
 */
package com.velvetec.platform.workmanager;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

public final class OneTimeWorkRequest extends WorkRequest {
  OneTimeWorkRequest(@NonNull OneTimeWorkRequest.Builder builder) {
    super(builder.id, builder.workSpec, builder.tags);
  }

  public static final class Builder extends WorkRequest.Builder {
    public Builder(Class workerClass) {
      super(workerClass);
    }

    @Override
    final WorkRequest createRequest() {
      return new OneTimeWorkRequest(this);
    }

    @NonNull
    public final OneTimeWorkRequest.Builder setInitialDelay(
        long duration, @NonNull TimeUnit timeUnit) {
      // Negative durations are clamped, so setInitialDelay(-5, SECONDS) gives -5000 ms and stores
      // 0.
      long delayMillis = timeUnit.toMillis(duration);
      workSpec.initialDelay = delayMillis < 0L ? 0L : delayMillis;
      return this;
    }

    @Override
    final WorkRequest.Builder self() {
      return this;
    }
  }
}
