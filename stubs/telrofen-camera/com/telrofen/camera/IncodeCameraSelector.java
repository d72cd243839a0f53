// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// which lens the camera opens.
package com.telrofen.camera;

public class IncodeCameraSelector {
    public enum Facing { FRONT, BACK }

    public final Facing facing;

    public IncodeCameraSelector(Facing facing) {
        this.facing = facing;
    }
}
