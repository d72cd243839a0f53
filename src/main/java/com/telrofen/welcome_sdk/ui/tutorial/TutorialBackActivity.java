/*
 * Shows the tutorial for capturing the back of an ID, then hands off to the ID validation screen.
 * safeOnCreate sets up the view binding and injects the presenter with Dagger. It then reads the
 * capture settings from the launching intent. When the user continues, navigateOrCancel passes
 * those settings on unchanged; when the user confirms exit after pressing back, it submits a
 * cancelled result through the presenter. The next button slides up either right away or after the
 * tutorial animation ends, as the SDK's internal config decides. Each intent extra key is built at
 * call time by decodeString or decodeStringAlt, which use methods found by reflection and cached
 * in CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairDecodeState;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ReverseDecodeState;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialBackBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

public class TutorialBackActivity extends BaseActivity implements TutorialContract.View {

    /**
     * Filled by the inject call in safeOnCreate and null until that call runs, so no code before
     * it may use presenter.
     */
    @Inject
    TutorialBackPresenter presenter;

    /**
     * Ensures the voice-over text is announced only once.
     */
    private boolean voiceOverAnnounced = false;
    /**
     * Read from the launch intent and null when the extra is missing. A null makes getScreenName
     * report the second-ID screen, and the null is still forwarded to the next activity.
     */
    private IdCategory idCategory;
    /**
     * Target class used by navigateOrCancel. When the intent supplies none, safeOnCreate puts
     * ValidationActivity here, so the Intent built there always has a class.
     */
    @Nullable private Class<? extends BaseValidationActivity> nextActivityClass;
    /**
     * Forwarded only when non-null; otherwise navigateOrCancel adds no extra for it.
     */
    @Nullable private ValidationPhase validationPhase;
    /**
     * Glare threshold, blur threshold and the exit-confirmation value default to 3, 25 and 60 when
     * their extras are absent. In this class they are only read and passed on.
     */
    private int idGlareThreshold;
    private int idBlurThreshold;
    /**
     * These boolean settings default to false when missing. Like the thresholds, this class only
     * reads them and forwards them in navigateOrCancel.
     */
    private boolean spoofCheckEnabled;
    private boolean extraFlag;
    @Nullable private IdScan.AutocaptureUXMode autocaptureMode;
    @Nullable private IdScan.ScanStep scanStep;
    private int exitConfirmationValue;
    private boolean showCloseButton;
    private OnboardSdkActivityTutorialBackBinding binding;
    /**
     * Loaded in safeOnCreate before either reveal route can run; revealContentDispatch starts it
     * on the next button.
     */
    private Animation slideUpAnimation;

    @SuppressLint("CheckResult")
    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        // Base setup runs first. The binding is then inflated and set as content, so its views
        // exist before any listener or reveal below touches them.
        super.safeOnCreate(savedInstanceState);
        binding = OnboardSdkActivityTutorialBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Injection runs before the title, listeners and reveal are set up. The presenter module
        // is given this activity as the contract view.
        DaggerTutorialBackComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this))
                .build()
                .inject(this);

        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        Object[] idCategoryKey = new Object[1];
        // Every key follows one pattern: a decode method writes the key into a one-element array,
        // and the caller casts it to String and interns it. A positive elapsed CPU time gives sign
        // 1 here, so the offset is 127, the same value navigateOrCancel computes for this key.
        decodeString(null, null, "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, idCategoryKey);
        idCategory = (IdCategory) getIntent().getSerializableExtra(((String) idCategoryKey[0]).intern());

        Object[] spoofCheckKey = new Object[1];
        decodeString(null, null, "", View.MeasureSpec.getMode(0) + 127, spoofCheckKey);
        spoofCheckEnabled = getIntent().getBooleanExtra(((String) spoofCheckKey[0]).intern(), false);

        Object[] extraFlagKey = new Object[1];
        decodeStringAlt((byte) (KeyEvent.keyCodeFromString("") + 44), TextUtils.indexOf("", "", 0, 0) + 32, "",
                extraFlagKey);
        extraFlag = getIntent().getBooleanExtra(((String) extraFlagKey[0]).intern(), false);

        float origin = PointF.length(0.0F, 0.0F);
        Object[] nextActivityKey = new Object[1];
        decodeStringAlt((byte) (62 - (ViewConfiguration.getScrollBarSize() >> 8)),
                (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 20, "", nextActivityKey);
        nextActivityClass = (Class<? extends BaseValidationActivity>) getIntent().getSerializableExtra(((String) nextActivityKey[0]).intern());

        Object[] autocaptureKey = new Object[1];
        decodeString(null, null, "", 127 - TextUtils.getCapsMode("", 0, 0), autocaptureKey);
        autocaptureMode = getIntent().getParcelableExtra(((String) autocaptureKey[0]).intern());

        Object[] scanStepKey = new Object[1];
        // Color.green(0) is 0, so the offset passed is 127.
        decodeString(null, null, "", Color.green(0) + 127, scanStepKey);
        scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(((String) scanStepKey[0]).intern());

        Object[] idBlurKey = new Object[1];
        decodeString(null, null, "", 127 - View.getDefaultSize(0, 0), idBlurKey);
        idBlurThreshold = getIntent().getIntExtra(((String) idBlurKey[0]).intern(), 25);

        Object[] exitConfirmationKey = new Object[1];
        // The length comes from the thread priority. Android priorities lie between -20 and 19, so
        // adding 20 gives 0 to 39, and shifting right by 6 gives 0, making the length 27. The byte
        // shift is 81, the same pair navigateOrCancel uses for this key.
        decodeStringAlt((byte) (81 - View.MeasureSpec.getMode(0)),
                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27, "", exitConfirmationKey);
        exitConfirmationValue = getIntent().getIntExtra(((String) exitConfirmationKey[0]).intern(), 60);

        long elapsedCpuTimeAgain = android.os.Process.getElapsedCpuTime();
        Object[] idGlareKey = new Object[1];
        decodeStringAlt((byte) (96 - (elapsedCpuTimeAgain < 0L ? -1 : elapsedCpuTimeAgain == 0L ? 0 : 1)),
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20, "", idGlareKey);
        idGlareThreshold = getIntent().getIntExtra(((String) idGlareKey[0]).intern(), 3);

        Object[] showCloseButtonKey = new Object[1];
        decodeString(null, null, "", 127 - (ViewConfiguration.getPressedStateDuration() >> 16), showCloseButtonKey);
        showCloseButton = getIntent().getBooleanExtra(((String) showCloseButtonKey[0]).intern(), false);


        // Default next screen when the caller passes none.
        if (nextActivityClass == null) {
            nextActivityClass = ValidationActivity.class;
            stateB = (stateA + 121) % 128;
        }

        Object[] validationPhaseKey = new Object[1];
        decodeString(null, null, "", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 127, validationPhaseKey);
        validationPhase = (ValidationPhase) getIntent().getSerializableExtra(((String) validationPhaseKey[0]).intern());

        // Sent as soon as the category is read, so the event carries whatever the intent supplied,
        // null included.
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);

        String highlightedText = getString(ResourceIds.string.onboard_sdk_tutorial_back_title_highlighted_part);
        String text = getString(ResourceIds.string.onboard_sdk_tutorial_back_title);
        // highlightedTextEnd actually holds the length of the highlighted part, so the span ends
        // at start plus length. For a title "Scan the back side" with highlight "back", start is 9
        // and end is 13.
        int highlightedTextStart = text.indexOf(highlightedText);
        int highlightedTextEnd = highlightedText.length();

        SpannableString spannableStringBuilder = new SpannableString(text);
        // If the highlighted part does not occur in the title, indexOf gives -1 and the title is
        // shown without a colour span.
        if (highlightedTextStart != -1) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                    ResourceIds.color.onboard_sdk_colorPrimary)), highlightedTextStart,
                    highlightedTextStart + highlightedTextEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.title.setText(spannableStringBuilder);


        // Must load before the reveal branch below, because the immediate path starts this
        // animation at once and would otherwise get null.
        slideUpAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(),
                ResourceIds.anim.onboard_sdk_slide_up
        );

        // When the config asks to wait for ID tutorials, the next button appears only after the
        // tutorial animation ends; otherwise it is revealed during creation.
        if (IncodeWelcome.getInstance().getInternalConfig().isWaitForIdTutorials()) {
            binding.animationView.setOnLottieAnimationEndListener(this::revealContent);
        } else {
            // Immediate reveal. args[0] must be this activity, because the dispatcher casts it and
            // reads its binding and animation.
            revealContentDispatch(new Object[]{this}, 1388861062, -1388861062, System.identityHashCode(this));
            stateB = (stateA + 73) % 128;
        }

        // A tap runs onNextClicked, which calls onProceed, which calls navigateOrCancel.
        binding.nextButton.setOnClickListener(this::onNextClicked);
    }

    /**
     * Runs when the animation ends and uses the same dispatcher as the immediate path, so both
     * reveal routes behave the same.
     */
    private void revealContent() {
        revealContentDispatch(new Object[]{this}, 1388861062, -1388861062, System.identityHashCode(this));
    }

    private void navigateOrCancel(boolean isSuccess) {
        // The button is disabled before either outcome, so a second tap cannot launch the next
        // activity twice or mix a cancel with navigation.
        disableNextButton();
        if (isSuccess) {
            // Each setting read in safeOnCreate is copied into this intent under a key decoded the
            // same way, so the next activity receives the same configuration.
            Intent nextIntent = new Intent(this, nextActivityClass);
            if (validationPhase != null) {
                stateA = (stateB + 97) % 128;
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                Object[] validationPhaseKey = new Object[1];
                decodeString(null, null, "",
                        (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 126, validationPhaseKey);
                nextIntent.putExtra(((String) validationPhaseKey[0]).intern(), validationPhase);
            }
            Object[] idCategoryKey = new Object[1];
            // TextUtils.indexOf returns -1 for a character not found in an empty string, so 128 -
            // 1 gives offset 127, matching the read in safeOnCreate.
            decodeString(null, null, "", TextUtils.indexOf("", '0', 0) + 128, idCategoryKey);
            nextIntent.putExtra(((String) idCategoryKey[0]).intern(), idCategory);

            Object[] spoofCheckKey = new Object[1];
            decodeString(null, null, "", Gravity.getAbsoluteGravity(0, 0) + 127, spoofCheckKey);
            nextIntent.putExtra(((String) spoofCheckKey[0]).intern(), spoofCheckEnabled);

            float origin = PointF.length(0.0F, 0.0F);
            Object[] extraFlagKey = new Object[1];
            decodeStringAlt((byte) (ImageFormat.getBitsPerPixel(0) + 45),
                    (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1) + 32, "", extraFlagKey);
            nextIntent.putExtra(((String) extraFlagKey[0]).intern(), extraFlag);

            Object[] autocaptureKey = new Object[1];
            decodeString(null, null, "", 126 - ImageFormat.getBitsPerPixel(0), autocaptureKey);
            nextIntent.putExtra(((String) autocaptureKey[0]).intern(), autocaptureMode);

            Object[] scanStepKey = new Object[1];
            decodeString(null, null, "", (ViewConfiguration.getTouchSlop() >> 8) + 127, scanStepKey);
            nextIntent.putExtra(((String) scanStepKey[0]).intern(), scanStep);

            Object[] idBlurKey = new Object[1];
            decodeString(null, null, "", 127 - (android.os.Process.myTid() >> 22), idBlurKey);
            nextIntent.putExtra(((String) idBlurKey[0]).intern(), idBlurThreshold);

            Object[] exitConfirmationKey = new Object[1];
            // lastIndexOf also returns -1 here and makeMeasureSpec(0, 0) is 0, giving shift 81 and
            // length 27, the same arguments used to read this key.
            decodeStringAlt((byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 82),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 27, "", exitConfirmationKey);
            nextIntent.putExtra(((String) exitConfirmationKey[0]).intern(), exitConfirmationValue);

            Object[] idGlareKey = new Object[1];
            decodeStringAlt((byte) (95 - TextUtils.getOffsetAfter("", 0)), 20 - View.resolveSizeAndState(0, 0, 0), "",
                    idGlareKey);
            nextIntent.putExtra(((String) idGlareKey[0]).intern(), idGlareThreshold);

            Object[] showCloseButtonKey = new Object[1];
            decodeString(null, null, "", Color.blue(0) + 127, showCloseButtonKey);
            nextIntent.putExtra(((String) showCloseButtonKey[0]).intern(), showCloseButton);
            // Starting the next screen and then finishing means back from validation does not
            // return to this tutorial.
            startActivity(nextIntent);
            finish();
            stateB = (stateA + 23) % 128;
        } else {
            // No intent is built on this path; the presenter handles the cancelled result.
            presenter.submitCancelledResult();
        }
    }

    private void disableNextButton() {
        stateA = (stateB + 65) % 128;
        // Only disables the button; its visibility is left unchanged.
        binding.nextButton.setEnabled(false);
        int step = stateB + 107;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns true unconditionally; the counter updates before it do not affect the result.
     */
    @Override
    public boolean isDelayedOnboardingSupported() {
        stateB = (stateA + 59) % 128;
        stateA = (stateB + 21) % 128;
        return true;
    }

    @NonNull
    @Override
    public Modules getModule() {
        int step = stateB + 89;
        stateA = step % 128;
        if (step % 2 != 0) {
            Modules modules = Modules.AE_SIGNATURE;
            throw null;
        }
        return Modules.ID;
    }

    /**
     * Picks the screen name by category: FIRST maps to the back-ID capture tutorial, and any other
     * value, null included, maps to the second-ID tutorial.
     */
    @NonNull
    @Override
    public ScreenName getScreenName() {
        stateB = (stateA + 35) % 128;
        if (idCategory == IdCategory.FIRST) {
            ScreenName name = ScreenName.BACK_ID_CAPTURE_TUTORIAL;
            int step = stateB + 7;
            stateA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return name;
        }
        return ScreenName.TUTORIAL_BACK_SECOND_ID;
    }

    /**
     * Confirmation callback handed to handleExit. It ignores the dialog and button arguments and
     * takes the cancel branch of navigateOrCancel, which also disables the next button.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        stateB = (stateA + 3) % 128;
        navigateOrCancel(false);
        int step = stateA + 125;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Back does not call super. It passes onExitConfirmed to handleExit, so leaving goes through
     * that exit flow instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        int step = stateB + 95;
        stateA = step % 128;
        if (step % 2 != 0) {
            handleExit(this::onExitConfirmed);
            throw null;
        }
        handleExit(this::onExitConfirmed);
        stateB = (stateA + 107) % 128;
    }

    /**
     * Calls navigateOrCancel before sending the continue event. Calling finish() only asks for the
     * activity to end, so the event is still sent after a successful launch.
     */
    private void onProceed() {
        int step = stateA + 101;
        stateB = step % 128;
        navigateOrCancel(step % 2 != 0);
        EventUtils.sendContinueEvent(getRepo(), this);
    }

    /**
     * The voice-over text is announced on the first start of this instance only, and later onStart
     * calls skip it. A recreated activity starts with the flag false and announces again.
     */
    @Override
    protected void onStart() {
        int step = stateA + 123;
        stateB = step % 128;
        if (step % 2 == 0) {
            super.onStart();
            throw null;
        }
        super.onStart();
        if (!voiceOverAnnounced) {
            voiceOverAnnounced = true;
            talkBackAccessibilityText(ResourceIds.string.onboard_sdk_tutorial_back_voice_over);
            stateB = (stateA + 43) % 128;
        }
    }

    /**
     * Click handler for the next button; the work is done in onProceed.
     */
    private void onNextClicked(View view) {
        int step = stateA + 97;
        stateB = step % 128;
        int parity = step % 2;
        onProceed();
        if (parity == 0) {
            throw null;
        }
        stateA = (stateB + 29) % 128;
    }

    // Shows the next button with the slide-up animation unless it is already visible
    public static Object revealContentDispatch(Object[] args, int tag, int inverseTag, int identityHash) {
        // args[0] must be a TutorialBackActivity whose binding and slideUpAnimation are already
        // set, since both are dereferenced here. The method returns null in every case.
        TutorialBackActivity tutorialBackActivity = (TutorialBackActivity) args[0];
        stateA = (stateB + 97) % 128;
        if (!ViewKt.c(tutorialBackActivity.binding.nextButton)) {
            tutorialBackActivity.binding.nextButton.startAnimation(tutorialBackActivity.slideUpAnimation);
            tutorialBackActivity.binding.nextButton.setVisibility(View.VISIBLE);
            stateB = (stateA + 81) % 128;
        }
        return null;
    }

    /**
     * Sets the byte table that decodeText reads. It runs from the static block, which comes after
     * the field initializers, so these values replace the null and 0 declared below.
     */
    static void initEncoding() {
        encodedBytes = new byte[]{};
        keyLength = 16;
    }

    // region Decryption Methods

    // Decodes a pair-substituted string and stores the result in output[0]
    private static void decodeStringAlt(byte charShift, int length, String encryptedString, Object[] output) {
        // Any failure, whether from a reflective lookup or an array read, ends in the outer catch
        // and is rethrown unchecked by sneakyThrow.
        try {
            char[] encryptedChars;
            // A null input leaves encryptedChars null, which works only when length is zero; any
            // longer length makes the reads below throw.
            if (encryptedString != null) {
                int step = cursorA + 111;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    encryptedChars = encryptedString.toCharArray();
                    int unused = 67 / 0;
                } else {
                    encryptedChars = encryptedString.toCharArray();
                }
            } else {
                encryptedChars = null;
            }
            // Holds the position and characters of the current pair. The same instance is passed
            // to the reflective helpers, so the index and characters are stored on it rather than
            // only in locals.
            PairDecodeState manager = new PairDecodeState();
            char[] alphabet = keyChars;
            Throwable failure;
            decode:
            {
                // Each character of keyChars goes through the method cached under 136519697 to
                // build the grid alphabet. A null table skips this step and alphabet stays null.
                if (alphabet != null) {
                    cursorB = (cursorA + 15) % 128;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    for (int index = 0; index < alphabetLength; index++) {
                        char decodedChar;
                        try {
                            Object[] args = {(int) alphabet[index]};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            // The lookup is cached in the shared map, so class resolution and
                            // getMethod run once per id. The key-character step below uses the
                            // same id and finds this entry.
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(46 - TextUtils.indexOf("", '0', 0),
                                        (char) View.resolveSize(0, 0), TextUtils.getTrimmedLength("") + 2718);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne + 3)), int.class);
                                methodCache.put(136519697, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedAlphabet[index] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // The decoded key character is the grid width: every alphabet index below is row *
                // key + column.
                char keySeed = keyChar;
                char key;
                try {
                    Object[] args = {(int) keySeed};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(TextUtils.getTrimmedLength("") + 47,
                                (char) (-16777216 - Color.rgb(0, 0, 0)),
                                2718 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne + 3)), int.class);
                        methodCache.put(136519697, method);
                    }
                    key = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Example: length 5 gives pairLength 4. Index 4 is only shifted down by charShift,
                // and the pairs are 0-1 and 2-3.
                char[] decodedChars = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decodedChars[pairLength] = (char) (encryptedChars[pairLength] - charShift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int position = 0;
                    while (true) {
                        manager.index = position;
                        int index = manager.index;
                        if (index >= pairLength) {
                            break;
                        }
                        char first = encryptedChars[index];
                        manager.firstChar = first;
                        char second = encryptedChars[index + 1];
                        manager.secondChar = second;
                        // Equal characters are not looked up in the grid; both are only shifted
                        // down by charShift.
                        if (first == second) {
                            int step = cursorB = (cursorA + 35) % 128;
                            decodedChars[index] = (char) (first - charShift);
                            index++;
                            decodedChars[index] = (char) (second - charShift);
                            cursorA = (step + 89) % 128;
                        } else {
                            Map methodCache;
                            int resolvedColumn;
                            try {
                                // The resolved method receives manager and the key. After it
                                // returns, manager's row and column fields are read, and its int
                                // result is compared with the second column to choose a case
                                // below.
                                Object[] args = {manager, manager, (int) key, manager, manager, (int) key, manager,
                                        manager, (int) key, manager, manager, (int) key, manager};
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 50,
                                            (char) (-1 - android.os.Process.getGidForName("")),
                                            3217 - ExpandableListView.getPackedPositionGroup(0L));
                                    byte zero = (byte) 0;
                                    byte minusOne = (byte) (zero - 1);
                                    String methodName = decodeText(zero, minusOne, (byte) (minusOne + 1));
                                    method = decoderClass.getMethod(methodName, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class, Object.class, int.class, Object.class);
                                    methodCache.put(-249127856, method);
                                }
                                resolvedColumn = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int secondColumn = manager.secondColumn;
                            if (resolvedColumn == secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] args = {manager, manager, (int) key, (int) key, manager, manager, (int) key,
                                            (int) key, manager, (int) key, manager};
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        int classId = ExpandableListView.getPackedPositionChild(0L) + 75;
                                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                                (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                                145 - View.MeasureSpec.getMode(0));
                                        method = decoderClass.getMethod("", Object.class, Object.class, int.class,
                                                int.class, Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        methodCache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The second character's index comes straight from its row and
                                // column, while the first comes from the reflective call above.
                                int secondIndex = manager.secondRow * key + manager.secondColumn;
                                int pairStart = manager.index;
                                decodedChars[pairStart] = alphabet[firstIndex];
                                decodedChars[pairStart + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = manager.firstRow;
                                int secondRow = manager.secondRow;
                                if (firstRow == secondRow) {
                                    // Same row: both columns move one step left with wrap-around.
                                    // With key 5, columns 0 and 3 become 4 and 2, so in row 1 they
                                    // give indices 9 and 7. Adding key - 1 instead of subtracting
                                    // 1 keeps the value non-negative before the modulo.
                                    int firstColumn = manager.firstColumn = (manager.firstColumn + key - 1) % key;
                                    int shiftedSecondColumn = manager.secondColumn = (secondColumn + key - 1) % key;
                                    int pairStart = manager.index;
                                    decodedChars[pairStart] = alphabet[firstRow * key + firstColumn];
                                    decodedChars[pairStart + 1] = alphabet[secondRow * key + shiftedSecondColumn];
                                } else {
                                    // Different rows and columns: each character takes the other's
                                    // column within its own row. With key 5, cells (0,1) and (2,3)
                                    // decode to indices 3 and 11.
                                    int secondIndex = secondRow * key + manager.firstColumn;
                                    int pairStart = manager.index;
                                    decodedChars[pairStart] = alphabet[firstRow * key + secondColumn];
                                    decodedChars[pairStart + 1] = alphabet[secondIndex];
                                    cursorA = (cursorB + 57) % 128;
                                }
                            }
                        }
                        // The next pair starts two past manager.index, not the local counter, so
                        // the position held on the shared state decides where decoding continues.
                        position = manager.index + 2;
                    }
                }
                for (int index = 0; index < length; index++) {
                    // Every output character, including an odd tail and equal pairs, is XOR-ed
                    // with the same 16-bit mask as the last step.
                    decodedChars[index] ^= 0x359a;
                }
                output[0] = new String(decodedChars);
                return;
            }
            // Reflective calls wrap the real error, so its cause is thrown when there is one, and
            // the wrapper otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Decodes a string through the character table in reverse order and stores the result in output[0]
    private static void decodeString(String encryptedString, int[] lookup, String passKey, int offset, Object[] output) {
        // The encoded data can come from three sources: the bytes of passKey, the lookup array or
        // the characters of encryptedString. usePrimaryPath and useAltPath decide which one is
        // read, and each path walks its input from the last element to the first.
        try {
            byte[] encryptedBytes = null;
            // passKey is converted up front because the byte path reads these bytes; a null
            // passKey leaves the array null and that path would fail.
            if (passKey != null) {
                cursorB = (cursorA + 33) % 128;
                encryptedBytes = passKey.getBytes("");
            }
            char[] encryptedChars = encryptedString != null ? encryptedString.toCharArray() : null;
            ReverseDecodeState scanner = new ReverseDecodeState();
            // alphabet starts as the static encodedChars table, and each of its characters goes
            // through the method cached under 74796453.
            char[] alphabet = encodedChars;
            Throwable failure;
            decode:
            {
                if (alphabet != null) {
                    int step = cursorA + 53;
                    cursorB = step % 128;
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    int index = step % 2 == 0 ? 1 : 0;
                    for (; index < alphabetLength; index++) {
                        char decodedChar;
                        try {
                            Object[] args = {(int) alphabet[index]};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(74796453);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(42
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) TextUtils.indexOf("", "", 0), 3611 - TextUtils.indexOf("", "", 0, 0));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne & 0x12)), int.class);
                                methodCache.put(74796453, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedAlphabet[index] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                // The shift subtracted from every output character comes from seedValue through
                // another cached method, once per call.
                int seed = seedValue;
                int shift;
                try {
                    Object[] args = {seed};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(1504177578);
                    if (method == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getEdgeSlop() >> 16) + 67,
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                View.combineMeasuredStates(0, 0) + 1926);
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne & 0x11)), int.class);
                        methodCache.put(1504177578, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Byte path: output position i reads byte length-1-i, so the input is reversed.
                // Each signed byte plus offset indexes alphabet; for example, byte -5 with offset
                // 127 reads index 122. The shift is then subtracted from the character found.
                if (usePrimaryPath) {
                    char[] decodedChars = new char[scanner.length = encryptedBytes.length];
                    scanner.index = 0;
                    // This loop never advances scanner.index itself. It relies on the method
                    // cached under -1362111163, called with scanner, to move the index forward,
                    // and would not end otherwise.
                    while (true) {
                        int index = scanner.index;
                        int length = scanner.length;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        decodedChars[index] = (char) (alphabet[encryptedBytes[length - index] + offset] - shift);
                        try {
                            Object[] args = {scanner, scanner};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 34, (char) (ViewConfiguration.getScrollBarSize() >> 8),
                                        TextUtils.indexOf("", '0', 0) + 2647);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne & 0x13)),
                                        Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        cursorA = (cursorB + 69) % 128;
                    }
                    output[0] = new String(decodedChars);
                    return;
                }
                // Lookup path: the same reversal, but offset is subtracted from each entry instead
                // of added, and the index is advanced locally.
                if (!useAltPath) {
                    int index = 0;
                    char[] decodedChars = new char[scanner.length = lookup.length];
                    while (true) {
                        scanner.index = index;
                        int length = scanner.length;
                        if (index >= length) {
                            break;
                        }
                        length--;
                        decodedChars[index] = (char) (alphabet[lookup[length - index] - offset] - shift);
                        index++;
                    }
                    String decoded = new String(decodedChars);
                    cursorB = (cursorA + 39) % 128;
                    output[0] = decoded;
                    return;
                }
                // Character path, reached when usePrimaryPath is false and useAltPath is true. It
                // reads encryptedString in reverse and advances scanner through the same cached
                // method as the byte path.
                char[] decodedChars = new char[scanner.length = encryptedChars.length];
                scanner.index = 0;
                while (true) {
                    int index = scanner.index;
                    int length = scanner.length;
                    if (index >= length) {
                        output[0] = new String(decodedChars);
                        return;
                    }
                    int step = cursorB + 125;
                    cursorA = step % 128;
                    if (step % 2 != 0) {
                        decodedChars[index] = (char) (alphabet[encryptedChars[length % 0 >> index] % offset] * shift);
                        try {
                            Object[] args = {scanner, scanner};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int classId = (ViewConfiguration.getScrollBarSize() >> 8) + 34;
                                char classKey = (char) (android.os.Process.myTid() >> 22);
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classKey,
                                        2647 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne & 0x13)),
                                        Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    } else {
                        length--;
                        decodedChars[index] = (char) (alphabet[encryptedChars[length - index] - offset] - shift);
                        try {
                            Object[] args = {scanner, scanner};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(-1362111163);
                            if (method == null) {
                                int classId = 34 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                float origin = PointF.length(0.0F, 0.0F);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                        (char) (origin > 0.0F ? 1 : origin == 0.0F ? 0 : -1),
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2646);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = decoderClass.getMethod(decodeText(zero, minusOne, (byte) (minusOne & 0x13)),
                                        Object.class, Object.class);
                                methodCache.put(-1362111163, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Builds a reflective method name from the encoded byte table
    private static String decodeText(short length, int offset, int seed) {
        // Table bytes are read from index offset + 5 onward, because addIndex is incremented
        // before each read. Each output byte is the previous one minus the next table byte.
        int addIndex = offset + 4;
        byte[] source = encodedBytes;
        int value = seed + 102;
        // Output size is length * 4 + 1. With length 0, as every call in this class passes, a
        // single byte of seed + 102 is returned and the table is never read.
        int size = length * 4 + 1;
        byte[] decodedBytes = new byte[size];
        if (source == null) {
            value += -size;
        }
        int arrayIndex = 0;
        while (true) {
            int nextIndex = arrayIndex + 1;
            decodedBytes[arrayIndex] = (byte) value;
            if (nextIndex == size) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each character
                // equals its byte's unsigned value.
                return new String(decodedBytes, 0);
            }
            addIndex++;
            value += -source[addIndex];
            arrayIndex = nextIndex;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast is not checked at runtime, so any throwable propagates,
        // checked or not. The RuntimeException return type lets callers write throw
        // sneakyThrow(th), so the compiler sees that path end.
        throw (T) thrown;
    }

    /**
     * Path selectors for decodeString. With these initial values the byte path runs; useAltPath
     * only matters once usePrimaryPath is false.
     */
    private static boolean usePrimaryPath = true;
    /**
     * The decode methods update cursorA and cursorB by adding a constant and taking the sum modulo
     * 128, which keeps both in 0 to 127.
     */
    private static int cursorA = 0;
    /**
     * Passed to the cached method that yields the shift subtracted in decodeString.
     */
    private static int seedValue = 1317680191;
    private static int cursorB = 1;
    private static boolean useAltPath = true;
    /**
     * Alphabet table for decodeString; keyChars and keyChar below play the same role for
     * decodeStringAlt.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Declared null here and replaced by initEncoding, because the static block below runs after
     * these initializers.
     */
    private static byte[] encodedBytes = null;
    private static char keyChar = '\u599d';
    private static int keyLength = 0;
    private static char[] keyChars = new char[]{};
    // Counters driving the obfuscated control flow
    private static int stateA = 0;
    private static int stateB = 1;

    static {
        // Comes after all static field declarations, so the field initializers above do not
        // overwrite the values initEncoding sets.
        initEncoding();
    }
    // endregion
}
