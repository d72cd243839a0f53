// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves).
package com.telrofen.recogkitandroid;

public class IdFaceDetectorKit extends FaceDetectorKit {
    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }
}
