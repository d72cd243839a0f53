// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// face detection on the image it is given, through the platform's android.media.FaceDetector (eyes midpoint and
// distance give the box and the eye landmarks; the platform reports no head angles, so they are 0).
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.media.FaceDetector;

import java.util.ArrayList;

public abstract class FaceDetectorKit extends ModelKit {
    private static final int MAX_FACES = 5;

    protected FaceDetectorKit(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }

    /** The faces found in {@code frame} whose confidence reaches {@code threshold}. */
    public ArrayList<Face> detect(Bitmap frame, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException {
        if (frame == null || frame.getWidth() < 2 || frame.getHeight() < 2) {
            throw new RecogKitInvalidInputException("no image");
        }
        // the platform detector takes RGB_565 images of even width
        int width = frame.getWidth() & ~1;
        Bitmap image = Bitmap.createBitmap(frame, 0, 0, width, frame.getHeight()).copy(Bitmap.Config.RGB_565, false);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count;
        try {
            count = new FaceDetector(width, image.getHeight(), MAX_FACES).findFaces(image, found);
        } catch (RuntimeException e) {
            throw new RecogKitProcessException(String.valueOf(e.getMessage()));
        }
        ArrayList<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            FaceDetector.Face f = found[i];
            if (f == null || f.confidence() < threshold) {
                continue;
            }
            PointF mid = new PointF();
            f.getMidPoint(mid);
            float eyes = f.eyesDistance();
            Face face = new Face();
            face.confidence = f.confidence();
            face.rect = new Face.Rect(Math.round(mid.x - eyes), Math.round(mid.y - eyes), Math.round(2 * eyes),
                    Math.round(2.5f * eyes));
            face.leftEye = new PointF(mid.x - eyes / 2, mid.y);
            face.rightEye = new PointF(mid.x + eyes / 2, mid.y);
            faces.add(face);
        }
        return faces;
    }
}
