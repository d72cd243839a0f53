// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves).
package com.telrofen.recogkitandroid;

public class SelfieFaceDetectorKit extends FaceDetectorKit {
    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }
}
