/*
 * Lays out the camera preview so that it fills the view's full width, centres it vertically at the
 * height the preview's aspect ratio gives, and then reports the resulting sizes, crop offsets and
 * scale to the listeners, the presenter and the preview layout listener. Log messages come from
 * decodeString, which builds characters from a static table through per-character transforms
 * looked up by reflection and caches the found Method objects in CommonConfigBuilder.methodCache.
 * All static state is set in the static initializer before any call. The counters in that state
 * are advanced modulo 128 as layout and decoding run, and their parity selects between branches.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A CameraPreview that passes every constructor argument on unchanged and overrides only the
 * layout step, always cropping along the width dimension.
 */
public class FixedWidthCameraPreview extends CameraPreview {

    /**
     * Key bytes read by decodeMethodName. Their length is also passed as the base of the first
     * reflective method-name lookup.
     */
    private static byte[] encodedKey;
    private static int decodeSeed;
    /**
     * Running counters kept in 0..127 by modulo 128. decodeString and layoutCameraPreview read
     * their sums' parity to pick a branch.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * Layout counters: layoutStep and the listener and loop steps each write one of them from the
     * other.
     */
    private static int layoutStateA;
    private static int layoutStateB;
    /**
     * Source characters that decodeString transforms one by one when the array is non-null, before
     * slicing out the requested range.
     */
    private static char[] decodeTable;

    static {
        // init runs first, so encodedKey and decodeSeed are set before the counters and table
        // below are assigned.
        init();
        decodeStateA = 0;
        decodeStateB = 1;
        layoutStateA = 0;
        layoutStateB = 1;
        decodeTable = new char[]{};
    }

    public FixedWidthCameraPreview(
            CameraContract.View view,
            CameraContract.Presenter presenter,
            Camera camera,
            Scheduler requestScheduler,
            int phoneDisplayInTextureViewCenterOffsetXPx,
            int phoneDisplayInTextureViewCenterOffsetYPx,
            int preferredCameraId,
            int preferredVideoEncodingBitrate,
            int flash,
            boolean recordSound,
            int maskThreshold,
            int spoofThreshold,
            boolean isFlipCamera
    ) {
        super(
                view,
                presenter,
                camera,
                requestScheduler,
                phoneDisplayInTextureViewCenterOffsetXPx,
                phoneDisplayInTextureViewCenterOffsetYPx,
                preferredCameraId,
                preferredVideoEncodingBitrate,
                flash,
                recordSound,
                maskThreshold,
                spoofThreshold,
                isFlipCamera
        );
    }

    @Override
    protected void layoutCameraPreview(int viewW, int viewH) {
        // Only an even sum reaches the layout work below. With the initial layoutStateB of 1, the
        // sum is 1 + 107 = 108, which is even.
        int layoutStep = layoutStateB + 107;
        layoutStateA = layoutStep % 128;
        if (layoutStep % 2 != 0) {
            getChildCount();
            throw null;
        }
        // Without a child view, nothing is measured, logged or reported.
        if (getChildCount() > 0) {
            // always fixed width
            Object[] sizeMessage = new Object[1];
            // The message is built into sizeMessage[0] and used as a Timber format string, with
            // viewW and viewH as its arguments.
            decodeString("", new int[]{}, false, sizeMessage);
            Timber.d(((String) sizeMessage[0]).intern(), Integer.valueOf(viewW), Integer.valueOf(viewH));

            // previewSize and cameraOrientation are inherited from CameraPreview and must be set
            // before layout runs.
            int previewW = previewSize.width;
            int previewH = previewSize.height;

            // swap width and height for the current orientation
            if (CameraPreviewUtils.shouldSwapDimensions(cameraOrientation)) {
                // When the orientation needs it, width and height swap so that previewW and
                // previewH describe the preview as it appears on screen; for example, 1280x720
                // becomes 720x1280.
                layoutStateA = (layoutStateB + 45) % 128;
                previewW = previewSize.height;
                previewH = previewSize.width;
            }

            // The on-screen size is stored in inherited fields for later use outside this method.
            this.previewWidth = previewW;
            this.previewHeight = previewH;

            // This is the preview height at full view width, truncated by integer division. For
            // example, viewW 1080, previewW 720 and previewH 1280 give 1080*1280/720 = 1920. A
            // previewW of zero would throw ArithmeticException.
            int _prevHeight = (viewW * previewH / previewW);

            Object[] scaleMessage = new Object[1];
            decodeString("", new int[]{}, false, scaleMessage);
            // The float cast keeps the logged ratio from being truncated by integer division.
            Timber.d(((String) scaleMessage[0]).intern(), Integer.valueOf(viewW), Integer.valueOf(_prevHeight), Float.valueOf(viewW / (float) _prevHeight));

            // These bounds centre the preview vertically. For example, viewH 2000 with height 1920
            // gives top 40 and bottom 1960. A preview taller than the view gives a negative top,
            // so the surface overhangs both edges equally.
            int prevTopY = (viewH - _prevHeight) / 2;
            int prevBottomY = (viewH + _prevHeight) / 2;

            Object[] boundsMessage = new Object[1];
            decodeString("", new int[]{}, true, boundsMessage);
            Timber.d(((String) boundsMessage[0]).intern(), Integer.valueOf(0), Integer.valueOf(prevTopY), Integer.valueOf(viewW),
                    Integer.valueOf(prevBottomY));

            // center view
            previewSurface.layout(0, prevTopY, viewW, prevBottomY);

            // Reading the field once means the null check and the iteration use the same list
            // reference.
            List<OnLayoutCameraPreviewListener> currentListeners = listeners;
            if (currentListeners != null) {
                // The parity of this counter decides which iterator branch is taken.
                int listenerStep = layoutStateA + 23;
                layoutStateB = listenerStep % 128;
                Iterator<OnLayoutCameraPreviewListener> iterator;
                if (listenerStep % 2 == 0) {
                    iterator = currentListeners.iterator();
                    int trap = 20 / 0;
                } else {
                    iterator = currentListeners.iterator();
                }
                // Each listener receives the view size and the on-screen preview size, and the
                // loop counter is updated on every pass.
                while (iterator.hasNext()) {
                    int loopStep = layoutStateB + 111;
                    layoutStateA = loopStep % 128;
                    if (loopStep % 2 != 0) {
                        iterator.next().layoutCameraPreview(viewW, viewH, previewW, previewH);
                        int trap = 71 / 0;
                        continue;
                    }
                    iterator.next().layoutCameraPreview(viewW, viewH, previewW, previewH);
                }
            }

            // The presenter gets both the raw camera size and the on-screen size, together with
            // the width crop mode and the close-button flag.
            cameraPresenter.onCameraSizeParamsChanged(
                    previewSize.width, previewSize.height, previewW, previewH, CropUtils.CropDimension.WIDTH, isShowCloseButton);

            Point croppedCamera = CropUtils.calculateCroppedSize(previewW, previewH, viewW, viewH, CropUtils.CropDimension.WIDTH);
            // Each offset is half the overflow of the cropped size beyond the view. For example,
            // cropped 1080x1920 in a 1080x2000 view gives offsetX 0 and offsetY -40. previewScale
            // maps on-screen preview rows to cropped rows.
            cropOffsetX = (croppedCamera.x - viewW) / 2F;
            cropOffsetY = (croppedCamera.y - viewH) / 2F;
            previewScale = croppedCamera.y / (float) previewH;

            // The preview layout listener is notified last, after the crop offsets and scale are
            // stored.
            previewLayoutListener.onPreviewLayoutChanged(croppedCamera.x, croppedCamera.y, previewW, previewH);
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(String str, int[] params, boolean reverse, Object[] out) {
        // Works in this order: an optional mask from str, a transform of the whole table, slicing
        // out count characters, mask-driven mixing, left rotation, optional reversal, and
        // subtracting delta. Any Throwable is rethrown unchecked through sneakyThrow.
        try {
            byte[] mask = null;
            int step = decodeStateB + 45;
            decodeStateA = step % 128;
            if (step % 2 != 0) {
                int trap = 49 / 0;
                if (str != null) {
                    // ISO-8859-1 gives one byte per character, so mask[i] lines up with result[i].
                    // A null str leaves mask null and skips the mixing pass.
                    mask = str.getBytes("ISO-8859-1");
                }
            } else if (str != null) {
                mask = str.getBytes("ISO-8859-1");
            }
            DecodeCursor cursor = new DecodeCursor();
            // params must hold at least four entries: start, count, delta and rotation, in that
            // order.
            int start = params[0];
            int count = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = decodeTable;
            // Each table character goes through a reflectively found one-int method. The Method is
            // stored under a fixed key in methodCache, so later calls reuse it instead of
            // resolving the class again.
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int position = 0; position < tableLength; position++) {
                    char encoded = table[position];
                    char decoded;
                    try {
                        Object[] args = {(int) encoded};
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(-988135443);
                        if (method == null) {
                            int classId = 79 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 11006),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1579);
                            byte offset = (byte) -1;
                            method = decoderClass.getMethod(decodeMethodName(offset, (byte) (offset + 1), (byte) encodedKey.length), int.class);
                            methodCache.put(-988135443, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown in place of the InvocationTargetException.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decodedTable[position] = decoded;
                }
                table = decodedTable;
            }
            char[] result = new char[count];
            // start + count must not exceed the table length, or arraycopy throws.
            System.arraycopy(table, start, result, 0, count);
            if (mask != null) {
                char[] mixed = new char[count];
                cursor.index = 0;
                char previous = '\0';
                // The index is not incremented here; the reflective call on cursor below must move
                // it, or the loop never ends. Each transform receives the current character and
                // the previous output character, which starts as '\0', so outputs chain.
                while (cursor.index < count) {
                    int position = cursor.index;
                    // A mask byte of exactly 1 selects one cached transform, and any other value
                    // selects the second one.
                    if (mask[position] == 1) {
                        char current = result[position];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1513621233);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int classId = 75 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                char classKey = (char) (30965 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 372);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = decoderClass.getMethod("", parameterTypes);
                                methodCache.put(-1513621233, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = decoded;
                        decodeStateB = (decodeStateA + 11) % 128;
                    } else {
                        char current = result[position];
                        char decoded;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-152933715);
                            if (method == null) {
                                int classId = android.os.Process.getGidForName("") + 40;
                                char classKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17520);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        1994 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte offset = (byte) -1;
                                byte lengthFactor = (byte) (offset + 1);
                                String methodName = decodeMethodName(offset, lengthFactor, (byte) lengthFactor);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = decoderClass.getMethod(methodName, parameterTypes);
                                methodCache.put(-152933715, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        mixed[position] = decoded;
                    }
                    // The next position is mixed against this output character, not against the
                    // input.
                    previous = mixed[cursor.index];
                    // advances the cursor
                    try {
                        // The same cursor object is passed as both arguments to the method that
                        // advances it.
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map methodCache = CommonConfigBuilder.methodCache;
                        Object method = methodCache.get(656832001);
                        if (method == null) {
                            int classId = 43 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            char classKey = (char) (48504 - (ViewConfiguration.getTapTimeout() >> 16));
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class cursorClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 2072);
                            byte offset = (byte) -1;
                            byte lengthFactor = (byte) (offset + 1);
                            method = cursorClass.getMethod(decodeMethodName(offset, lengthFactor, (byte) (lengthFactor + 3)), Object.class, Object.class);
                            methodCache.put(656832001, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                result = mixed;
            }
            // This is a left rotation by rotation places. For example, "abcde" with rotation 2
            // becomes "cdeab". rotation must not exceed count.
            if (rotation > 0) {
                decodeStateB = (decodeStateA + 87) % 128;
                char[] copy = new char[count];
                System.arraycopy(result, 0, copy, 0, count);
                System.arraycopy(copy, 0, result, count - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, count - rotation);
            }
            if (reverse) {
                char[] reversed = new char[count];
                // cursor.index doubles as the loop variable, so it is reset here and again for the
                // delta pass.
                for (cursor.index = 0; cursor.index < count; cursor.index++) {
                    reversed[cursor.index] = result[(count - cursor.index) - 1];
                }
                result = reversed;
            }
            if (delta > 0) {
                for (cursor.index = 0; cursor.index < count; cursor.index++) {
                    decodeStateA = (decodeStateB + 71) % 128;
                    // params[2] equals delta, so every character is lowered by the same amount;
                    // for example, 'd' minus 3 gives 'a'.
                    result[cursor.index] = (char) (result[cursor.index] - params[2]);
                }
            }
            out[0] = new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    private static String decodeMethodName(byte offset, byte lengthFactor, int base) {
        // Builds lengthFactor*4+1 bytes. The first byte is base + 107, lowered by keyIndex when
        // key is null, and each later byte subtracts the next key byte, starting at key[offset +
        // 5], from the running value. With lengthFactor 0, one byte is produced and key is never
        // read.
        int length = lengthFactor * 4 + 1;
        byte[] key = encodedKey;
        int keyIndex = offset + 4;
        int value = base + 107;
        byte[] bytes = new byte[length];
        int position;
        if (key == null) {
            position = 0;
            value = -keyIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            keyIndex++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // The hibyte constructor with 0 maps each byte to the char with the same low eight
                // bits.
                return new String(bytes, 0);
            }
            byte keyByte = key[keyIndex];
            position = next;
            value = -keyByte + value;
        }
    }

    /**
     * Called only from the static initializer, before the other static fields are assigned.
     */
    static void init() {
        encodedKey = new byte[]{};
        decodeSeed = 13;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates without being wrapped. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), and the method
        // never returns normally.
        throw (T) thrown;
    }
}
