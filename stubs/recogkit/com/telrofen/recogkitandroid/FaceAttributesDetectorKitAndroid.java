// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// built from its model file; no model runs here.
package com.telrofen.recogkitandroid;

public class FaceAttributesDetectorKitAndroid extends ModelKit {
    public FaceAttributesDetectorKitAndroid(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }
}
