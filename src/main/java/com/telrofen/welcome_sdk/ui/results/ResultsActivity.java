/*
 * Shows the outcome of an onboarding session and reports it back through the show-results bus of
 * IncodeWelcome. Creation resolves local image files and then starts one RxJava chain on the io
 * scheduler: it optionally downloads cropped front and back ID images, fetches two event reports
 * into the downloads directory, and fetches the results. On the main thread the chain fills a
 * pager, the face image, the name and the status. Back or close emits the stored success result
 * once loaded, or otherwise leads to USER_CANCELLED, while a failed load emits ERROR. Click and
 * dialog callbacks are routed through one static dispatch method, and file names, log texts and
 * intent values are built at runtime by the static string helpers.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityResultsBinding;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.results.common.SlidePagerAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Screen that holds the loaded results and report files between the background chain and the
 * user's button and dialog actions.
 */
public class ResultsActivity extends BaseActivity {

    /**
     * Inflated in safeOnCreate before any other step, so every later view access, including
     * fadeOutLoader and onResultsLoaded, relies on it already being set.
     */
    OnboardSdkActivityResultsBinding binding;
    /**
     * Holds the loading subscription; safeOnDestroy clears it so chain callbacks stop touching
     * views after the screen is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Second report file, set by storeAlternateReportFile when its download emits; it stays null
     * until then, and openReport turns null into a not-available toast.
     */
    private File reportFileAlt;

    /**
     * Resolved in safeOnCreate from the images directory and a runtime-built name, then handed to
     * SlidePagerAdapter in showResults.
     */
    private File frontIdFile;

    private File backIdFile;

    /**
     * Resolved like the ID files and used twice: Glide draws it into faceImage, and the pager
     * adapter also receives it.
     */
    private File faceFile;
    /**
     * First report file, set by storeReportFile and opened when the user picks the first provider
     * entry.
     */
    private File reportFile;

    private File extraImageFile;

    /**
     * Success result assembled at the end of onResultsLoaded; while null, onBackPressed asks for
     * exit confirmation instead of emitting it.
     */
    private UserScoreResult pendingResult;

    // Routes the click and dialog callbacks; the action is the sum of the first two keys.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Complements of the first two keys feed the bitwise terms below; together with the linear
        // terms they cancel per bit so that the third argument never changes the outcome.
        int notFirst = ~first;
        int notSecond = ~second;
        // Worked keys: onExitConfirmed passes -223393365 and 223393366, giving 1;
        // onProviderSelected passes 153830900 and -153830898, giving 2; onReportClick passes
        // 1424984303 and its negation, giving 0.
        int action = first * -317 + second * 319
                + (~(second | (~third | first)) | ~(notFirst | notSecond | third)) * -318
                + (~(first | third) | ~(notSecond | first)) * -318
                + (~(notFirst | third) | notSecond) * 318;
        Object result;
        // Action 1 cancels, action 2 handles a provider choice, and every other value, including
        // the 0 from the report button, runs handleReportClick.
        if (action != 1) {
            result = action != 2 ? handleReportClick(args) : handleProviderSelection(args);
        } else {
            Activity activity = (ResultsActivity) args[0];
            DialogInterface dialog = (DialogInterface) args[1];
            ((Number) args[2]).intValue();
            // Cancel path publishes USER_CANCELLED before finishing, so a subscriber to the bus
            // gets an outcome even though no success result was ever sent.
            IncodeWelcome.getInstance().getShowResultsBus().onNext(new UserScoreResult(ResultCode.USER_CANCELLED));
            activity.finish();
            stateCounter = (stateIndex + 121) % 128;
            result = null;
        }
        return result;
    }

    /**
     * Identifies this screen as the SHOW_RESULTS module to BaseActivity; both parity branches pick
     * the same constant.
     */
    @NonNull
    @Override
    public Modules getModule() {
        int i = stateIndex + 67;
        stateCounter = i % 128;
        Modules modules;
        if (i % 2 == 0) {
            modules = Modules.SHOW_RESULTS;
            int unused = 26 / 0;
        } else {
            modules = Modules.SHOW_RESULTS;
        }
        return modules;
    }

    /**
     * Names the screen SHOW_RESULTS for BaseActivity; as with getModule, both branches choose the
     * same value.
     */
    @NonNull
    @Override
    public ScreenName getScreenName() {
        int i = stateCounter + 95;
        stateIndex = i % 128;
        ScreenName name;
        if (i % 2 != 0) {
            name = ScreenName.SHOW_RESULTS;
            int unused = 11 / 0;
        } else {
            name = ScreenName.SHOW_RESULTS;
        }
        return name;
    }

    /**
     * Back handling depends on whether results finished loading, which the null check on
     * pendingResult decides.
     */
    @Override
    public void onBackPressed() {
        int i = stateIndex + 99;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // With results loaded, back emits the stored success result and closes; before that,
        // handleExit gets a listener whose callback goes through dispatch to the cancel branch.
        if (pendingResult != null) {
            IncodeWelcome.getInstance().getShowResultsBus().onNext(pendingResult);
            finish();
            stateCounter = (stateIndex + 115) % 128;
        } else {
            handleExit((dialog, which) -> onExitConfirmed(dialog, which));
        }
    }

    /**
     * Packs the screen, dialog and chosen index into the argument array; the keys sum to 1, so
     * dispatch publishes USER_CANCELLED and finishes.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, -223393365, 223393366, which);
    }

    /**
     * Order matters: the layout is inflated and set first, the image files are resolved next, the
     * listeners are wired, and loading starts last, so chain callbacks always find the binding in
     * place.
     */
    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        stateCounter = (stateIndex + 87) % 128;
        super.safeOnCreate(savedInstanceState);

        binding = OnboardSdkActivityResultsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Both the images directory and the later reports come from this repository from
        // BaseActivity; the files are only resolved here, not checked for existence.
        final IncodeWelcomeRepository repo = getRepo();
        final File imagesDir = repo.getImagesDirectory();
        Object[] args;

        // Each length value comes from a platform call on empty input and becomes the offset for
        // decodeString, which writes the file name into args[0]; the name is interned and joined
        // to the images directory.
        int length1 = 127 - TextUtils.getTrimmedLength("");
        args = new Object[1];
        decodeString(null, null, "", length1, args);
        frontIdFile = FileUtils.getFile(imagesDir, ((String) args[0]).intern());

        int length2 = 126 - MotionEvent.axisFromString("");
        args = new Object[1];
        decodeString(null, null, "", length2, args);
        backIdFile = FileUtils.getFile(imagesDir, ((String) args[0]).intern());

        // Face file name goes through decryptString instead, with a shift and key character
        // computed the same way from platform calls.
        int shift = TextUtils.indexOf("", "", 0, 0);
        char key = (char) (TextUtils.lastIndexOf("", '0') + 36738);
        args = new Object[1];
        decryptString(shift, "", key, "", "", args);
        faceFile = FileUtils.getFile(imagesDir, ((String) args[0]).intern());

        int length3 = (byte) KeyEvent.getModifierMetaStateMask() + 128;
        args = new Object[1];
        decodeString(null, null, "", length3, args);
        extraImageFile = FileUtils.getFile(imagesDir, ((String) args[0]).intern());

        // Close button shares the back logic, so it emits either the pending result or the exit
        // confirmation.
        binding.closeButton.setOnClickListener(v -> onBackClick(v));

        binding.reportButton.setOnClickListener(v -> onReportClick(v));

        // Starts the background chain; its disposable goes into disposables so destroy can cancel
        // it.
        startLoading();
        stateIndex = (stateCounter + 83) % 128;
    }

    /**
     * Disposables are cleared before the superclass teardown, so a late onResultsLoaded or onError
     * cannot run against a destroyed screen.
     */
    @Override
    public void safeOnDestroy() {
        int i = stateCounter + 19;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            disposables.clear();
            super.safeOnDestroy();
            throw null;
        }
        disposables.clear();
        super.safeOnDestroy();
        stateIndex = (stateCounter + 23) % 128;
    }

    /**
     * Delegates to onBackPressed so both exits stay identical.
     */
    private void onBackClick(View v) {
        stateCounter = (stateIndex + 75) % 128;
        onBackPressed();
        stateIndex = (stateCounter + 59) % 128;
    }

    /**
     * Keys sum to 0, so dispatch runs handleReportClick; the identity hash passed as the third key
     * has no effect on the route.
     */
    private void onReportClick(View v) {
        dispatch(new Object[]{this, v}, 1424984303, -1424984303, System.identityHashCode(this));
    }

    /**
     * Unpacks the screen from args[0] and shows the provider choice; args[1], the clicked view, is
     * not used further.
     */
    private static Object handleReportClick(Object[] args) {
        ResultsActivity activity = (ResultsActivity) args[0];
        View view = (View) args[1];
        int i = stateIndex + 11;
        stateCounter = i % 128;
        int parity = i % 2;
        activity.showProviderDialog();
        if (parity == 0) {
            throw null;
        }
        stateCounter = (stateIndex + 3) % 128;
        return null;
    }

    /**
     * Item order is fixed: index 0 is the first provider string and index 1 the second, which
     * handleProviderSelection maps to reportFile and reportFileAlt.
     */
    private void showProviderDialog() {
        String[] items = new String[]{
                getString(R.string.onboard_sdk_provider_incode),
                getString(R.string.onboard_sdk_provider_nom151)
        };
        new AlertDialog.Builder(this)
                .setTitle(R.string.onboard_sdk_choose_provider)
                .setItems(items, (dialog, which) -> {
                    onProviderSelected(dialog, which);
                })
                .show();
        int i = stateIndex + 27;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            int unused = 57 / 0;
        }
    }

    /**
     * Keys sum to 2, sending the chosen index through dispatch to handleProviderSelection.
     */
    private void onProviderSelected(DialogInterface dialog, int which) {
        dispatch(new Object[]{this, dialog, Integer.valueOf(which)}, 153830900, -153830898, which);
    }

    /**
     * Reads the chosen index from args[2]; index 0 opens reportFile, index 1 opens reportFileAlt,
     * and any other index does nothing.
     */
    private static Object handleProviderSelection(Object[] args) {
        ResultsActivity activity = (ResultsActivity) args[0];
        DialogInterface dialog = (DialogInterface) args[1];
        int which = ((Number) args[2]).intValue();
        int i = stateCounter + 115;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (which != 0) {
            if (which == 1) {
                activity.openReport(activity.reportFileAlt);
            }
            stateIndex = (stateCounter + 37) % 128;
            return null;
        }
        activity.openReport(activity.reportFile);
        return null;
    }

    /**
     * Accepts either report field, which may still be null if the user chooses before the chain
     * stored it or if that download failed.
     */
    private void openReport(File file) {
        stateIndex = (stateCounter + 125) % 128;
        // A null or missing file ends here with a long toast instead of launching an intent with
        // an invalid URI.
        if (file == null || !file.exists()) {
            Toast.makeText(this, getString(R.string.onboard_sdk_report_not_available), Toast.LENGTH_LONG).show();
            int i = stateIndex + 93;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
        // A FileProvider URI lets the receiving app read a file held in app-private storage; the
        // authority has to match the provider declared for this app.
        Uri fileUri = FileProvider.getUriForFile(this, Constants.FILE_PROVIDER_AUTHORITY, file);
        Object[] args;

        // Log format and intent strings are built at runtime; Timber.d gets the URI as the format
        // argument.
        int length = 126 - ImageFormat.getBitsPerPixel(0);
        args = new Object[1];
        decodeString(null, null, "", length, args);
        Timber.d(((String) args[0]).intern(), fileUri);

        int actionShift = ViewConfiguration.getScrollBarFadeDuration() >> 16;
        char actionKey = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 3352);
        args = new Object[1];
        decryptString(actionShift, "", actionKey, "", "", args);
        // Intent action comes from decryptString; the MIME type for setDataAndType is built the
        // same way just below.
        Intent intent = new Intent(((String) args[0]).intern());

        int typeShift = -2030103972 - (ViewConfiguration.getTapTimeout() >> 16);
        char typeKey = (char) (TextUtils.getOffsetBefore("", 0) + 14245);
        args = new Object[1];
        decryptString(typeShift, "", typeKey, "", "", args);
        intent.setDataAndType(fileUri, ((String) args[0]).intern());

        // setFlags replaces any flags already on the intent with this single packed int value.
        intent.setFlags(67108865);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            int length4 = 127 - (ViewConfiguration.getTouchSlop() >> 8);
            args = new Object[1];
            decodeString(null, null, "", length4, args);
            Timber.h(ex, ((String) args[0]).intern());
            Toast.makeText(this, getString(R.string.onboard_sdk_show_report_app_unavailable),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * First chain step: when downloads are enabled it requests the cropped front and back ID
     * images and saves them as a side effect; otherwise it emits a placeholder Object so the next
     * flatMap still runs once.
     */
    private ObservableSource fetchImages(ImageType[] types, Boolean downloadImages) throws Exception {
        stateIndex = (stateCounter + 3) % 128;
        if (downloadImages) {
            stateCounter = (stateIndex + 21) % 128;
            // Second argument passed to getImages is false; each emitted response is written to
            // disk by saveImages before flowing on.
            return getRepo().getImages(types, false).doOnNext(images -> saveImages(images));
        }
        return Observable.just(new Object());
    }

    /**
     * Third step: the incoming first report is ignored, and a second event report named by a
     * runtime string is requested into the downloads directory.
     */
    private ObservableSource fetchAlternateReport(ResponseEventReport response) throws Exception {
        stateCounter = (stateIndex + 77) % 128;
        IncodeWelcomeRepository repo = getRepo();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Signum of the converted degrees plus 127 gives the offset passed to decodeString.
        int length = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 127;
        Object[] args = new Object[1];
        decodeString(null, null, "", length, args);
        Observable<ResponseEventReport> observable = repo.getEventReport(((String) args[0]).intern(),
                getRepo().getDownloadsDirectory()).doOnNext(report -> storeAlternateReportFile(report));
        stateCounter = (stateIndex + 101) % 128;
        return observable;
    }

    /**
     * Side effect of the second report download; it stores the file so that provider index 1 can
     * open it.
     */
    private void storeAlternateReportFile(ResponseEventReport response) throws Exception {
        stateIndex = (stateCounter + 47) % 128;
        reportFileAlt = response.getReportFile();
        int i = stateCounter + 3;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Second step: the value from the image step is ignored and the first event report is
     * requested into the downloads directory.
     */
    private ObservableSource fetchReport(Object o) throws Exception {
        stateIndex = (stateCounter + 51) % 128;
        IncodeWelcomeRepository repo = getRepo();
        int shift = ViewConfiguration.getScrollBarSize() >> 8;
        float minVolume = AudioTrack.getMinVolume();
        // Key character is the signum of AudioTrack.getMinVolume added to 24706.
        char key = (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 24706);
        Object[] args = new Object[1];
        decryptString(shift, "", key, "", "", args);
        Observable<ResponseEventReport> observable = repo.getEventReport(((String) args[0]).intern(),
                getRepo().getDownloadsDirectory()).doOnNext(report -> storeReportFile(report));
        stateCounter = (stateIndex + 11) % 128;
        return observable;
    }

    /**
     * Side effect of the first report download; it stores the file so that provider index 0 can
     * open it.
     */
    private void storeReportFile(ResponseEventReport response) throws Exception {
        stateIndex = (stateCounter + 19) % 128;
        reportFile = response.getReportFile();
        int i = stateIndex + 31;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Last step: the report response is ignored, and getResults is asked for accurate results only
     * when the configured ID results fetch mode is ACCURATE.
     */
    private ObservableSource fetchResults(ResponseEventReport response) throws Exception {
        IncodeWelcomeRepository repo = getRepo();
        boolean fetchAccurate;
        if (IncodeWelcome.IDResultsFetchMode.ACCURATE
                == IncodeWelcome.getInstance().getInternalConfig().idResultsFetchMode) {
            int counter = stateCounter;
            stateIndex = (counter + 67) % 128;
            stateIndex = (counter + 29) % 128;
            fetchAccurate = true;
        } else {
            fetchAccurate = false;
        }
        return repo.getResults(fetchAccurate);
    }

    /**
     * Each flatMap waits for the previous step's emission, so images, first report, second report
     * and results always load in that order, and a failure at any step skips the rest and goes to
     * onError.
     */
    private void startLoading() {
        stateIndex = (stateCounter + 53) % 128;
        ImageType[] types = new ImageType[]{ImageType.croppedFrontID, ImageType.croppedBackID};
        // Download flag is read once when loading starts, so a configuration change afterwards
        // does not affect this load.
        disposables.add(Observable.just(Boolean.valueOf(IncodeWelcome.getInstance().getInternalConfig().isDownloadImagesEnabled()))
                .flatMap(dl -> fetchImages(types, dl))
                .flatMap(imagesMaps -> fetchReport(imagesMaps))
                .flatMap(res -> fetchAlternateReport((ResponseEventReport) res))
                .flatMap(res -> fetchResults((ResponseEventReport) res))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> fadeOutLoader())
                .subscribe(response -> onResultsLoaded((ResponseResults) response),
                        e -> onError(e)));
        stateIndex = (stateCounter + 31) % 128;
    }

    /**
     * Cross-fade over 1000 ms each: the loader fades out with acceleration, and when that
     * animation starts the content fades in with deceleration, so the two overlap.
     */
    private void fadeOutLoader() {
        final Animation animFadeOut = new AlphaAnimation(1.0f, 0.0f);
        animFadeOut.setInterpolator(new AccelerateInterpolator());
        animFadeOut.setDuration(1000);
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                final Animation animFadeIn = new AlphaAnimation(0.0f, 1.0f);
                animFadeIn.setInterpolator(new DecelerateInterpolator());
                animFadeIn.setDuration(1000);

                // Content is made visible together with its fade-in; this listener is the only
                // place in the class that shows it.
                binding.content.startAnimation(animFadeIn);
                binding.content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.loader.startAnimation(animFadeOut);
        // Loader ends invisible rather than gone, so it keeps its place in the layout.
        binding.loader.setVisibility(View.INVISIBLE);
        int i = stateCounter + 37;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Writes the base64 cropped front and back ID images into the images directory under
     * runtime-built names; a null or empty string skips that side.
     */
    private void saveImages(ResponseGetImages response) {
        String front = response.getImage(ImageType.croppedFrontID);
        String back = response.getImage(ImageType.croppedBackID);

        if (front != null) {
            int i = stateIndex + 97;
            stateCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            if (!front.isEmpty()) {
                int i1 = stateIndex + 41;
                stateCounter = i1 % 128;
                File imagesDir;
                Object name;
                if (i1 % 2 == 0) {
                    imagesDir = getRepo().getImagesDirectory();
                    int length = 53 % ExpandableListView.getPackedPositionChild(1L);
                    Object[] args = new Object[1];
                    decodeString(null, null, "", length, args);
                    name = args[0];
                } else {
                    imagesDir = getRepo().getImagesDirectory();
                    int length = 126 - ExpandableListView.getPackedPositionChild(0L);
                    Object[] args = new Object[1];
                    decodeString(null, null, "", length, args);
                    name = args[0];
                }
                // Front image is saved only when the string is non-null and non-empty; both
                // branches build the file name with decodeString.
                BitmapUtils.saveBase64ImageToFile(front, imagesDir, ((String) name).intern());
            }
        }

        // Back image uses the same null and empty guard, folded into one condition.
        if (back != null && !back.isEmpty()) {
            int i = stateIndex + 111;
            stateCounter = i % 128;
            File imagesDir;
            Object name;
            if (i % 2 == 0) {
                imagesDir = getRepo().getImagesDirectory();
                int length2 = 122 - View.resolveSize(0, 1);
                Object[] args = new Object[1];
                decodeString(null, null, "", length2, args);
                name = args[0];
            } else {
                imagesDir = getRepo().getImagesDirectory();
                int length2 = View.resolveSize(0, 0) + 127;
                Object[] args = new Object[1];
                decodeString(null, null, "", length2, args);
                name = args[0];
            }
            BitmapUtils.saveBase64ImageToFile(back, imagesDir, ((String) name).intern());
        }
    }

    /**
     * Called on the main thread with the final results: it fills the pager, draws the face, sets
     * the status icon, name and text, and stores the success result last.
     */
    private void onResultsLoaded(ResponseResults response) {
        stateIndex = (stateCounter + 9) % 128;
        showResults(response);

        // Glide request targets faceImage from faceFile, with the face placeholder drawable among
        // its options.
        Glide.with(this)
                .r(faceFile)
                .e0(true)
                .diskCacheStrategy(DiskCacheStrategy.b)
                .V(R.drawable.onboard_sdk_placeholder_face)
                .into(binding.faceImage);

        // ResponseResults.dispatch receives the response and returns a ResultsStatus whose avatar
        // icon resource becomes the status icon; the same call is repeated below for the color and
        // for the result.
        binding.statusIcon.setImageResource(((ResultsStatus) ResponseResults.dispatch(new Object[]{response},
                -260232272, 260232272, System.identityHashCode(response))).getAvatarIconResId());

        String firstName = getRepo().getGivenNameMrz();
        String fullName;
        // When the MRZ given name is present, the full name is built from the MRZ parts and the
        // first name stays the MRZ given name; otherwise the repository's full and first names are
        // used.
        if (!StringUtils.isBlank(firstName)) {
            fullName = buildFullName();
            stateCounter = (stateIndex + 11) % 128;
        } else {
            stateIndex = (stateCounter + 89) % 128;
            fullName = getRepo().getFullName();
            firstName = getRepo().getFirstName();
            // With no stored first name either, the first word of the full name stands in for it
            // on both parity branches.
            if (StringUtils.isBlank(firstName)) {
                int i = stateCounter + 79;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                    firstName = StringUtils.getFirstWord(fullName);
                    int unused = 56 / 0;
                } else {
                    firstName = StringUtils.getFirstWord(fullName);
                }
            }
        }

        // Name view gets both forms and is switched to show the full name.
        binding.nameView.setName(fullName, firstName);
        binding.nameView.showFullName();

        binding.statusText.setTextColor(ContextCompat.getColor(this,
                ((ResultsStatus) ResponseResults.dispatch(new Object[]{response}, -260232272, 260232272,
                        System.identityHashCode(response))).getColorResId()));
        binding.statusText.setText(response.getStatusText(this));
        // Built only after every view is set; from now on back and close emit this SUCCESS result,
        // carrying the status text, status and the ID, liveness, face, government and extended
        // results.
        pendingResult = new UserScoreResult(ResultCode.SUCCESS, null, response.getStatusText(this),
                (ResultsStatus) ResponseResults.dispatch(new Object[]{response}, -260232272, 260232272,
                        System.identityHashCode(response)),
                response.getIdValidationResult(), response.getLivenessResult(), response.getFaceRecognitionResult(),
                response.getGovernmentValidationResult(), response.getExtendedResult());
    }

    /**
     * Joins the MRZ given name, a runtime-built separator and the MRZ last name with
     * TextUtils.concat into one string.
     */
    private String buildFullName() {
        stateCounter = (stateIndex + 121) % 128;
        String givenName = getRepo().getGivenNameMrz();
        int length = TextUtils.getOffsetAfter("", 0) + 127;
        Object[] args = new Object[1];
        decodeString(null, null, "", length, args);
        String fullName = TextUtils.concat(
                givenName,
                ((String) args[0]).intern(),
                getRepo().getLastNameMrz()
        ).toString();
        stateCounter = (stateIndex + 91) % 128;
        return fullName;
    }

    /**
     * Shows a toast matched to the failure type, then publishes ERROR with the throwable on the
     * results bus; the screen stays open.
     */
    private void onError(Throwable e) {
        int alpha = Color.alpha(0);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char errKey = (char) ((keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1) - 1);
        Object[] errArgs = new Object[1];
        // A fixed log message is built first and logged through Timber before the error type is
        // examined.
        decryptString(alpha, "", errKey, "", "", errArgs);

        Timber.f(((String) errArgs[0]).intern());
        // HTTP errors start from the generic unknown-error text, and the body string from the
        // HttpException is parsed as JSON to pick a better message.
        if (e instanceof HttpException) {
            String errMsg = getString(R.string.onboard_sdk_error_unknown_error);
            try {
                JSONObject jObjError = new JSONObject(((HttpException) e).c().d().string());

                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                int codeLen = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 126;
                Object[] codeArgs = new Object[1];
                decodeString(null, null, "", codeLen, codeArgs);

                // Field named by the runtime string equal to 401 selects the token-expired text;
                // otherwise the message is read from a second runtime-named field.
                if (jObjError.optInt(((String) codeArgs[0]).intern()) == 401) {
                    stateIndex = (stateCounter + 87) % 128;
                    errMsg = getString(R.string.onboard_sdk_error_token_expired);
                } else {
                    int errLen2 = 127 - (android.os.Process.myPid() >> 22);
                    errArgs = new Object[1];
                    decodeString(null, null, "", errLen2, errArgs);

                    errMsg = jObjError.optString(((String) errArgs[0]).intern());
                    stateIndex = (stateCounter + 47) % 128;
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (JSONException ex) {
                int errLen3 = TextUtils.getTrimmedLength("") + 127;
                errArgs = new Object[1];
                decodeString(null, null, "", errLen3, errArgs);
                Timber.h(ex, ((String) errArgs[0]).intern());
                errMsg = e.getMessage();
            }
            Toast.makeText(this, errMsg, Toast.LENGTH_LONG).show();
            stateIndex = (stateCounter + 81) % 128;
        } else if (e instanceof NoConnectivityException) {
            stateCounter = (stateIndex + 63) % 128;
            Toast.makeText(this, R.string.onboard_sdk_no_internet_connection, Toast.LENGTH_LONG).show();
            stateCounter = (stateIndex + 51) % 128;
        } else {
            Toast.makeText(this, R.string.onboard_sdk_unknown_server_error, Toast.LENGTH_LONG).show();
        }
        // Reached on every path above, so a subscriber always receives ERROR together with the
        // original throwable.
        IncodeWelcome.getInstance().getShowResultsBus().onNext(new UserScoreResult(ResultCode.ERROR, e));
    }

    /**
     * Pager adapter takes the results and all four image files; the tab layout is then tied to the
     * pager, with the adapter also supplying the tab icons.
     */
    private void showResults(ResponseResults resultList) {
        SlidePagerAdapter adapter = new SlidePagerAdapter(resultList,
                frontIdFile, backIdFile, faceFile, extraImageFile,
                getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPagerAndIconProvider(binding.viewPager, adapter);
        stateIndex = (stateCounter + 41) % 128;
    }

    // ---- decoded string helpers ----

    private static byte[] decodeKeyBytes = null;
    private static int decodeSeed = 0;

    // Rolling counters used by the parity checks throughout the class.
    private static int sequenceIndex;
    private static int sequenceTemp;
    /**
     * stateIndex and stateCounter are stepped by the activity methods, sequenceIndex and
     * sequenceTemp by the string helpers; each update is another counter plus a positive constant
     * modulo 128, so values stay in 0..127.
     */
    private static int stateIndex;
    private static int stateCounter;
    /**
     * Lookup table for decodeString; each entry is first passed through a reflective method, and
     * the mapped copy is what gets indexed.
     */
    private static char[] decodeTable;
    /**
     * Passed through a reflective method to get the shift subtracted from every decoded character.
     */
    private static int decodeOffset;
    /**
     * Decides the decodeString input: true reads charInput, false reads codeInput; it only matters
     * when useByteInput is false.
     */
    private static boolean charInputMode;
    /**
     * When true, decodeString reads byteInput and returns from that loop, ignoring the other two
     * inputs.
     */
    private static boolean useByteInput;
    /**
     * decodeMask, decodeKeyA and decodeKeyB are each XORed with the same 64-bit constant in
     * decryptString before they are mixed into every output character.
     */
    private static long decodeMask;
    private static int decodeKeyA;
    private static char decodeKeyB;

    // Builds a method name from the key bytes for the reflective lookups below.
    private static String decodeName(int start, int count, int seed) {
        int value = seed + 112;
        byte[] source = decodeKeyBytes;
        // Every caller passes count 0, so last is 0 and the loop returns after writing one byte,
        // without reading source.
        int last = count * 2;
        int position = start + 4;
        byte[] name = new byte[last + 1];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            position++;
            if (index == last) {
                // String(byte[], int) with high byte 0 turns each byte into the char with that
                // unsigned byte value.
                return new String(name, 0);
            }
            index++;
            value = source[position] + value;
        }
    }

    // Decodes one of the encoded strings through the lookup table; methods are resolved reflectively and cached.
    private static void decodeString(String charInput, int[] codeInput, String byteInput, int offset, Object[] output) {
        try {
            // Byte input is encoded with the charset named by the argument before use.
            byte[] bytes = byteInput != null ? byteInput.getBytes("") : null;
            char[] chars = charInput != null ? charInput.toCharArray() : null;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = decodeTable;
            Throwable error;
            decode:
            {
                if (table != null) {
                    int length = table.length;
                    char[] result = new char[length];
                    for (int i = 0; i < length; i++) {
                        char entry = table[i];
                        char decoded;
                        try {
                            Object[] args = {(int) entry};
                            // Reflective methods are looked up once and kept in the shared
                            // methodCache under fixed integer keys, so later calls skip the class
                            // and method lookups.
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(74796453);
                            if (method == null) {
                                Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getTouchSlop()
                                        >> 8) + 41, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3611);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = type.getMethod(decodeName(b, b1, (byte) (b1 | 8)), int.class);
                                cache.put(74796453, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        result[i] = decoded;
                    }
                    table = result;
                }
                // Shift for every character in this call comes from the method cached under
                // 1504177578, applied to decodeOffset.
                int key = decodeOffset;
                int shift;
                try {
                    Object[] args = {key};
                    Map cache = CommonConfigBuilder.methodCache;
                    Object method = cache.get(1504177578);
                    if (method == null) {
                        Class type = (Class) CommonConfigBuilder.resolveClass(67
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                1925 - TextUtils.lastIndexOf("", '0'));
                        byte b = (byte) -1;
                        byte b1 = (byte) (b + 1);
                        method = type.getMethod(decodeName(b, b1, (byte) (b1 | 7)), int.class);
                        cache.put(1504177578, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decode;
                }
                // Byte path: the index is input byte plus offset, minus shift; the cursor advances
                // only through the reflective method cached under -1362111163.
                if (useByteInput) {
                    char[] result = new char[cursor.length = bytes.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            String decoded = new String(result);
                            int next = sequenceTemp + 3;
                            sequenceIndex = next % 128;
                            if (next % 2 != 0) {
                                throw null;
                            }
                            output[0] = decoded;
                            return;
                        }
                        sequenceIndex = (sequenceTemp + 75) % 128;
                        length--;
                        // Reversal example: with 3 bytes, result index 0 reads byte 2, index 1
                        // reads byte 1 and index 2 reads byte 0, since length is cursor.length
                        // minus one.
                        result[index] = (char) (table[bytes[length - index] + offset] - shift);
                        try {
                            Object[] args = new Object[2];
                            args[1] = cursor;
                            args[0] = cursor;
                            Map cache = CommonConfigBuilder.methodCache;
                            Object method = cache.get(-1362111163);
                            if (method == null) {
                                int classId = 34 - View.resolveSize(0, 0);
                                char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                float distance = PointF.length(0.0F, 0.0F);
                                Class type = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1) + 2646);
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                method = type.getMethod(decodeName(b, b1, (byte) (b1 | 9)), Object.class, Object.class);
                                cache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                    }
                }
                // Code path subtracts offset from each int and advances the cursor itself, with no
                // reflective step.
                if (!charInputMode) {
                    char[] result = new char[cursor.length = codeInput.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        result[index] = (char) (table[codeInput[length - index] - offset] - shift);
                        index++;
                        cursor.index = index;
                    }
                    output[0] = new String(result);
                    return;
                }
                // Char path matches the code path's indexing but advances the cursor through the
                // same cached reflective method as the byte path.
                char[] result = new char[cursor.length = chars.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        output[0] = new String(result);
                        return;
                    }
                    sequenceTemp = (sequenceIndex + 65) % 128;
                    length--;
                    result[index] = (char) (table[chars[length - index] - offset] - shift);
                    try {
                        Object[] args = new Object[2];
                        args[1] = cursor;
                        args[0] = cursor;
                        Map cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-1362111163);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((android.os.Process.myTid() >> 22) + 34,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                    2646 - View.MeasureSpec.getMode(0));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method = type.getMethod(decodeName(b, b1, (byte) (b1 | 9)), Object.class, Object.class);
                            cache.put(-1362111163, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break;
                    }
                    sequenceTemp = (sequenceIndex + 55) % 128;
                }
            }
            // Reached only by a break after a reflective failure; the cause, usually the exception
            // wrapped by InvocationTargetException, is thrown in its place.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable t) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(t);
        }
    }

    // Decrypts one of the encoded strings with the key and table characters; steps run through cached reflective methods.
    private static void decryptString(int shift, String input, char xorKey, String keyChars, String tableChars, Object[] output) {
        try {
            int counter = sequenceIndex;
            sequenceTemp = (counter + 97) % 128;
            char[] table;
            if (tableChars != null) {
                counter += 89;
                sequenceTemp = counter % 128;
                if (counter % 2 == 0) {
                    tableChars.toCharArray();
                    throw null;
                }
                table = tableChars.toCharArray();
            } else {
                table = null;
            }
            char[] key = keyChars != null ? keyChars.toCharArray() : null;
            char[] text;
            if (input != null) {
                int next = sequenceIndex + 91;
                sequenceTemp = next % 128;
                if (next % 2 == 0) {
                    text = input.toCharArray();
                    int unused = 55 / 0;
                } else {
                    text = input.toCharArray();
                }
            } else {
                text = null;
            }
            DecryptState state = new DecryptState();
            // Needs non-null key, table and text; key needs at least one char and table at least
            // three, since the copies are written at index 0 and index 2.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only the first key character is XORed with xorKey, and only the third table
            // character is offset by shift.
            keyCopy[0] ^= xorKey;
            tableCopy[2] += (char) shift;
            int textLength = text.length;
            char[] result = new char[textLength];
            state.index = 0;
            while (state.index < textLength) {
                Throwable error;
                step:
                {
                    Map cache;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        cache = CommonConfigBuilder.methodCache;
                        Object method = cache.get(-741942535);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 45, (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 4878),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 3304);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method = type.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class);
                            cache.put(-741942535, method);
                        }
                        // Two reads from the state give indices first and second; first selects a
                        // table character and second a key slot for this step.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = cache.get(-926250207);
                        if (method2 == null) {
                            float distance = PointF.length(0.0F, 0.0F);
                            Class type = (Class) CommonConfigBuilder.resolveClass(79
                                    - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1),
                                    (char) (View.getDefaultSize(0, 0) + 12796),
                                    876 - (ViewConfiguration.getTapTimeout() >> 16));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            method2 = type.getMethod(decodeName(b, b1, (byte) b1), Object.class);
                            cache.put(-926250207, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    // Key index cycles through positions 0 to 3 as state.index grows, and each
                    // character is multiplied by 32718 before going into the state update.
                    int product = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = cache.get(-1287371856);
                        if (method == null) {
                            Class type = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 77, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                    3799 - TextUtils.getTrimmedLength(""));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            // Third step updates the state from the product and table character;
                            // its method is looked up under a fixed name instead of through
                            // decodeName.
                            method = type.getMethod("", types);
                            cache.put(-1287371856, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    int product2 = keyCopy[second] * 32718;
                    char tableChar2 = tableCopy[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableChar2;
                        args[0] = product2;
                        Object method = cache.get(-1881309358);
                        if (method == null) {
                            int classId = 37 - TextUtils.getTrimmedLength("");
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) CommonConfigBuilder.resolveClass(classId,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    Drawable.resolveOpacity(0, 0) + 3468);
                            byte b = (byte) -1;
                            // Fourth step's method name is seeded from decodeKeyBytes[2], unlike
                            // the other lookups, which use small constants.
                            String name = decodeName(b, (byte) (b + 1), (byte) decodeKeyBytes[2]);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod(name, types);
                            cache.put(-1881309358, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        error = t;
                        break step;
                    }
                    // Mixed character replaces the table entry at second, and the state's value
                    // replaces the key entry there, so later characters depend on earlier ones.
                    tableCopy[second] = mixed;
                    char value = keyCopy[second] = state.value;
                    int index = state.index;
                    // Output character is state value XOR input character XOR the three unmasked
                    // constants, truncated to a char.
                    long mask = value ^ text[index] ^ (decodeMask ^ 0xa7e7a9e6dee6e449L);
                    result[index] = (char) (int) ((int) (decodeKeyA ^ 0xa7e7a9e6dee6e449L) ^ mask
                            ^ (char) (int) (decodeKeyB ^ 0xa7e7a9e6dee6e449L));
                    state.index = index + 1;
                    continue;
                }
                // Reached only after a reflective failure; the wrapped cause is thrown if there is
                // one, otherwise the failure itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            output[0] = new String(result);
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // ---- static init ----

    static void initStatics() {
        decodeKeyBytes = new byte[]{};
        decodeSeed = 238;
    }

    static {
        // Counters start at 0 and 1, and both input flags start true, so decodeString takes the
        // byte-input path.
        initStatics();
        sequenceIndex = 0;
        sequenceTemp = 1;
        stateIndex = 0;
        stateCounter = 1;
        decodeTable = new char[]{};
        decodeOffset = 1317680258;
        charInputMode = true;
        useByteInput = true;
        decodeMask = -6347918340708178871L;
        decodeKeyA = -555293623;
        decodeKeyB = '\uac02';
    }
}
