// Stand-in for the maker's camera library (com.telrofen.camera; no registry serves it; no camera here):
// what the document analyzer measured on one frame (brightness 0..255, blur and glare 0..1, widths as
// parts of the frame's width).
package com.telrofen.camera.analysis.document;

import android.graphics.Point;

import com.telrofen.camera.commons.utils.Side;

public class CaptureInfo {
    public final Float brightness;
    public final Float blur;
    public final Float glare;
    /** The document's corners, or null when none was found. */
    public final Point[] quad;
    public final Float detectionWidth;
    public final Float minDetectionWidth;
    public final Float maxDetectionWidth;
    /** The classification: the document type it looks like, with its score. */
    public final String cls;
    public final String idType;
    public final Float score;
    public final Float idScore;
    public final Float passportScore;
    /** The side of an ID; this analyzer does not tell front from back, so these stay null. */
    public final Side side = null;
    public final Float frontScore = null;
    public final Float backScore = null;
    private final boolean vertical;

    public CaptureInfo(float brightness, Float blur, Float glare, Point[] quad, Float detectionWidth,
            float minDetectionWidth, float maxDetectionWidth, Float idScore, Float passportScore, boolean vertical) {
        this.brightness = brightness;
        this.blur = blur;
        this.glare = glare;
        this.quad = quad;
        this.detectionWidth = detectionWidth;
        this.minDetectionWidth = minDetectionWidth;
        this.maxDetectionWidth = maxDetectionWidth;
        this.idScore = idScore;
        this.passportScore = passportScore;
        this.vertical = vertical;
        if (idScore == null || passportScore == null) {
            cls = idType = null;
            score = null;
        } else {
            cls = idType = idScore >= passportScore ? "ID" : "PASSPORT";
            score = Math.max(idScore, passportScore);
        }
    }

    public boolean isVertical() {
        return vertical;
    }
}
