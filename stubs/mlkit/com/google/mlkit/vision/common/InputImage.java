// Stand-in for ML Kit barcode scanning (com.google.mlkit is not served here): decodes the frame's
// luminance with ZXing (com.google.zxing:core from Maven Central) and answers through a Play services Task.
package com.google.mlkit.vision.common;

import android.media.Image;
import java.nio.ByteBuffer;

/** A frame to scan: the luminance (Y) plane of a camera image, row by row. */
public final class InputImage {
  private final byte[] luminance;
  private final int rowStride;
  private final int width;
  private final int height;

  private InputImage(byte[] luminance, int rowStride, int width, int height) {
    this.luminance = luminance;
    this.rowStride = rowStride;
    this.width = width;
    this.height = height;
  }

  /** The scanner reads 1D codes in any orientation, so the rotation is not needed. */
  public static InputImage fromMediaImage(Image image, int rotationDegrees) {
    Image.Plane plane = image.getPlanes()[0];
    ByteBuffer buffer = plane.getBuffer().duplicate();
    buffer.rewind();
    byte[] bytes = new byte[buffer.remaining()];
    buffer.get(bytes);
    return new InputImage(bytes, plane.getRowStride(), image.getWidth(), image.getHeight());
  }

  public byte[] getLuminance() {
    return luminance;
  }

  public int getRowStride() {
    return rowStride;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
