// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// what every kit shares. A kit is built from its model file, which must exist; the thread settings are kept.
package com.telrofen.recogkitandroid;

import java.io.File;

public abstract class ModelKit {
    protected final String modelPath;
    protected int numThreads = 1;

    protected ModelKit(String modelPath) throws RecogKitInitException {
        if (modelPath == null || !new File(modelPath).isFile()) {
            throw new RecogKitInitException("model file not found: " + modelPath);
        }
        this.modelPath = modelPath;
    }

    public void setNumThreads(int numThreads, int mode) {
        this.numThreads = Math.max(1, numThreads);
    }
}
