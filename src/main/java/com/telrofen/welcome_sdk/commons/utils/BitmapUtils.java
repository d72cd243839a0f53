package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.telrofen.recogkitandroid.Face;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** The SDK's image helpers: JPEG files, Base64 text, face crops. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Writes {@code bitmap} as a JPEG of full quality to {@code directory/name}. */
    public static File saveBitmapToFile(Bitmap bitmap, File directory, String name) {
        return saveBitmapToFile(bitmap, new File(directory, name), 100);
    }

    /** Writes {@code bitmap} as a JPEG of the given quality to {@code file}. */
    public static File saveBitmapToFile(Bitmap bitmap, File file, int quality) {
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("can't write " + file);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file;
    }

    public static void saveBase64ImageToFile(String base64, File directory, String name) {
        try (FileOutputStream out = new FileOutputStream(new File(directory, name))) {
            out.write(Base64.decode(base64, Base64.DEFAULT));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static String getBase64FromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /** Decodes an image, sampled down by powers of two while it stays at least {@code reqWidth} x {@code reqHeight}. */
    public static Bitmap decodeByteArray(byte[] data, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** The part of {@code bitmap} inside the face's box, the box cut to the image. */
    public static Bitmap cropFaceFromBitmap(Bitmap bitmap, Face face) {
        int left = Math.max(0, face.rect.x);
        int top = Math.max(0, face.rect.y);
        int right = Math.min(bitmap.getWidth(), face.rect.x + face.rect.width);
        int bottom = Math.min(bitmap.getHeight(), face.rect.y + face.rect.height);
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
