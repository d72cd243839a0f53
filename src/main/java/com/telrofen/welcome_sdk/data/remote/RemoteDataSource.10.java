package com.telrofen.welcome_sdk.data.remote;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.Status;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.b0_2;

import timber.log.a_2;

/**
 * Client for the onboarding services. Each public call returns an Rx stream built from the
 * smile-to-onboard service, and every JSON key or media type used here comes from decodeString at
 * run time rather than from literals.
 */
public class RemoteDataSource {

  // Control-flow counters shared by the methods of this class.
  private static int flowState;
  private static int flowCounter;

  private final SmileToOnboardService smileService;
  private final VideoConferenceService videoService;

  private final SmileToOnboardService smileServiceAlt;
  private final VideoConferenceService videoServiceAlt;

  private final boolean enabled;

  public final Observable<ResponseSuccess> updateStatus(String sessionId, Status status) {
    // Each update takes the other counter plus a constant, modulo 128, so both counters stay
    // within 0..127. Only the parity of the sum decides which branch runs.
    int i = flowCounter + 93;
    flowState = i % 128;
    if (i % 2 == 0) {
      // The status request goes through dispatch with a fixed id pair, this object's identity hash
      // and a null fourth slot. Both branches make the same call.
      Observable observable = (Observable) dispatch(new Object[]{this, sessionId, status, null}, -490932121,
          490932142, System.identityHashCode(this));
      int i1 = flowState + 79;
      flowCounter = i1 % 128;
      if (i1 % 2 == 0) {
        int trap = 47 / 0;
      }
      return observable;
    }
    Observable observable = (Observable) dispatch(new Object[]{this, sessionId, status, null}, -490932121,
        490932142, System.identityHashCode(this));
    throw null;
  }

  /**
   * The four core ids are passed through unchanged in this order, and each raw response is mapped
   * with ResponseFaceTemplate.fromResponse.
   */
  public final Observable<ResponseFaceTemplate> getFaceTemplate(String coreSessionId,

                                                                String coreGroupId,

                                                                String coreDocumentId,

                                                                String coreFrontId

  ) {
    int i = flowCounter + 99;
    flowState = i % 128;
    Observable<ResponseFaceTemplate> faceTemplate = smileOnboardService()
        .getFaceTemplate(coreSessionId, coreGroupId, coreDocumentId, coreFrontId)
        .map(ResponseFaceTemplate::fromResponse);
    int i2 = flowCounter + 21;
    flowState = i2 % 128;
    return faceTemplate;
  }

  /**
   * The argument array is positional: [0] is the owning RemoteDataSource, [1] is the session id
   * and [2] is the video file. A different layout fails at the casts.
   */
  private static Object uploadVideo(Object[] args) {
    RemoteDataSource source = (RemoteDataSource) args[0];
    String sessionId = (String) args[1];
    File video = (File) args[2];
    int i = flowCounter + 125;
    flowState = i % 128;
    float maxVolume = AudioTrack.getMaxVolume();
    char c = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3767);
    int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 2487;
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int length = 10 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
    Object[] mediaType = new Object[1];
    decodeString(c, offset, length, mediaType);
    // The media type string is decoded first and interned. The file becomes the request body, so
    // its content is read when the request is written, not here.
    RequestBody body = RequestBody.create(video, MediaType.parse(((String) mediaType[0]).intern()));
    Single<ResponseBody> single = source.smileOnboardService().uploadVideo(sessionId, body);
    int i4 = flowCounter + 1;
    flowState = i4 % 128;
    if (i4 % 2 == 0) {
      return single;
    }
    throw null;
  }

  /**
   * Conversion of the call result is delegated to dispatch. The current time, truncated to int, is
   * the last argument, and any exception reaches the caller unchanged.
   */
  private static ResponseSuccess parseResponse(b0_2 response) throws Exception {
    return (ResponseSuccess) dispatch(new Object[]{response}, -133037569, 133037589,
        (int) System.currentTimeMillis());
  }

  /**
   * Builds the detection payload. Device model, SDK level, session id, image size and both eye
   * values are always present. Face, threshold and auth-mode fields are added only under the
   * conditions below. The bitmap must be non-null because its size is read unconditionally.
   * Returns null if any put fails.
   */
  private static JSONObject buildDetectionJson(
      float leftEye,
      float rightEye,
      FaceProcessingUtils.DetectionData detectionData,
      String sessionId,
      float threshold,
      float facialLandmarksThreshold,
      float deviceLuminosity,
      SelfieScan.FaceAuthMode faceAuthMode) {
    JSONObject detectionJson = new JSONObject();
    try {
      Object[] key = new Object[1];
      // Every key below follows the same steps: decode into a one-slot array, intern, then put.
      // The platform calls inside the arguments only shift fixed offsets. For example,
      // TextUtils.lastIndexOf on "" is -1, so this offset is 563.
      decodeString((char) (MotionEvent.axisFromString("") + 38901), 562 - TextUtils.lastIndexOf("", '0', 0),
          (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10, key);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      Object[] value = new Object[1];
      decodeString((char) (42040 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
          View.combineMeasuredStates(0, 0) + 3093, (byte) KeyEvent.getModifierMetaStateMask() + 8, value);
      detectionJson.put(((String) key[0]).intern(), ((String) value[0]).intern());

      key = new Object[1];
      decodeString((char) View.combineMeasuredStates(0, 0), 3100 - View.MeasureSpec.getMode(0),
          TextUtils.indexOf("", '0') + 11, key);
      detectionJson.put(((String) key[0]).intern(), Build.MODEL);

      float minVolume = AudioTrack.getMinVolume();
      key = new Object[1];
      decodeString((char) View.resolveSize(0, 0), ExpandableListView.getPackedPositionGroup(0L) + 3110,
          7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), key);
      detectionJson.put(((String) key[0]).intern(), Build.VERSION.SDK_INT);

      key = new Object[1];
      decodeString((char) (37532 - KeyEvent.normalizeMetaState(0)), TextUtils.indexOf("", '0', 0) + 3118,
          Gravity.getAbsoluteGravity(0, 0) + 18, key);
      detectionJson.put(((String) key[0]).intern(), sessionId);

      // Width and height go into a nested object, not the top level.
      JSONObject imageDimensions = new JSONObject();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      long elapsedRealtime = SystemClock.elapsedRealtime();
      key = new Object[1];
      decodeString((char) (47535 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)),
          3135 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
          6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), key);
      imageDimensions.put(((String) key[0]).intern(), detectionData.bitmap.getWidth());

      key = new Object[1];
      decodeString((char) Color.argb(0, 0, 0, 0), TextUtils.lastIndexOf("", '0') + 3141,
          5 - TextUtils.lastIndexOf("", '0', 0), key);
      imageDimensions.put(((String) key[0]).intern(), detectionData.bitmap.getHeight());

      key = new Object[1];
      decodeString((char) (33646 - TextUtils.indexOf("", "", 0)), (android.os.Process.myTid() >> 22) + 3146,
          9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), key);
      detectionJson.put(((String) key[0]).intern(), imageDimensions);

      // The face block is skipped entirely when no face was found. When a face is present,
      // faceLandmarksState must also be non-null, since its eyes are read without a check.
      if (detectionData.face != null) {
        JSONObject faceData = new JSONObject();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        key = new Object[1];
        decodeString((char) (7229 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
            Color.alpha(0) + 3155, 1 - TextUtils.getOffsetAfter("", 0), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.x);

        key = new Object[1];
        decodeString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 19411), 3156 - TextUtils.getOffsetBefore("", 0),
            -ExpandableListView.getPackedPositionChild(0L), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.y);

        float maxVolume = AudioTrack.getMaxVolume();
        key = new Object[1];
        decodeString((char) (47535 - ExpandableListView.getPackedPositionGroup(0L)),
            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3134,
            android.os.Process.getGidForName("") + 6, key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.width);

        key = new Object[1];
        decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
            3140 - (KeyEvent.getMaxKeyCode() >> 16), 6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), key);
        faceData.put(((String) key[0]).intern(), detectionData.face.rect.height);

        key = new Object[1];
        decodeString((char) (37056 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
            3157 - Gravity.getAbsoluteGravity(0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 9, key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.leftEye.x);

        long uptimeMillis = SystemClock.uptimeMillis();
        key = new Object[1];
        decodeString((char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 31347),
            TextUtils.getCapsMode("", 0, 0) + 3165, 9 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.leftEye.y);

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        key = new Object[1];
        decodeString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
            3172 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
            9 - ExpandableListView.getPackedPositionGroup(0L), key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.rightEye.x);

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        key = new Object[1];
        decodeString((char) (52546 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
            View.getDefaultSize(0, 0) + 3182,
            (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 10, key);
        faceData.put(((String) key[0]).intern(), detectionData.faceLandmarksState.rightEye.y);

        FaceProcessingUtils.FaceLandmarksState landmarks = detectionData.faceLandmarksState;
        // -1 is sent as the mouth centre unless both corners were detected. With one corner
        // missing, the receiver still gets -1 rather than half a point.
        float centerMouthX = -1.0F;
        float centerMouthY = -1.0F;
        if (landmarks.rightMouthDetected) {
          int step = flowCounter + 49;
          flowState = step % 128;
          if (landmarks.leftMouthDetected) {
            step = flowCounter + 33;
            flowState = step % 128;
            PointF rightMouth = landmarks.rightMouth;
            PointF leftMouth = landmarks.leftMouth;
            // The centre is the midpoint of the two corners. For example, x values of 100 and 140
            // give 120.
            centerMouthX = (rightMouth.x + leftMouth.x) / 2.0F;
            centerMouthY = (rightMouth.y + leftMouth.y) / 2.0F;
            step = flowCounter + 117;
            flowState = step % 128;
          }
        }

        float maxVolume1 = AudioTrack.getMaxVolume();
        long uptimeMillis1 = SystemClock.uptimeMillis();
        key = new Object[1];
        decodeString((char) (10757 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1)),
            (byte) KeyEvent.getModifierMetaStateMask() + 3192,
            (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 5, key);
        faceData.put(((String) key[0]).intern(), centerMouthX);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        key = new Object[1];
        decodeString((char) View.MeasureSpec.getMode(0),
            3198 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
            6 - TextUtils.indexOf("", "", 0, 0), key);
        faceData.put(((String) key[0]).intern(), centerMouthY);

        key = new Object[1];
        decodeString((char) TextUtils.indexOf("", "", 0), 3203 - Gravity.getAbsoluteGravity(0, 0),
            ExpandableListView.getPackedPositionGroup(0L) + 11, key);
        detectionJson.put(((String) key[0]).intern(), faceData);
      }

      long elapsedRealtime1 = SystemClock.elapsedRealtime();
      double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
      float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      key = new Object[1];
      decodeString((char) ((elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) - 1),
          3214 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
          (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 10, key);
      // leftEye and rightEye are written whether or not a face was found.
      detectionJson.put(((String) key[0]).intern(), leftEye);

      key = new Object[1];
      decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 14408),
          3224 - View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10, key);
      detectionJson.put(((String) key[0]).intern(), rightEye);

      // A threshold of -1 or lower is treated as unset and left out of the payload, so -1 is the
      // value that omits it.
      if (threshold > -1.0F) {
        key = new Object[1];
        decodeString((char) (3787 - (KeyEvent.getMaxKeyCode() >> 16)), KeyEvent.normalizeMetaState(0) + 3234,
            AndroidCharacter.getMirror('0') - 27, key);
        detectionJson.put(((String) key[0]).intern(), threshold);
        int step = flowCounter + 35;
        flowState = step % 128;
      }

      // Without an auth mode the payload ends here, with no mode field and no local-only values.
      if (faceAuthMode == null) {
        return detectionJson;
      }

      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      key = new Object[1];
      decodeString((char) (-1 - TextUtils.lastIndexOf("", '0', 0)),
          3256 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
          19 - TextUtils.lastIndexOf("", '0'), key);
      // The mode is sent as its toString result in lower case.
      detectionJson.put(((String) key[0]).intern(), faceAuthMode.toString().toLowerCase());
      // Only LOCAL mode adds the landmarks threshold and the device luminosity. Other modes send
      // just the mode name.
      if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
        key = new Object[1];
        decodeString((char) (21628 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3275,
            26 - (android.os.Process.myPid() >> 22), key);
        detectionJson.put(((String) key[0]).intern(), facialLandmarksThreshold);

        key = new Object[1];
        decodeString((char) (android.os.Process.myTid() >> 22), (KeyEvent.getMaxKeyCode() >> 16) + 3301,
            23 - (ViewConfiguration.getKeyRepeatDelay() >> 16), key);
        detectionJson.put(((String) key[0]).intern(), deviceLuminosity);
      }
      return detectionJson;
    } catch (JSONException error) {
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      float complexToFloat = TypedValue.complexToFloat(0);
      Object[] message = new Object[1];
      decodeString((char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 62362),
          ExpandableListView.getPackedPositionChild(0L) + 3325,
          (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 31, message);
      a_2.h(error, ((String) message[0]).intern());
      return null;
    }
  }

  /**
   * isUsingServer only chooses which decoded string is sent as the second request parameter. The
   * session id is passed through unchanged.
   */
  public final Observable<ResponseProcessFace> processFaceVideoSelfie(
      String frontOCRCoreSessionId, boolean isUsingServer) {
    SmileToOnboardService service = smileOnboardService();
    String key;
    if (!isUsingServer) {
      Object[] decoded = new Object[1];
      decodeString((char) TextUtils.getOffsetBefore("", 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 2275,
          10 - ImageFormat.getBitsPerPixel(0), decoded);
      key = ((String) decoded[0]).intern();
      int step = flowState + 23;
      flowCounter = step % 128;
    } else {
      Object[] decoded = new Object[1];
      decodeString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), 1066 - Color.argb(0, 0, 0, 0),
          (KeyEvent.getMaxKeyCode() >> 16) + 6, decoded);
      key = ((String) decoded[0]).intern();
    }
    // Responses are mapped with ResponseProcessFace.fromResponse before being returned.
    Observable<ResponseProcessFace> processFace = service
        .processFaceVideoSelfie(frontOCRCoreSessionId, key)
        .map(ResponseProcessFace::fromResponse);
    int step = flowCounter + 119;
    flowState = step % 128;
    if (step % 2 == 0) {
      return processFace;
    }
    throw null;
  }
}
