/*
 * Shows the chat panel of a video conference inside a host VideoConferenceActivity. newInstance
 * stores the chat name and chat file path in the fragment arguments, onCreate reads them back, and
 * onCreateView builds the message list and the input row. Text the user sends is pushed into the
 * activity's user chat subject, while onStart subscribes to the activity's new-message subject so
 * that each emission refreshes the adapter and scrolls to the newest entry; onStop drops that
 * subscription. The bundle keys and a log line are produced at run time by decodeString, which
 * maps each character through methods looked up by reflection and cached in
 * CommonConfigBuilder.methodCache.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrofen.welcome_sdk.CommonConfigBuilder;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.databinding.OnboardSdkFragmentVideoConferenceChatBinding;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class VideoConferenceChatFragment extends Fragment {
    /**
     * View binding set in onCreateView; the text watcher, the send handler and onNewMessage all
     * reach views through it, so they may only run once the view exists.
     */
    OnboardSdkFragmentVideoConferenceChatBinding binding;
    /**
     * Holds the new-message subscription made in onStart. onStop calls clear rather than dispose,
     * so the same container still accepts a fresh subscription on the next onStart.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read from the arguments in onCreate; the name fills the title and the file is handed to the
     * adapter.
     */
    private String chatName;
    private File chatFile;
    private ChatAdapter adapter;
    /**
     * The activity's message list, fetched in onStart; onNewMessage uses its size to find the last
     * position to scroll to.
     */
    private List<VideoConferenceChatMessage> chatMessages;

    private static int guardB;
    private static int guardA;
    private static int stateSlotB;
    private static int stateSlotA;
    /**
     * Passed as the second int argument to the reflected per-character method in decodeString; it
     * is set by initKey from the static initializer.
     */
    private static int keyValue;
    private static int decodeSeed;
    /**
     * Byte table read by decryptString. It is replaced in initDecodeBytes, which also sets
     * decodeSeed, so both must be set before any name is built from them.
     */
    private static byte[] decodeBytes = null;
    static {
        // initDecodeBytes runs right after this and overwrites the seed, so the value used later
        // is the one set there.
        decodeSeed = 0;
        initDecodeBytes();
        stateSlotA = 0;
        stateSlotB = 1;
        guardA = 0;
        guardB = 1;
        initKey();
        MotionEvent.axisFromString("");
        Color.argb(0, 0, 0, 0);
        Color.argb(0, 0, 0, 0);
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.getMode(0);
        Gravity.getAbsoluteGravity(0, 0);
        int counter = guardB + 93;
        guardA = counter % 128;
        if (counter % 2 != 0) {
            int i2 = 72 / 0;
        }
    }

    /**
     * Factory the fragment must be built with, because onCreate reads both arguments. The file is
     * stored as its absolute path string and rebuilt as a File in onCreate.
     */
    public static VideoConferenceChatFragment newInstance(String chatName, File chatFile) {
        VideoConferenceChatFragment fragment = new VideoConferenceChatFragment();
        Bundle args = new Bundle();
        Object[] nameKey = new Object[1];
        decodeString(false, TextUtils.getOffsetAfter("", 0) + 14, android.os.Process.getGidForName("") + 19, 297 - TextUtils.lastIndexOf("", '0', 0), "", nameKey);
        // The decoded text, interned, becomes the bundle key; onCreate must decode the same key to
        // read the value back.
        args.putString(((String) nameKey[0]).intern(), chatName);
        Object[] fileKey = new Object[1];
        decodeString(false, 6 - (ViewConfiguration.getTapTimeout() >> 16), 16 - (byte) KeyEvent.getModifierMetaStateMask(), (ViewConfiguration.getPressedStateDuration() >> 16) + 296, "", fileKey);
        args.putString(((String) fileKey[0]).intern(), chatFile.getAbsolutePath());
        fragment.setArguments(args);
        guardA = (guardB + 57) % 128;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = getArguments();
        Object[] nameKey = new Object[1];
        decodeString(false, 14 - View.MeasureSpec.makeMeasureSpec(0, 0), 18 - Color.alpha(0), View.MeasureSpec.getSize(0) + 298, "", nameKey);
        // Bundle.get returns null when no entry has this key, which leaves chatName null.
        chatName = (String) arguments.get(((String) nameKey[0]).intern());
        BaseBundle fileArguments = getArguments();
        Object[] fileKey = new Object[1];
        decodeString(false, View.resolveSize(0, 0) + 6, 65 - AndroidCharacter.getMirror('0'), 295 - TextUtils.lastIndexOf("", '0', 0), "", fileKey);
        String chatFilePath = (String) fileArguments.get(((String) fileKey[0]).intern());
        // A missing path argument makes new File(null) throw a NullPointerException, so creating
        // the fragment without newInstance fails here.
        chatFile = new File(chatFilePath);
        guardB = (guardA + 5) % 128;
        if (guardB % 2 == 0) {
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title formats chatName into the string resource, and the list shows messages top to
        // bottom through a vertical LinearLayoutManager.
        binding = OnboardSdkFragmentVideoConferenceChatBinding.inflate(inflater, container);

        binding.titleView.setText(getString(ResourceIds.string.onboard_sdk_chat_with, chatName));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        binding.chatList.setLayoutManager(layoutManager);
        // The host activity must be a VideoConferenceActivity; any other host makes this cast
        // throw a ClassCastException. The adapter receives the activity's message list together
        // with the chat file.
        adapter = new ChatAdapter(((VideoConferenceActivity) getActivity()).getChatMessages(), chatFile);
        binding.chatList.setAdapter(adapter);

        // The send button is re-evaluated on every edit, including the programmatic clear in
        // sendMessage, which turns it off again.
        binding.messageInput.addTextChangedListener(new TextWatcher() {

            private int watchSlotA;
            private int watchSlotB = 1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                int counter = watchSlotB + 111;
                watchSlotA = counter % 128;
                if (counter % 2 != 0) {
                    int i = 15 / 0;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int counter = watchSlotA + 71;
                watchSlotB = counter % 128;
                if (counter % 2 == 0) {
                    s.toString().trim().length();
                    throw null;
                }
                // The send button is only enabled while the input has non-blank text
                if (s.toString().trim().length() == 0) {
                    binding.sendButton.setEnabled(false);
                    binding.sendButton.setTextColor(ContextCompat.getColor(getActivity(), ResourceIds.color.onboard_sdk_TextColorDisabled));
                    watchSlotB = (watchSlotA + 123) % 128;
                    return;
                }
                // Text with at least one non-whitespace character enables the button and restores
                // its default colour.
                binding.sendButton.setEnabled(true);
                binding.sendButton.setTextColor(ContextCompat.getColor(getActivity(), ResourceIds.color.onboard_sdk_TextColorDefault));
                watchSlotB = (watchSlotA + 43) % 128;
            }

            @Override
            public void afterTextChanged(Editable s) {
                int counter = watchSlotB + 45;
                watchSlotA = counter % 128;
                if (counter % 2 != 0) {
                    throw null;
                }
            }
        });
        // The button starts enabled or disabled according to the layout until the first edit
        // reaches the watcher.
        binding.sendButton.setOnClickListener(this::onSendClicked);

        ConstraintLayout l = binding.root();
        guardA = (guardB + 25) % 128;
        if (guardA % 2 != 0) {
            int i = 21 / 0;
        }
        return l;
    }

    private void onSendClicked(View view) {
        guardA = (guardB + 17) % 128;
        boolean oddCounter = guardA % 2 != 0;
        sendMessage();
        if (oddCounter) {
            throw null;
        }
    }

    private void sendMessage() {
        final VideoConferenceActivity activity = ((VideoConferenceActivity) getActivity());
        // The raw text is sent untrimmed, so leading and trailing spaces are kept; the timestamp
        // is the current time in milliseconds since the epoch, and the author is always USER.
        activity.getUserChatPublishSubject().onNext(new VideoConferenceChatMessage(binding.messageInput.getText().toString(), new Date().getTime(), VideoConferenceChatMessageAuthor.USER));
        // Clearing the field fires onTextChanged with empty text, which disables the send button
        // until new text is typed.
        binding.messageInput.setText("");
        guardA = (guardB + 79) % 128;
    }

    @Override
    public void onStart() {
        guardB = ((guardA + 41) % 128);
        super.onStart();
        VideoConferenceActivity activity = ((VideoConferenceActivity) getActivity());
        // The list reference is fetched on every start, so onNewMessage measures whatever list the
        // activity returns at that point.
        chatMessages = activity.getChatMessages();
        // New-message events are handled only between onStart and onStop, because onStop clears
        // this subscription.
        disposables.add(activity.getNewChatMessagePublishSubject().subscribe(this::onNewMessage));
        guardB = (guardA + 67) % 128;
        if (guardB % 2 == 0) {
            int length = 47 / 0;
        }
    }

    @Override
    public void onStop() {
        guardA = (guardB + 97) % 128;
        if (guardA % 2 != 0) {
            super.onStop();
            disposables.clear();
            int length = 52 / 0;
        } else {
            super.onStop();
            disposables.clear();
        }
        guardB = (guardA + 121) % 128;
    }

    /**
     * The emitted Boolean is not used; each emission only signals that the activity's message list
     * has changed.
     */
    private void onNewMessage(Boolean ignored) throws Exception {
        guardB = (guardA + 117) % 128;

        Object[] logMessage = new Object[1];
        decodeString(false, 9 - TextUtils.indexOf("", '0'), 28 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getEdgeSlop() >> 16) + 287, "", logMessage);
        Timber.d(((String) logMessage[0]).intern());
        // The adapter refreshes its rows first, so the scroll below targets a position that
        // already exists in the list view.
        adapter.onNewChatMessage();
        // Scrolls to the last index, which is the size minus one.
        binding.chatList.scrollToPosition(chatMessages.size() - 1);
        guardB = (guardA + 5) % 128;
        if (guardB % 2 == 0) {
            throw null;
        }
    }

    static void initKey() {
        keyValue = -778713701;
    }

    // Decodes an obfuscated string through reflectively resolved helpers and stores it in result[0]
    private static void decodeString(boolean reverse, int rotation, int length, int offset, String encoded, Object[] result) {
        // Each position starts as offset plus the input char, and a reflected method then replaces
        // it using that char and keyValue. A second reflected method, called with the DecodeState,
        // has to advance state.index or the loop never ends. The finished array is rotated left by
        // rotation places and optionally reversed.
        try {
            int counter = (stateSlotA + 45) % 128;
            stateSlotB = counter;
            Object source;
            if (encoded != null) {
                counter += 87;
                stateSlotA = counter % 128;
                if (counter % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            DecodeState state = new DecodeState();
            // The length parameter, not the input size, fixes the size of the result.
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                int index = state.index;
                if (index >= length) {
                    // Left rotation: with length 5 and rotation 2, the chars a b c d e become c d
                    // e a b, since the first two move to the tail and the rest shift to the front.
                    // A rotation larger than length makes arraycopy throw.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tailShift = state.rotation;
                        System.arraycopy(copy, 0, output, length - tailShift, tailShift);
                        int headShift = state.rotation;
                        System.arraycopy(copy, headShift, output, 0, length - headShift);
                    }
                    // The reverse pass copies output back to front into a new array and, like the
                    // forward loop, relies on the reflected step method to move state.index
                    // forward.
                    if (reverse) {
                        int reverseCounter = stateSlotB + 103;
                        stateSlotA = reverseCounter % 128;
                        char[] reversed;
                        if (reverseCounter % 2 != 0) {
                            reversed = new char[length];
                            state.index = 1;
                        } else {
                            reversed = new char[length];
                            state.index = 0;
                        }
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] stepArgs = new Object[2];
                                stepArgs[1] = state;
                                stepArgs[0] = state;
                                Map methodCache = CommonConfigBuilder.methodCache;
                                // Methods are cached in the shared methodCache under fixed integer
                                // keys, so the class lookup and getMethod run only on first use.
                                // The forward loop uses the same key, so either site can fill the
                                // cache.
                                Object stepMethod = methodCache.get(182075930);
                                if (stepMethod == null) {
                                    int classNameLength = 48 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class stepClass = (Class) CommonConfigBuilder.resolveClass(classNameLength,
                                            (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2531);
                                    byte nameSeed = (byte) (decodeSeed & 5);
                                    byte nameStart = (byte) -nameSeed;
                                    stepMethod = stepClass.getMethod(decryptString(nameSeed, nameStart, (byte) (nameStart + 1)), Object.class, Object.class);
                                    methodCache.put(182075930, stepMethod);
                                }
                                ((Method) stepMethod).invoke(null, stepArgs);
                            } catch (Throwable th) {
                                failure = th;
                                break decode;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Stores the input char in state.current and writes offset plus that char as the
                // provisional output value.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = keyValue;
                Map methodCache;
                char charValue;
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = key;
                    charArgs[0] = (int) shifted;
                    methodCache = CommonConfigBuilder.methodCache;
                    Object charMethod = methodCache.get(597457832);
                    if (charMethod == null) {
                        int classNameLength = TextUtils.lastIndexOf("", '0', 0) + 46;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class charClass = (Class) CommonConfigBuilder.resolveClass(classNameLength,
                                (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9459),
                                2397 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte nameSeed = (byte) 0;
                        byte nameStart = (byte) (nameSeed - 1);
                        String methodName = decryptString(nameSeed, nameStart, (byte) (nameStart + 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        charMethod = charClass.getMethod(methodName, parameterTypes);
                        methodCache.put(597457832, charMethod);
                    }
                    // The resolved method is static, because it is invoked on null. It takes the
                    // char as an int plus keyValue, and its boxed Character result becomes the
                    // final char.
                    charValue = (Character) ((Method) charMethod).invoke(null, charArgs);
                } catch (Throwable th) {
                    failure = th;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object stepMethod = methodCache.get(182075930);
                    if (stepMethod == null) {
                        Class stepClass = (Class) CommonConfigBuilder.resolveClass(47 - TextUtils.lastIndexOf("", '0'),
                                (char) Color.argb(0, 0, 0, 0), 2532 - Color.green(0));
                        byte nameSeed = (byte) (decodeSeed & 5);
                        byte nameStart = (byte) -nameSeed;
                        stepMethod = stepClass.getMethod(decryptString(nameSeed, nameStart, (byte) (nameStart + 1)), Object.class, Object.class);
                        methodCache.put(182075930, stepMethod);
                    }
                    ((Method) stepMethod).invoke(null, stepArgs);
                    // Normal path continues with the next position; only a thrown exception
                    // reaches the break below.
                    continue;
                } catch (Throwable th) {
                    failure = th;
                }
                break;
            }
            // Method.invoke wraps failures in an InvocationTargetException, so the underlying
            // cause is thrown when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method, which declares none.
            throw rethrow(undeclared);
        }
    }

    static void initDecodeBytes() {
        decodeBytes = new byte[]{};
        decodeSeed = 11;
    }

    // Builds a method name from the byte table, starting at the given seed and position
    private static String decryptString(int seed, short start, short count) {
        // The result holds 1 - 3*count bytes, so count must be zero or negative; end is the index
        // of the last byte to fill.
        int last = count * 3;
        int position = start + 4;
        // The first byte is seed*3 + 98, and each later byte is the previous value plus the next
        // table entry, starting at table[start + 5]. Values wrap when cast to byte.
        int value = seed * 3 + 98;
        byte[] table = decodeBytes;
        byte[] bytes = new byte[1 - last];
        int end = 0 - last;
        int index;
        if (table == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == end) {
                // The String(byte[], int hibyte) constructor turns each byte into a char whose
                // high byte is 0, giving values 0 to 255.
                return new String(bytes, 0);
            }
            position++;
            byte next = table[position];
            index++;
            value = next + value;
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so any Throwable, checked or not, is
        // thrown as is. The RuntimeException return type lets callers write throw rethrow(...) so
        // that the compiler sees the statement cannot complete.
        throw (T) thrown;
    }
}
