// Stand-in for the telrofen recognition kit (com.telrofen.recogkitandroid, native ML models that no registry serves):
// image measures. The centre brightness is the mean luminance (0..255) of the middle half of the image, each way.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;

public final class ImageProcessingKit {
    private ImageProcessingKit() {}

    public static float getCenterBrightnessLevel(Bitmap image) {
        int w = Math.max(1, image.getWidth() / 2);
        int h = Math.max(1, image.getHeight() / 2);
        int[] pixels = new int[w * h];
        image.getPixels(pixels, 0, w, image.getWidth() / 4, image.getHeight() / 4, w, h);
        double sum = 0;
        for (int p : pixels) {
            sum += 0.299 * ((p >> 16) & 0xff) + 0.587 * ((p >> 8) & 0xff) + 0.114 * (p & 0xff);
        }
        return (float) (sum / pixels.length);
    }
}
