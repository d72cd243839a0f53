// Stand-in for ML Kit barcode scanning (com.google.mlkit is not served here): decodes the frame's
// luminance with ZXing (com.google.zxing:core from Maven Central) and answers through a Play services Task.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.io.Closeable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Finds the barcode in a frame; once closed it scans no more. */
public final class BarcodeScanner implements Closeable {
  private final MultiFormatReader reader = new MultiFormatReader();
  private volatile boolean closed;

  BarcodeScanner() {
    Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    reader.setHints(hints);
  }

  public Task<List<Barcode>> process(InputImage image) {
    if (closed) return Tasks.forException(new IllegalStateException("This detector is already closed!"));
    PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getRowStride(),
        image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
    try {
      Result result;
      synchronized (reader) {
        result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
      }
      return Tasks.forResult(Collections.singletonList(new Barcode(formatOf(result), result.getText())));
    } catch (NotFoundException e) {
      return Tasks.forResult(Collections.<Barcode>emptyList());
    } finally {
      reader.reset();
    }
  }

  private static int formatOf(Result result) {
    switch (result.getBarcodeFormat()) {
      case CODE_128: return Barcode.FORMAT_CODE_128;
      case ITF: return Barcode.FORMAT_ITF;
      default: return Barcode.FORMAT_UNKNOWN;
    }
  }

  @Override
  public void close() {
    closed = true;
  }
}
