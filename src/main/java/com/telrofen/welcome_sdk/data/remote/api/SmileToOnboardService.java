/*
 * Declares the HTTP calls of an onboarding session as a Retrofit interface, covering session
 * start, ID and face capture, consents, recordings, workflows, checks and finishing. Retrofit
 * builds the implementation. Each method returns a cold RxJava Single or Observable that sends its
 * request only when subscribed, so subscribing twice sends it twice. Nearly every method takes a
 * caller value named authToken and sends it in the hardware-id header. A few methods instead
 * address a full URL given by the caller, or send no such header. Bodies are prebuilt RequestBody
 * objects and replies come back as raw ResponseBody, so callers do the encoding and parsing.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SmileToOnboardService {

    /**
     * Sends no hardware-id header, unlike most calls here; the Single completes with the one
     * response body or fails with an error.
     */
    @POST("omni/start")
    Single<ResponseBody> startOnboarding(@Body RequestBody onboardingInfo);

    /**
     * The value passed as authToken is not sent as an authorization header but as the hardware-id
     * header value, and the same holds for every later method with that parameter.
     */
    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomConfig(@Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Even as an Observable this carries a single HTTP response, and each new subscription repeats
     * the request.
     */
    @GET("omni/onboarding/flow-indexes")
    Observable<ResponseBody> fetchFlowIndexes(@Header("X-Incode-Hardware-Id") String authToken);

    /**
     * No path or query value picks a flow; the server has only the header to go on.
     */
    @GET("omni/onboarding/flow")
    Observable<ResponseBody> fetchFlowConfiguration(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * The id argument fills the {id} segment and is URL-encoded, e.g. id abc gives omni/flow/abc.
     */
    @Deprecated
    @GET("omni/flow/{id}")
    Observable<ResponseBody> fetchFlow(
            @Header("X-Incode-Hardware-Id") String authToken, @Path("id") String id);

    /**
     * Lists flows without paging parameters, unlike fetchWorkflows and getBlocklistTemplates,
     * which take offset and limit.
     */
    @Deprecated
    @GET("omni/flow/get-all")
    Observable<ResponseBody> fetchAllFlows(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * The flow id travels in the request body, not in the path as with fetchFlow.
     */
    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody flowId);

    @GET("omni/get/score")
    Observable<ResponseBody> getResults(@Header("X-Incode-Hardware-Id") String authToken);

    //region Documents: back, front
    @POST
    Observable<ResponseBody> sendFrontIdScan(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType, @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * Has the same parameters as sendFrontIdScan; the caller supplies the full URL, so the URL
     * passed decides which server route handles the call. A null glare is left out of the query,
     * while the int internal_request_id is always sent as its decimal text.
     */
    @POST
    Observable<ResponseBody> sendEncryptedFrontIdScan(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * Back-side twin of sendFrontIdScan with identical parameters; captureType and glare become
     * query parameters and the image data goes in the body.
     */
    @POST
    Observable<ResponseBody> sendBackIdScan(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType, @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * Mirrors sendEncryptedFrontIdScan for the back side; a null glare is again omitted from the
     * URL.
     */
    @POST
    Observable<ResponseBody> sendEncryptedBackIdScan(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * The QR text travels in the body to a fixed route, not to a URL given by the caller.
     */
    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * Posts to a URL given by the caller with only the header and a body, with no request-id
     * header and no query parameters.
     */
    @POST
    Observable<ResponseBody> processId(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * The type, format and subtype values are each dropped from the query when null. The
     * request-id header comes last in the signature, but parameter order has no effect on the
     * request.
     */
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("type") String type,
            @Query("format") String format,
            @Query("subtype") String subType,
            @Body RequestBody jsonObject,
            @Header("internal_request_id") int internalRequestId);

    /**
     * Fixed route; the caller builds the body.
     */
    @POST("omni/add/document-id")
    Observable<ResponseBody> addDocumentId(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * Encrypted variant of addDocument that sends title where addDocument sends subtype, so the
     * third string argument fills a different query key in each method.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("type") String type,
            @Query("format") String format,
            @Query("title") String title,
            @Body RequestBody jsonObject,
            @Header("internal_request_id") int internalRequestId);

    /**
     * Has no body; the header alone identifies the session being validated.
     */
    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(
            @Header("X-Incode-Hardware-Id") String authToken);
    //endregion

    //region Face
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject, @Query("captureType") CaptureType captureType);

    /**
     * Same route as addFace plus an imageType query, which is omitted when null. The server tells
     * the two calls apart only by that extra parameter.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceVideoSelfie(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject, @Query("captureType") CaptureType captureType,
            @Query("imageType") String imageType);

    /**
     * Returns a Single under a videoselfie route; the content of the data body is left to the
     * caller.
     */
    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(@Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    /**
     * Front-ID comparison on the v2 route. videoSelfieCompareBackId is the back-side counterpart,
     * and encryptedVideoSelfieCompareFrontId uses a separate encrypted route.
     */
    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> videoSelfieCompareFrontId(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    @POST("omni/videoselfie/compare-back-id/v2")
    Observable<ResponseBody> videoSelfieCompareBackId(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * Takes the same argument shape as the v2 call; callers choose encryption only by picking this
     * method and its route.
     */
    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontId(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * The OCR comparisons follow the ID comparisons: v2 routes for the front and back sides, plus
     * an encrypted route for the front.
     */
    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareFrontIdOcr(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * Same arguments as videoSelfieCompareFrontIdOcr; only the route differs.
     */
    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontIdOcr(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareBackIdOcr(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * Takes only the header and a body built by the caller.
     */
    @POST("omni/verifyFace")
    Observable<ResponseBody> verifyFace(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);
    //endregion

    @POST("omni/add/signature")
    Observable<ResponseBody> sendSignature(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * addConsent and addUserConsent take the same arguments but post to different routes; the
     * format of each body is up to the caller.
     */
    @POST("omni/consents/submit")
    Observable<ResponseBody> addConsent(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * Sends one event, while addInterviewEvents below posts a batch to the route without the
     * single suffix.
     */
    @POST("omni/interview-events/single")
    Observable<ResponseBody> addInterviewEvent(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * The only method here whose reply is wrapped in Response, so the caller can read the status
     * code and headers. With RxJava's Retrofit adapter, a non-2xx status then arrives as a value
     * instead of an error.
     */
    @POST("omni/interview-events")
    Observable<Response<ResponseBody>> addInterviewEvents(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody jsonObject);

    /**
     * Takes no body; imageType is the only input besides the header and is dropped from the query
     * when null.
     */
    @POST("omni/process/face")
    Observable<ResponseBody> processFaceVideoSelfie(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("imageType") String imageType);

    /**
     * A GET with nothing but the header, even though the route name describes processing.
     */
    @GET("omni/process/antifraud")
    Observable<ResponseBody> processAntifraud(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * processEKYCChecks and processEKYBChecks differ only in their route; each posts a body built
     * by the caller.
     */
    @POST("omni/externalVerification/ekyc")
    Observable<ResponseBody> processEKYCChecks(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    @POST("omni/externalVerification/ekyb")
    Observable<ResponseBody> processEKYBChecks(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    /**
     * A GET with only the header; the route reads a finish status and sends no body.
     */
    @GET("omni/finish-status")
    Observable<ResponseBody> finishOnboarding(
            @Header("X-Incode-Hardware-Id") String authToken);

    @GET("omni/feature-config")
    Observable<ResponseBody> getFeatureConfig(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * The key comes back as an unparsed body in a Single; turning it into a usable key is left to
     * the caller.
     */
    @GET("e2ee/key/v2")
    Single<ResponseBody> getPublicKey(@Header("X-Incode-Hardware-Id") String authToken);

    //region Recordings
    @POST("omni/recordings/record-start")
    Single<ResponseBody> openTokStartRecording(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    /**
     * Counterpart of the record-start call just above: same argument shape, different route.
     */
    @POST("omni/recordings/record-stop")
    Single<ResponseBody> openTokStopRecording(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    /**
     * The type query is left out when null.
     */
    @GET("omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("type") String type);

    /**
     * Only the URL given by the caller and the body are sent; no hardware-id header is attached.
     */
    @PUT
    Single<ResponseBody> uploadVideo(@Url String url, @Body RequestBody data);

    /**
     * Returns a Single; the flow data goes in the body.
     */
    @POST("omni/recordings/create-session")
    Single<ResponseBody> openTokCreateSession(@Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody flowData);
    //endregion

    @POST("omni/get/watchlist/blacklist-templates")
    Observable<ResponseBody> getBlocklistTemplates(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody body);

    /**
     * Each of the three string query values is omitted from the URL when null.
     */
    @GET("omni/consents")
    Observable<ResponseBody> getConsent(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("regulationType") String regulationType,
            @Query("language") String language,
            @Query("type") String type
    );

    /**
     * Uses only the header; the reply body carries the result.
     */
    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(
            @Header("X-Incode-Hardware-Id") String authToken);

    @POST()
    Single<ResponseBody> processFace(@Url String url,
            @Query("matchingType") String matchingType,
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * The fixed query audioOnly=true is written into the path, so every call carries it.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject);

    /**
     * Has no body; the header alone identifies the session.
     */
    @POST("omni/validation-archive")
    Observable<ResponseBody> addNOM151Archive(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Unlike most report or get calls here, this is a POST whose body carries the request details.
     */
    @POST("omni/get/report")
    Observable<ResponseBody> getEventReport(@Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/get/events-signature")
    Observable<ResponseBody> getEventsSignature(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * sendGeolocation, sendDeviceInfo and sendDeviceStats share one shape, the header plus a body
     * built by the caller, and differ only in route.
     */
    @POST("omni/add/geolocation")
    Observable<ResponseBody> sendGeolocation(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    @POST("omni/add/device-fingerprint")
    Observable<ResponseBody> sendDeviceInfo(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    @POST("omni/device/stats")
    Observable<ResponseBody> sendDeviceStats(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody data);

    /**
     * The customerId argument goes out under the query key id, and any null argument is left out
     * of the URL.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("type") String type,
            @Query("origin") String origin,
            @Query("id") String customerId);

    /**
     * Sends neither a hardware-id nor a timestamp header; only the body goes out.
     */
    @POST("mock-init")
    Observable<ResponseBody> initFaceAuth(@Body RequestBody body);

    /**
     * Uses a timestamp header instead of the hardware-id header; the long is written as decimal
     * text, e.g. 42 gives "42".
     */
    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> loginFaceOneToN(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body);

    /**
     * Same shape as loginFaceOneToN; only the route differs.
     */
    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> loginFaceOneToOne(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body);

    /**
     * Shares DELETE omni/customer with deleteUser: this method selects by customerId, deleteUser
     * by phone.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomer(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("customerId") String customerId);

    /**
     * Has no body; the header alone identifies the session.
     */
    @POST("omni/process/address")
    Observable<ResponseBody> processAddressStatement(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * addName, addEmail and addPhone each post a body built by the caller to their own route.
     */
    @POST("omni/add/name")
    Observable<ResponseBody> addName(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    /**
     * Read-only GET; processPaymentProof below starts the processing step.
     */
    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Has no body; the header alone identifies the session.
     */
    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Both query values are primitives and so always appear, e.g. 3 and false give
     * numberOfQuestions=3 and returnVoiceConsentQuestion=false.
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionAndAnswer(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("numberOfQuestions") int numberOfQuestions,
            @Query("returnVoiceConsentQuestion") boolean withVoiceConsentQuestion);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> fetchMedicalData(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Lives under the api/ prefix rather than omni/, and returns a Single.
     */
    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * Has no body; only the header is sent.
     */
    @POST("omni/process/watchlist")
    Observable<ResponseBody> processCustomWatchlist(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Uses the liveness-stat route without the omni prefix; updateLivenessStat then targets one
     * record by id.
     */
    @POST("liveness-stat")
    Observable<ResponseBody> insertLivenessStat(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * statId fills the path segment, e.g. s1 gives liveness-stat/s1.
     */
    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Path("statId") String statId, @Body RequestBody body);

    /**
     * The consentId argument goes out under the query key id, next to language.
     */
    @GET("omni/get/combined-consent")
    Single<ResponseBody> getCombinedConsent(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("id") String consentId, @Query("language") String language);

    /**
     * Returns a Single; the signing data goes in the body.
     */
    @POST("omni/sign-combined-consent")
    Single<ResponseBody> signCombinedConsent(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * source becomes a query parameter and the frame data travels in the body.
     */
    @POST("omni/log/frame/v2")
    Observable<ResponseBody> sendZoomedFrame(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("source")
            String source,
            @Body
            RequestBody body
    );

    /**
     * Same PUT omni/update route and parameters as setManualSelfieCheckNeeded, so the body alone
     * decides what the server updates.
     */
    @PUT("omni/update")
    Observable<ResponseBody> setManualIdCheckNeeded(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody removeWatchlistStep);

    /**
     * Identical in shape to setManualIdCheckNeeded; only the body the caller builds makes the
     * difference.
     */
    @PUT("omni/update")
    Observable<ResponseBody> setManualSelfieCheckNeeded(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody removeWatchlistStep);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getWorkflowRootNode(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/workflow/info")
    Observable<ResponseBody> getWorkflowInfo(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * offset and limit are primitives and so always appear in the query; the search criteria
     * travel in the body.
     */
    @POST("omni/workflow/search")
    Observable<ResponseBody> fetchWorkflows(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody body);

    /**
     * Has no body; the header alone identifies the session.
     */
    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Returns a Single; the watchlist data goes in the body.
     */
    @POST("omni/watchlist-result")
    Single<ResponseBody> addGlobalWatchlistData(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    //region NFC
    @POST("omni/nfc/add/nfc-data")
    Observable<ResponseBody> addNfcData(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    //endregion
    @PUT()
    Observable<ResponseBody> addOcrData(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * addCurp and addCurpV2 take the same arguments; only the route differs.
     */
    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * Posts a body built by the caller along with the header.
     */
    @POST("omni/process/imss")
    Observable<ResponseBody> processLaborHistory(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * PUT to a URL given by the caller with no hardware-id header; only the body is sent.
     */
    @PUT()
    Observable<ResponseBody> uploadExternalScreenshot(@Url String url,
            @Body RequestBody body);

    /**
     * Posts the caller's body to request an upload URL.
     */
    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> generateExternalScreenUploadUrl(
            @Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);

    /**
     * The only method in this interface with no parameters, so it sends no hardware-id header.
     */
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();

    /**
     * Posts to a URL given by the caller, with the header and a body.
     */
    @POST
    Observable<ResponseBody> getImages(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody body);

    @GET()
    Observable<ResponseBody> fetchOCRData(@Url String url,
            @Header("X-Incode-Hardware-Id") String authToken);

    //region compare OTP
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String authToken,
            @Query("communicationchannel") String communicationChannel);

    /**
     * The otp argument is sent under the query key code, alongside channel, in the URL of a GET.
     */
    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String authToken,
            @Query("code") String otp, @Query("channel") String channel);
    //endregion

    //region dynamic form
    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitDynamicForm(@Header("X-Incode-Hardware-Id") String authToken, @Body RequestBody body);
    //endregion

    @POST("omni/process/approve")
    Observable<ResponseBody> approve(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("interviewId") String interviewId);

    /**
     * Read-only GET with just the header.
     */
    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isManualCorrectionFinished(@Header("X-Incode-Hardware-Id") String authToken);

    /**
     * The body to decrypt is built by the caller and sent with the header.
     */
    @POST("omni/decrypt")
    Observable<ResponseBody> decrypt(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject);

    /**
     * Shares DELETE omni/customer with deleteCustomer but selects by phone; the phone query is
     * dropped when null.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteUser(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Query("phone") String phone
    );

    //region third-party-login
    @POST("omni/third-party-login")
    Observable<ResponseBody> bankAccountLogin(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject);
    //endregion

    @GET("omni/code/generate")
    Observable<ResponseBody> generateInterviewCode(
            @Header("X-Incode-Hardware-Id") String authToken);

    /**
     * Posts the code to verify in the body, along with the header.
     */
    @POST("omni/code/verify")
    Observable<ResponseBody> verifyInterviewCode(
            @Header("X-Incode-Hardware-Id") String authToken,
            @Body RequestBody jsonObject);
}
