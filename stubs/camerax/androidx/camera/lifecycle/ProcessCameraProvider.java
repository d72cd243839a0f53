// Stand-in for CameraX (androidx.camera is not served here): a device with one back camera that
// binds use cases to a lifecycle and delivers no frames, since this host has no camera.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The process's camera provider: binds use cases to the back camera while a lifecycle is alive. */
public final class ProcessCameraProvider {
  private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

  private final List<UseCase> bound = new ArrayList<>();

  private ProcessCameraProvider() {
  }

  public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
    return Futures.immediateFuture(INSTANCE);
  }

  public synchronized void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
    if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      throw new IllegalArgumentException("Trying to bind use cases to a destroyed lifecycle");
    }
    if (selector.getLensFacing() != CameraSelector.LENS_FACING_BACK) {
      throw new IllegalArgumentException("No available camera can be found");
    }
    bound.addAll(Arrays.asList(useCases));
  }

  public synchronized void unbindAll() {
    bound.clear();
  }
}
