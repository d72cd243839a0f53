// Stand-in for ML Kit barcode scanning (com.google.mlkit is not served here): decodes the frame's
// luminance with ZXing (com.google.zxing:core from Maven Central) and answers through a Play services Task.
package com.google.mlkit.vision.barcode.common;

/** One barcode found in a frame: its format and the text it holds. */
public final class Barcode {
  public static final int FORMAT_UNKNOWN = -1;
  public static final int FORMAT_CODE_128 = 1;
  public static final int FORMAT_ITF = 128;

  private final int format;
  private final String rawValue;

  public Barcode(int format, String rawValue) {
    this.format = format;
    this.rawValue = rawValue;
  }

  public int getFormat() {
    return format;
  }

  public String getRawValue() {
    return rawValue;
  }
}
