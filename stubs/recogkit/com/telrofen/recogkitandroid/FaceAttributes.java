// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// the attributes of a face (lenses, mask, ...) that the attribute model would read; no model runs here.
package com.telrofen.recogkitandroid;

public class FaceAttributes {
}
