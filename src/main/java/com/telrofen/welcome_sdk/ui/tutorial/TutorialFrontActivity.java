/*
 * Runs the front-ID capture tutorial: a ViewPager whose next button moves forward and, on the last
 * page, hands off to a validation activity, while skip hands off at once and back on the first
 * page calls handleExit, whose callback reports a cancelled result. safeOnCreate reads the launch
 * options from the starting intent, and submitResult copies the same options into the intent for
 * nextActivityClass, so it depends on safeOnCreate having run. No intent key is a literal; each is
 * rebuilt at run time by decodeTableString or decodeShiftedString. Both call helper methods found
 * by reflection, cache them in CommonConfigBuilder.methodCache, and share the static decoder
 * fields set by the static initializer.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.LayoutUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialFrontBinding;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.BaseActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter;

import java.lang.reflect.Method;
import java.util.Map;

import javax.inject.Inject;

public class TutorialFrontActivity extends BaseActivity implements TutorialContract.View {
    /**
     * Bytes that decodeMethodName reads to build reflective method names; assigned once by
     * initMethodNameData during static initialization.
     */
    private static byte[] methodNameBytes = null;
    /**
     * Mixed into the name offset (methodNameKey & 3, methodNameKey & 7) when the decoders look up
     * helper methods by name.
     */
    private static int methodNameKey;
    /**
     * decodeStep and decodeParity are rewritten by the decode calls, each time as (value +
     * constant) % 128, so after the first write both stay in 0..127; some branches test
     * decodeParity's parity.
     */
    private static int decodeStep;
    private static int decodeParity;
    /**
     * Encoded lookup table for decodeTableString; each entry passes through a reflected char
     * helper before use, and entries are addressed as row * width + column.
     */
    private static char[] cipherTable;
    /**
     * Encoded width of the lookup table; decoded by the same char helper into the width used for
     * all row and column arithmetic.
     */
    private static char encodedTableWidth;
    /**
     * Passed as the second int argument, together with each shifted char, to the reflected mixer
     * in decodeShiftedString.
     */
    private static int shiftKey;

    /**
     * Assigned during setContentView in safeOnCreate; equalizeButtonWidths reads it through the
     * activity in its args, so it must be set before that posted call runs.
     */
    OnboardSdkActivityTutorialFrontBinding binding;
    /**
     * Activity started by submitResult(true); falls back to ValidationActivity when the starting
     * intent does not name one.
     */
    private Class<? extends BaseValidationActivity> nextActivityClass;
    /**
     * These option fields are filled from intent extras in safeOnCreate and written back unchanged
     * into the next intent by submitResult; this class does not otherwise act on most of them.
     */
    private ValidationPhase validationPhase;
    private IdCategory idCategory;
    private boolean isReplay;
    private boolean isFromOnboarding;
    private int captureDelay;
    private int glareThreshold;
    private boolean isShowCloseButton;

    private IdScan.AutocaptureUXMode autocaptureUxMode;
    private IdScan.ScanStep scanStep;

    private int maxRetries;

    private boolean isSecondIdTutorial;

    private boolean isSkipIntro;

    /**
     * Filled by the Dagger component built in safeOnCreate, and null until that injection; used
     * only to report a cancelled result.
     */
    @Inject TutorialFrontPresenter presenter;
    /**
     * Its page count decides which page counts as last, both for the button label and for when
     * next finishes the tutorial.
     */
    TutorialFrontAdapter adapter;
    /**
     * onStart runs on every return to the foreground; this flag limits the accessibility
     * announcement to the first start of this instance.
     */
    private boolean isShowDelayedOnboardingIntroScreen = false;

    static {
        // methodNameKey is zeroed and then overwritten by initMethodNameData, so its final value
        // and methodNameBytes both come from that method before any decode can run.
        methodNameKey = 0;
        initMethodNameData();
        decodeStep = 0;
        decodeParity = 1;
        cipherTable = new char[]{};
        encodedTableWidth = '\u599d';
        shiftKey = -778713703;
    }

    @Override
    public void safeOnCreate(@Nullable Bundle savedInstanceState) {
        super.safeOnCreate(savedInstanceState);
        // The binding is assigned inside the setContentView call, so every later line and the
        // posted equalizeButtons see a non-null binding.
        setContentView((binding = OnboardSdkActivityTutorialFrontBinding.inflate(getLayoutInflater())).getRoot());

        // Builds the component from the SDK singleton's repository component and a module holding
        // this view, then injects presenter into this activity.
        DaggerTutorialFrontComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent())
                .tutorialPresenterModule(new TutorialPresenterModule(this))
                .build()
                .inject(this);

        // Posting defers width equalization to a later turn of the UI thread, after the current
        // setup, so the buttons can be measured by the time it runs.
        binding.skipButton.post(this::equalizeButtons);

        // Each extra is read with a key built at run time: the decoder stores the key String in a
        // one-element array, which is then interned and passed to the Intent getter.
        Object[] idCategoryKey = new Object[1];
        // Arguments are the decoded length, the encoded text and the shift; the framework calls
        // mixed into the numbers only feed that arithmetic.
        decodeTableString(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), "",
                (byte) (15 - (ViewConfiguration.getTouchSlop() >> 8)), idCategoryKey);
        // Null when the extra is absent; getScreenName then reports the second-ID screen, because
        // only IdCategory.FIRST selects the first.
        idCategory = (IdCategory) getIntent().getSerializableExtra(((String) idCategoryKey[0]).intern());

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] isReplayKey = new Object[1];
        // Arguments are rotation, encoded text, length, offset and the reverse flag; the ternary
        // maps zoomControlsTimeout to its sign, -1, 0 or 1.
        decodeShiftedString(12 - KeyEvent.normalizeMetaState(0), "",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31,
                293 - Color.green(0), true, isReplayKey);
        isReplay = getIntent().getBooleanExtra(((String) isReplayKey[0]).intern(), false);

        Object[] isFromOnboardingKey = new Object[1];
        decodeTableString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32, "",
                (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 74), isFromOnboardingKey);
        isFromOnboarding = getIntent().getBooleanExtra(((String) isFromOnboardingKey[0]).intern(), false);

        Object[] autocaptureModeKey = new Object[1];
        decodeShiftedString(TextUtils.indexOf("", '0') + 5, "", KeyEvent.normalizeMetaState(0) + 22,
                294 - (ViewConfiguration.getLongPressTimeout() >> 16), false, autocaptureModeKey);
        // A Parcelable extra that stays null when absent; it is forwarded as is by submitResult.
        autocaptureUxMode = getIntent().getParcelableExtra(((String) autocaptureModeKey[0]).intern());

        Object[] scanStepKey = new Object[1];
        decodeTableString(13 - (android.os.Process.getThreadPriority(0) + 20 >> 6), "",
                (byte) (Color.red(0) + 92), scanStepKey);
        scanStep = (IdScan.ScanStep) getIntent().getSerializableExtra(((String) scanStepKey[0]).intern());

        Object[] showCloseButtonKey = new Object[1];
        decodeTableString(13 - Gravity.getAbsoluteGravity(0, 0), "",
                (byte) (12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), showCloseButtonKey);
        isShowCloseButton = getIntent().getBooleanExtra(((String) showCloseButtonKey[0]).intern(), false);

        Object[] captureDelayKey = new Object[1];
        decodeShiftedString((ViewConfiguration.getDoubleTapTimeout() >> 16) + 21, "",
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23, AndroidCharacter.getMirror('0') + 250, true,
                captureDelayKey);
        // The integer extras fall back to 25, 60 and 3 when missing; here they are only stored for
        // forwarding, not interpreted.
        captureDelay = getIntent().getIntExtra(((String) captureDelayKey[0]).intern(), 25);

        Object[] glareThresholdKey = new Object[1];
        decodeShiftedString(android.os.Process.getGidForName("") + 26, "",
                27 - View.MeasureSpec.makeMeasureSpec(0, 0), 295 - android.os.Process.getGidForName(""), false,
                glareThresholdKey);
        glareThreshold = getIntent().getIntExtra(((String) glareThresholdKey[0]).intern(), 60);

        Object[] maxRetriesKey = new Object[1];
        decodeShiftedString(KeyEvent.keyCodeFromString("") + 12, "",
                20 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 299 - TextUtils.getOffsetAfter("", 0), false,
                maxRetriesKey);
        maxRetries = getIntent().getIntExtra(((String) maxRetriesKey[0]).intern(), 3);

        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] skipIntroKey = new Object[1];
        // Both ternaries turn a runtime value into its sign, -1, 0 or 1, which is then added to a
        // constant to form the length and shift.
        decodeTableString((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22, "",
                (byte) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 23), skipIntroKey);
        isSkipIntro = getIntent().getBooleanExtra(((String) skipIntroKey[0]).intern(), false);

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] secondIdTutorialKey = new Object[1];
        decodeTableString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 26, "",
                (byte) (KeyEvent.getDeadChar(0, 0) + 107), secondIdTutorialKey);
        isSecondIdTutorial = getIntent().getBooleanExtra(((String) secondIdTutorialKey[0]).intern(), false);

        // Sent before the pager is set up, with idCategory possibly null if the extra was absent.
        EventUtils.sendTutorialShownEvent(getRepo(), this, idCategory);

        // The adapter takes isSecondIdTutorial in its constructor, which is why that flag is read
        // before the adapter is created.
        adapter = new TutorialFrontAdapter(getSupportFragmentManager(), isSecondIdTutorial);
        binding.pager.setAdapter(adapter);
        binding.pager.c(new ViewPager.j_2() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Next reads Start on the last page and Next elsewhere; e.g. with 3 pages,
                // selecting index 2 shows Start, and moving back to 1 restores Next.
                if (position == adapter.getCount() - 1) {
                    binding.nextButton.setText(R.string.onboard_sdk_btn_start);
                } else {
                    binding.nextButton.setText(R.string.onboard_sdk_btn_next);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        float minVolume = AudioTrack.getMinVolume();
        Object[] nextActivityKey = new Object[1];
        decodeShiftedString(-(byte) KeyEvent.getModifierMetaStateMask(), "", 19 - TextUtils.indexOf("", '0', 0, 0),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 297, false, nextActivityKey);
        // Unchecked cast of a Serializable extra to an activity class; a missing extra gives null,
        // handled by the default below.
        this.nextActivityClass = (Class<? extends BaseValidationActivity>) getIntent()
                .getSerializableExtra(((String) nextActivityKey[0]).intern());
        if (this.nextActivityClass == null) {
            nextActivityClass = ValidationActivity.class;
        }

        Object[] validationPhaseKey = new Object[1];
        decodeTableString(View.resolveSizeAndState(0, 0, 0) + 22, "",
                (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 82), validationPhaseKey);
        // May stay null; submitResult then leaves the phase extra out of the next intent.
        this.validationPhase = (ValidationPhase) getIntent()
                .getSerializableExtra(((String) validationPhaseKey[0]).intern());

        // Click listeners are set last, after every field that finishTutorial and submitResult
        // read has been filled.
        binding.skipButton.setOnClickListener(this::onSkipClicked);
        binding.nextButton.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        advancePage();
    }

    private void onSkipClicked(View view) {
        finishTutorial();
    }

    /**
     * Shared by skip and by next on the last page: submitResult(true) starts the next activity and
     * finishes this one, then the continue event is sent.
     */
    private void finishTutorial() {
        submitResult(true);
        EventUtils.sendContinueEvent(getRepo(), this);
    }


    /**
     * E.g. with 4 pages, next on index 3 finishes the tutorial, while next on index 1 moves to
     * index 2.
     */
    private void advancePage() {
        int curr = binding.pager.getCurrentItem();
        int lastIndex = adapter.getCount() - 1;
        if (curr == lastIndex) {
            finishTutorial();
        } else {
            binding.pager.setCurrentItem(curr + 1);
        }
    }

    @NonNull
    @Override
    public Modules getModule() {
        return Modules.ID;
    }

    @NonNull
    @Override
    public ScreenName getScreenName() {
        // Any category other than FIRST, including null, maps to the second-ID tutorial screen.
        return idCategory == IdCategory.FIRST
                ? ScreenName.FRONT_ID_CAPTURE_TUTORIAL
                : ScreenName.TUTORIAL_FRONT_SECOND_ID;
    }

    private void equalizeButtons() {
        // Passes this activity in args; the three int arguments are not read by
        // equalizeButtonWidths and do not affect the result.
        equalizeButtonWidths(new Object[]{this}, -1803572618, 1803572618, System.identityHashCode(this));
    }

    /**
     * Static, taking the activity from args[0]; gives skip and next the same width, then calls
     * LayoutUtils.setFixedWidth on next, and always returns null.
     */
    public static Object equalizeButtonWidths(Object[] args, int i, int i1, int i2) {
        TutorialFrontActivity activity = (TutorialFrontActivity) args[0];
        OnboardSdkActivityTutorialFrontBinding binding = activity.binding;
        LayoutUtils.equalizeWidths(binding.skipButton, binding.nextButton);
        LayoutUtils.setFixedWidth(activity.binding.nextButton);
        return null;
    }

    @Override
    public boolean isDelayedOnboardingSupported() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back mirrors next: on the first page it calls handleExit with the exit callback, and on
        // any other page it moves one page back.
        if (binding.pager.getCurrentItem() == 0) {
            handleExit(this::onExitDialogClick);
        } else {
            binding.pager.setCurrentItem(binding.pager.getCurrentItem() - 1);
        }
    }

    /**
     * Ignores which dialog and button triggered it and always takes the cancel path of
     * submitResult.
     */
    private void onExitDialogClick(DialogInterface dialog, int which) {
        submitResult(false);
    }

    /**
     * Called before leaving, so a second tap cannot start another activity or report a second
     * result.
     */
    private void disableButtons() {
        binding.nextButton.setEnabled(false);
        binding.skipButton.setEnabled(false);
    }

    /**
     * For isNext true, builds an intent to nextActivityClass carrying every option read in
     * safeOnCreate, starts it and calls finish; for false, the presenter reports a cancelled
     * result, and finish is not called here.
     */
    private void submitResult(boolean isNext) {
        disableButtons();
        if (isNext) {
            Intent intent = new Intent(TutorialFrontActivity.this, nextActivityClass);
            if (validationPhase != null) {
                Object[] validationPhaseKey = new Object[1];
                // Keys are decoded again rather than kept from safeOnCreate; both decodes must
                // yield the same string, or the next activity will not find its extras.
                decodeTableString(22 - Color.argb(0, 0, 0, 0), "", (byte) (Color.green(0) + 82), validationPhaseKey);
                intent.putExtra(((String) validationPhaseKey[0]).intern(), validationPhase);
            }

            Object[] idCategoryKey = new Object[1];
            decodeTableString((ViewConfiguration.getKeyRepeatDelay() >> 16) + 15, "",
                    (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15), idCategoryKey);
            intent.putExtra(((String) idCategoryKey[0]).intern(), idCategory);

            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] isReplayKey = new Object[1];
            decodeShiftedString(12 - TextUtils.getCapsMode("", 0, 0), "",
                    32 - (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1), 293 - Color.red(0), true,
                    isReplayKey);
            intent.putExtra(((String) isReplayKey[0]).intern(), isReplay);

            Object[] isFromOnboardingKey = new Object[1];
            decodeTableString(Gravity.getAbsoluteGravity(0, 0) + 32, "",
                    (byte) (74 - (ViewConfiguration.getFadingEdgeLength() >> 16)), isFromOnboardingKey);
            intent.putExtra(((String) isFromOnboardingKey[0]).intern(), isFromOnboarding);

            Object[] autocaptureModeKey = new Object[1];
            decodeShiftedString(4 - (ViewConfiguration.getJumpTapTimeout() >> 16), "", Color.alpha(0) + 22,
                    ImageFormat.getBitsPerPixel(0) + 295, false, autocaptureModeKey);
            intent.putExtra(((String) autocaptureModeKey[0]).intern(), autocaptureUxMode);

            Object[] scanStepKey = new Object[1];
            decodeTableString(13 - Drawable.resolveOpacity(0, 0), "", (byte) (92 - Color.blue(0)), scanStepKey);
            intent.putExtra(((String) scanStepKey[0]).intern(), scanStep);

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] showCloseButtonKey = new Object[1];
            decodeTableString(14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), "",
                    (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12), showCloseButtonKey);
            intent.putExtra(((String) showCloseButtonKey[0]).intern(), isShowCloseButton);

            float scrollFriction = ViewConfiguration.getScrollFriction();
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object[] captureDelayKey = new Object[1];
            decodeShiftedString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 20, "",
                    23 - (ViewConfiguration.getEdgeSlop() >> 16),
                    299 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), true,
                    captureDelayKey);
            intent.putExtra(((String) captureDelayKey[0]).intern(), captureDelay);

            float maxVolume = AudioTrack.getMaxVolume();
            float pagerScrollFriction = ViewConfiguration.getScrollFriction();
            Object[] glareThresholdKey = new Object[1];
            decodeShiftedString(26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "",
                    (pagerScrollFriction > 0.0F ? 1 : pagerScrollFriction == 0.0F ? 0 : -1) + 26,
                    296 - View.MeasureSpec.getSize(0), false, glareThresholdKey);
            intent.putExtra(((String) glareThresholdKey[0]).intern(), glareThreshold);

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] maxRetriesKey = new Object[1];
            decodeShiftedString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 11, "",
                    20 - View.combineMeasuredStates(0, 0), 299 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    false, maxRetriesKey);
            intent.putExtra(((String) maxRetriesKey[0]).intern(), maxRetries);

            Object[] skipIntroKey = new Object[1];
            decodeTableString(TextUtils.indexOf("", "", 0) + 23, "", (byte) (23 - KeyEvent.keyCodeFromString("")),
                    skipIntroKey);
            intent.putExtra(((String) skipIntroKey[0]).intern(), isSkipIntro);

            long cpuTime = android.os.Process.getElapsedCpuTime();
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] secondIdTutorialKey = new Object[1];
            decodeTableString((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 25, "",
                    (byte) (107 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)), secondIdTutorialKey);
            intent.putExtra(((String) secondIdTutorialKey[0]).intern(), isSecondIdTutorial);

            // finish follows startActivity, so going back from the next screen does not return to
            // this tutorial.
            startActivity(intent);
            finish();
        } else {
            presenter.submitCancelledResult();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is set before announcing, so the voice-over text is spoken once even though
        // onStart runs again after each stop.
        if (!isShowDelayedOnboardingIntroScreen) {
            isShowDelayedOnboardingIntroScreen = true;
            talkBackAccessibilityText(R.string.onboard_sdk_tutorial_front_voice_over);
        }
    }

    /**
     * Decodes an encoded intent key with a pairwise table cipher; the result is stored in {@code result[0]}.
     */
    private static void decodeTableString(int length, String encoded, byte shift, Object[] result) {
        // Every failure, reflective or not, ends in rethrow, so callers see it as an unchecked
        // throw rather than a checked exception.
        try {
            Object source;
            // The encoded text becomes the char array that the pair loop below reads two chars at
            // a time.
            if (encoded != null) {
                source = encoded.toCharArray();
                decodeStep = (decodeParity + 35) % 128;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // Holds the current pair index, the pair's two chars and the row and column fields
            // that the lookup branches read.
            PairCipherState state = new PairCipherState();
            char[] table = TutorialFrontActivity.cipherTable;
            Throwable failure;
            decode: {
                // Each table entry is run through the reflected char helper (cache key 136519697)
                // into a new array; a null table skips this step.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    int tableIndex = 0;
                    while (tableIndex < tableLength) {
                        // Which branch runs depends on the parity of decodeParity + 5; both
                        // branches decode the entry with the same cached helper and differ only in
                        // how the class arguments are computed on a cache miss.
                        int parity = decodeParity + 5;
                        decodeStep = parity % 128;
                        if (parity % 2 != 0) {
                            char encodedChar = table[tableIndex];
                            char decodedChar;
                            try {
                                Object[] args = {(int) encodedChar};
                                // On a cache miss the class is resolved through
                                // CommonConfigBuilder, the method is found by a name from
                                // decodeMethodName, and the result is cached, so later calls skip
                                // the lookup.
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(136519697);
                                if (method == null) {
                                    int classId = TextUtils.indexOf("", '0', 0) + 48;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1),
                                            2718 - View.resolveSize(0, 0));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    method = decoderClass.getMethod(
                                            decodeMethodName(nameOffset, nameLength, (byte) nameLength), int.class);
                                    methodCache.put(136519697, method);
                                }
                                // Static invocation with a null receiver; the boxed Character
                                // result is unboxed into the decoded table.
                                decodedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Leaves the labelled block so the code after it can unwrap and
                                // rethrow the failure.
                                failure = e;
                                break decode;
                            }
                            decodedTable[tableIndex] = decodedChar;
                            continue;
                        }
                        char encodedChar = table[tableIndex];
                        char decodedChar;
                        try {
                            Object[] args = {(int) encodedChar};
                            Map methodCache = CommonConfigBuilder.methodCache;
                            Object method = methodCache.get(136519697);
                            if (method == null) {
                                int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47;
                                char classSeed = (char) (android.os.Process.myTid() >> 22);
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class decoderClass = (Class) CommonConfigBuilder.resolveClass(classId, classSeed,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                                + 2719);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                method = decoderClass.getMethod(
                                        decodeMethodName(nameOffset, nameLength, (byte) nameLength), int.class);
                                methodCache.put(136519697, method);
                            }
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        decodedTable[tableIndex] = decodedChar;
                        tableIndex++;
                    }
                    table = decodedTable;
                }
                // The table width goes through the same char helper, since all later index
                // arithmetic uses the decoded width.
                char encodedWidth = TutorialFrontActivity.encodedTableWidth;
                char width;
                try {
                    Object[] args = {(int) encodedWidth};
                    Map methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(136519697);
                    if (method == null) {
                        Class decoderClass = (Class) CommonConfigBuilder.resolveClass(
                                47 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) ExpandableListView.getPackedPositionGroup(0L),
                                2718 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        method = decoderClass.getMethod(
                                decodeMethodName(nameOffset, nameLength, (byte) nameLength), int.class);
                        methodCache.put(136519697, method);
                    }
                    width = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                char[] output = new char[length];
                int pairedLength;
                // With an odd length the last char has no partner: it is decoded alone by
                // subtracting shift and left out of the pairs; e.g. length 5 handles pairs at 0
                // and 2 and decodes index 4 alone.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairedLength) {
                            break;
                        }
                        int parity = decodeParity;
                        decodeStep = (parity + 79) % 128;
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        // Two equal chars cannot be looked up as a pair in the table, so they are
                        // decoded by shift arithmetic instead.
                        if (first == second) {
                            parity += 51;
                            decodeStep = parity % 128;
                            if (parity % 2 != 0) {
                                output[index] = (char) (first >>> shift);
                                output[0] = (char) (second % shift);
                            } else {
                                output[index] = (char) (first - shift);
                                index++;
                                output[index] = (char) (second - shift);
                            }
                        } else {
                            Map methodCache;
                            int column;
                            try {
                                // The reflected locator (cache key -249127856) receives the state
                                // and the width and returns a column; the branches below then read
                                // the row and column fields of state.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) width;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) width;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) width;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) width;
                                args[1] = state;
                                args[0] = state;
                                methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(-249127856);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class locatorClass = (Class) CommonConfigBuilder.resolveClass(51
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            (char) TextUtils.getCapsMode("", 0, 0), 3217 - Color.argb(0, 0, 0, 0));
                                    byte nameOffset = (byte) (methodNameKey & 3);
                                    byte nameLength = (byte) (nameOffset - 2);
                                    String methodName = decodeMethodName(nameOffset, nameLength, (byte) nameLength);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = locatorClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(-249127856, method);
                                }
                                column = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int firstColumn = state.firstColumn;
                            // Three cases follow: a column matching firstColumn, both chars in the
                            // same row, or neither; each writes two output chars at state.index.
                            if (column == firstColumn) {
                                decodeStep = (decodeParity + 15) % 128;
                                int firstIndex;
                                try {
                                    // When the columns match, the first output index comes from
                                    // another reflected helper (cache key 348145677), and the
                                    // second is computed directly from secondRow and firstColumn.
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) width;
                                    args[8] = state;
                                    args[7] = (int) width;
                                    args[6] = (int) width;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) width;
                                    args[2] = (int) width;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methodCache.get(348145677);
                                    if (method == null) {
                                        Class locatorClass = (Class) CommonConfigBuilder.resolveClass(74
                                                - (ViewConfiguration.getJumpTapTimeout() >> 16), (char) Color.blue(0),
                                                KeyEvent.normalizeMetaState(0) + 145);
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = locatorClass.getMethod("", parameterTypes);
                                        methodCache.put(348145677, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // Rows and columns map to the flat table as row * width + column;
                                // e.g. with width 5, row 2 and column 3 give index 13.
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                int position = state.index;
                                output[position] = table[firstIndex];
                                output[position + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // Same row: each column moves one step left and wraps, since (c +
                                // width - 1) % width keeps it in 0..width-1; e.g. with width 5,
                                // column 0 becomes 4 and column 3 becomes 2. The new values are
                                // also written back into state.
                                if (firstRow == secondRow) {
                                    decodeParity = (decodeStep + 113) % 128;
                                    int secondColumn = state.secondColumn = (state.secondColumn + width - 1)
                                            % width;
                                    int shiftedFirstColumn = state.firstColumn = (firstColumn + width - 1)
                                            % width;
                                    int position = state.index;
                                    output[position] = table[firstRow * width + secondColumn];
                                    output[position + 1] = table[secondRow * width + shiftedFirstColumn];
                                } else {
                                    // Different rows and columns: each char is read at its own row
                                    // and its own column.
                                    int secondIndex = secondRow * width + state.secondColumn;
                                    int position = state.index;
                                    output[position] = table[firstRow * width + firstColumn];
                                    output[position + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Moves to the next pair; the loop ends once index reaches pairedLength.
                        state.index += 2;
                    }
                }
                // Every output char, including an unpaired last one, is XORed with the same fixed
                // mask before the String is built.
                for (int i = 0; i < length; i++) {
                    output[i] ^= 0x359a;
                }
                result[0] = new String(output);
                return;
            }
            // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
            // thrown when present, surfacing the helper's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    /**
     * Decodes an encoded intent key by shifting, rotating and optionally reversing its characters;
     * the result is stored in {@code result[0]}.
     */
    private static void decodeShiftedString(int rotation, String encoded, int length, int offset, boolean reverse,
            Object[] result) {
        try {
            // If decodeParity + 121 is odd, the call ends at once with a NullPointerException from
            // throw null, which rethrow passes on; with decodeParity at its initial 1 the sum is
            // 122, so decoding goes ahead.
            int parity = decodeParity + 121;
            decodeStep = parity % 128;
            if (parity % 2 != 0) {
                throw null;
            }
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            ShiftCipherState state = new ShiftCipherState();
            // length sets the output size and the loop bound; rotation must not exceed it, or the
            // array copies below throw.
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            decode: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation: chars from index rotation onward move to the front
                    // and the first rotation chars move to the end; e.g. length 5 and rotation 2
                    // turn abcde into cdeab.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tailLength = state.rotation;
                        System.arraycopy(copy, 0, output, length - tailLength, tailLength);
                        int headStart = state.rotation;
                        System.arraycopy(copy, headStart, output, 0, length - headStart);
                    }
                    // Reversal fills a new array back to front; state.index changes only through
                    // the reflected advance helper (cache key 182075930), so the loop relies on
                    // that call to reach length.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            // Writes the mirror position: with length 5, index 0 takes output[4]
                            // and index 4 takes output[0].
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                Object method = methodCache.get(182075930);
                                if (method == null) {
                                    Class advanceClass = (Class) CommonConfigBuilder.resolveClass(47
                                            - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (ViewConfiguration.getTouchSlop() >> 8),
                                            TextUtils.getTrimmedLength("") + 2532);
                                    byte nameOffset = (byte) 3;
                                    byte nameLength = (byte) (nameOffset - 3);
                                    method = advanceClass.getMethod(
                                            decodeMethodName(nameOffset, nameLength, (byte) nameLength),
                                            Object.class, Object.class);
                                    methodCache.put(182075930, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    // decodeStep is updated after the String is built; it does not affect the
                    // returned key.
                    String decoded = new String(output);
                    decodeStep = (decodeParity + 65) % 128;
                    result[0] = decoded;
                    return;
                }
                decodeParity = (decodeStep + 63) % 128;
                // Each input char is first offset by adding offset, with the raw char kept in
                // state.current; the sum is cast to char, so it wraps at 65536.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = TutorialFrontActivity.shiftKey;
                Map methodCache;
                char decodedChar;
                try {
                    Object[] args = new Object[2];
                    // The shifted char and shiftKey go to the reflected mixer (cache key
                    // 597457832), whose Character result replaces the shifted value.
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object method = methodCache.get(597457832);
                    if (method == null) {
                        int classId = 45 - Drawable.resolveOpacity(0, 0);
                        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class mixerClass = (Class) CommonConfigBuilder.resolveClass(classId,
                                (char) ((quartSecDegrees > 0.0 ? 1
                                        : quartSecDegrees == 0.0 ? 0 : -1) + 9460),
                                2398 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte nameOffset = (byte) (methodNameKey & 7);
                        byte nameLength = (byte) 0;
                        String methodName = decodeMethodName(nameOffset, nameLength, (byte) nameLength);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = mixerClass.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                output[index] = decodedChar;
                // The same advance helper as in the reversal loop moves state.index, so each
                // character's step depends on this call.
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = methodCache.get(182075930);
                    if (method == null) {
                        Class advanceClass = (Class) CommonConfigBuilder.resolveClass(48 - Color.red(0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 1), 2532 - TextUtils.getOffsetAfter("", 0));
                        byte nameOffset = (byte) 3;
                        byte nameLength = (byte) (nameOffset - 3);
                        method = advanceClass.getMethod(decodeMethodName(nameOffset, nameLength, (byte) nameLength),
                                Object.class, Object.class);
                        methodCache.put(182075930, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Same unwrapping as in decodeTableString: a reflective wrapper's cause is thrown in
            // place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable unexpected) {
            throw rethrow(unexpected);
        }
    }

    /**
     * Builds a reflective method name from the encoded name bytes.
     */
    private static String decodeMethodName(short offset, short count, int start) {
        // Builds count * 3 + 1 bytes: the first is a running value based on 104 - offset, and each
        // later one subtracts the next data byte from it; with count 0 the loop returns after
        // writing the first byte, so the name is one character long.
        int lastIndex = count * 3;
        byte[] data = methodNameBytes;
        int value = 104 - offset;
        int position = start * 2 + 4;
        byte[] name = new byte[lastIndex + 1];
        int index;
        // Without data, the starting value is lowered by the start position, and reading begins
        // one byte later.
        if (data == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            name[index] = (byte) value;
            if (index == lastIndex) {
                // The hibyte form of the String constructor with 0 maps each byte to a char in
                // 0..255, with no charset decoding.
                return new String(name, 0);
            }
            index++;
            value += -data[position];
            position++;
        }
    }

    /**
     * Runs from the static initializer, so the name bytes and key are set before either decoder
     * can ask for a method name.
     */
    static void initMethodNameData() {
        methodNameBytes = new byte[]{};
        methodNameKey = 158;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, leave without a throws
     * clause; the RuntimeException return type only lets callers write throw rethrow(...) so the
     * compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
