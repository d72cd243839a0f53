// Stand-in for CameraX (androidx.camera is not served here): a device with one back camera that
// binds use cases to a lifecycle and delivers no frames, since this host has no camera.
package androidx.camera.core;

public final class CameraSelector {
  public static final int LENS_FACING_BACK = 1;
  public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);

  private final int lensFacing;

  private CameraSelector(int lensFacing) {
    this.lensFacing = lensFacing;
  }

  public int getLensFacing() {
    return lensFacing;
  }
}
