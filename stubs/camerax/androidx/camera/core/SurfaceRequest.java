// Stand-in for CameraX (androidx.camera is not served here): a device with one back camera that
// binds use cases to a lifecycle and delivers no frames, since this host has no camera.
package androidx.camera.core;

import android.view.Surface;
import androidx.core.util.Consumer;
import java.util.concurrent.Executor;

/** A preview's request for a surface to draw into; the result tells when the camera let it go. */
public final class SurfaceRequest {
  public static final class Result {
    public static final int RESULT_SURFACE_USED_SUCCESSFULLY = 0;

    private final int resultCode;
    private final Surface surface;

    Result(int resultCode, Surface surface) {
      this.resultCode = resultCode;
      this.surface = surface;
    }

    public int getResultCode() {
      return resultCode;
    }

    public Surface getSurface() {
      return surface;
    }
  }

  private Surface surface;

  public void provideSurface(Surface surface, Executor executor, Consumer<Result> resultListener) {
    this.surface = surface;
    // No frame is drawn here: the surface is handed back at once as used.
    executor.execute(() -> resultListener.accept(new Result(Result.RESULT_SURFACE_USED_SUCCESSFULLY, surface)));
  }
}
