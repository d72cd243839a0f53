package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.Intent;
import android.graphics.Bitmap;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {
    private static final byte[] keyBytes = null;
    private static final int keyOffset = 0;
    private static int scratchA;
    private static int scratchB;
    private static int stateIndexA;
    private static int stateIndexB;
    private static char[] decodedChars;
    private static long seedValue;

    static {
        try {
            initStatics();
            scratchA = 0;
            scratchB = 1;
            stateIndexA = 0;
            stateIndexB = 1;
            // Character table decoded from the embedded ISO-8859-1 bytes
            char[] cs = new char[1055];
            ByteBuffer.wrap(""
                            .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1055);
            decodedChars = cs;
            seedValue = -6925287944262968873L;
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    private int attemptCount;
    private Disposable frameDisposable;
    private Intent resultIntent;
    private PublishSubject<Bitmap> frameSubject;
    private boolean spoofFlagSet;
    private boolean livenessCheckEnabled;
    private boolean livenessProcessed;
    private String labelText;
    private int recognitionAttempts;
    private Disposable timerDisposable;
    private long lastTimestamp;
    private float scaleFactor;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private boolean themeFlag;
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private boolean introScreenShown;
    private boolean blurEnabled;
    private ArrayList<String> messageQueue;
    private FacePositionConstraint positionConstraint;
    private boolean spoofDetected;
    private Integer themeIndex;
    private int spoofAttempts = 0;
    private SelfieScan.Mode mode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean processingEnabled = true;
    private Boolean themeFlagBoxed;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesQueue;
    private Boolean blurDetected;
    private FaceProcessingUtils.FaceProcessingState previousState;
    private final SelfieContract.View view;
    private final RecogManager recogManager;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger frameCounter;
    private final CompositeDisposable disposables;
    private final CompositeDisposable exitDisposables;
    private final boolean localizationFlag;
    private final float livenessThreshold;
    private final float qualityThreshold;
    private final float maskThreshold;
}
