// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// the ID capture kit, built from its segmentation model file and thresholds. No model runs here; its version is the
// model file's name.
package com.telrofen.recogkitandroid;

import android.graphics.Point;

import java.io.File;

public class IdCaptureKitAndroid extends ModelKit {
    /** A document found in a frame: its four corners. */
    public static class Result {
        public Point[] quad;
    }

    /** A barcode found in a frame: its four corners. */
    public static class BarcodeQuad {
        public Point[] quad;
    }

    public IdCaptureKitAndroid(String modelPath, float first, float second, float third, float fourth)
            throws RecogKitInitException {
        super(modelPath);
    }

    public String getVersion() {
        String name = new File(modelPath).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
