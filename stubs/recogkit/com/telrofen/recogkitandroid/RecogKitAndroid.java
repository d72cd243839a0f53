// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// the face-recognition kit keeps its named template sets, each with its capacity.
package com.telrofen.recogkitandroid;

import java.util.HashMap;
import java.util.Map;

public class RecogKitAndroid extends ModelKit {
    private final Map<String, Integer> templateSets = new HashMap<>();

    public RecogKitAndroid(String modelPath, boolean quantized) throws RecogKitInitException {
        super(modelPath);
    }

    public void createTemplateSet(String name, int capacity) throws RecogKitProcessException {
        if (templateSets.containsKey(name)) {
            throw new RecogKitProcessException("template set exists: " + name);
        }
        templateSets.put(name, capacity);
    }

    public void clear(String name) throws RecogKitProcessException {
        if (!templateSets.containsKey(name)) {
            throw new RecogKitProcessException("no template set: " + name);
        }
    }
}
