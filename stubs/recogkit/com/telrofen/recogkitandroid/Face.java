// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// one face found in an image, with its box, head angles and landmarks.
package com.telrofen.recogkitandroid;

import android.graphics.PointF;

public class Face {
    public static class Rect {
        public int x;
        public int y;
        public int width;
        public int height;

        public Rect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    public Rect rect;
    public float confidence;
    public float yaw;
    public float roll;
    public float pitch;
    public PointF leftEye;
    public PointF rightEye;
    public PointF noseTip;
    public PointF leftMouthCorner;
    public PointF rightMouthCorner;
}
