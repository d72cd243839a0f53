// Stand-in for CameraX (androidx.camera is not served here): a device with one back camera that
// binds use cases to a lifecycle and delivers no frames, since this host has no camera.
package androidx.camera.core;

import android.media.Image;

/** One camera frame; the analyzer closes it when done so that the next one can come. */
public interface ImageProxy extends AutoCloseable {
  Image getImage();

  ImageInfo getImageInfo();

  @Override
  void close();
}
