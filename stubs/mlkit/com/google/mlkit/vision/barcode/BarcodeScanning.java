// Stand-in for ML Kit barcode scanning (com.google.mlkit is not served here): decodes the frame's
// luminance with ZXing (com.google.zxing:core from Maven Central) and answers through a Play services Task.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
  private BarcodeScanning() {
  }

  public static BarcodeScanner getClient() {
    return new BarcodeScanner();
  }
}
