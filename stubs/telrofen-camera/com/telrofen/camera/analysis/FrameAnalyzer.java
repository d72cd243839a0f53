// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// what reads one frame and tells what it saw.
package com.telrofen.camera.analysis;

import android.graphics.Bitmap;

public interface FrameAnalyzer<T> {
    T processBitmap(Bitmap frame);
}
