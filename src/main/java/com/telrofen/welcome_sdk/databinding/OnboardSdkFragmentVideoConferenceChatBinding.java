package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binds the video conference chat layout. inflate must find nine children: the send button, two
 * dividers, the chat input, the interviewer avatar, the online indicator, the chat list, the
 * interviewer name and the indicator text. It builds an instance from them or throws naming the
 * first id it failed to find. Only the input, list, name and send button are public fields; the
 * other views are stored privately. getRoot and getRootLayout return the same root.
 */
public final class OnboardSdkFragmentVideoConferenceChatBinding implements ViewBinding {
    @NonNull
    public final IncodeEditText chatInput;
    @NonNull
    public final RecyclerView chatList;
    @NonNull
    public final IncodeTextView interviewerName;
    @NonNull
    public final IncodeButton sendButton;
    @NonNull
    private IncodeDividerView dividerBottom;
    @NonNull
    private IncodeDividerView dividerTop;
    @NonNull
    private ImageView interviewerAvatar;
    @NonNull
    private IncodeTextView onlineIndicatorText;
    @NonNull
    private View onlineIndicator;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private constructor reached only from inflate. The two IncodeDividerView parameters and the
     * two IncodeTextView parameters share types, so swapping them in the call below would still
     * compile but mix up the dividers or the texts.
     */
    private OnboardSdkFragmentVideoConferenceChatBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton incodeButton,
                                                         @NonNull IncodeDividerView dividerBottom, @NonNull IncodeDividerView dividerTop,
                                                         @NonNull IncodeEditText chatInput, @NonNull ImageView imageView, @NonNull View view,
                                                         @NonNull RecyclerView recyclerView, @NonNull IncodeTextView interviewerName,
                                                         @NonNull IncodeTextView onlineIndicatorText) {
        this.rootView = rootView;
        this.sendButton = incodeButton;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.chatInput = chatInput;
        this.interviewerAvatar = imageView;
        this.onlineIndicator = view;
        this.chatList = recyclerView;
        this.interviewerName = interviewerName;
        this.onlineIndicatorText = onlineIndicatorText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so no cast is needed.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentVideoConferenceChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = R.layout.onboard_sdk_fragment_video_conference_chat;
        // Not attached to viewGroup; the caller is responsible for adding the returned root to its
        // container.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // Lookups run in this fixed order, each one setting findViewById first, so a failure exits
        // the nesting with the id of the first missing view. Views after it are not searched.
        int findViewById = R.id.btnSend;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, findViewById);
        if (incodeButton != null) {
            findViewById = R.id.dividerBottom;
            IncodeDividerView dividerView = (IncodeDividerView) ViewBindings.findChildViewById(inflate, findViewById);
            if (dividerView != null) {
                findViewById = R.id.dividerTop;
                IncodeDividerView dividerView2 = (IncodeDividerView) ViewBindings.findChildViewById(inflate, findViewById);
                if (dividerView2 != null) {
                    findViewById = R.id.etChat;
                    IncodeEditText incodeEditText = (IncodeEditText) ViewBindings.findChildViewById(inflate, findViewById);
                    if (incodeEditText != null) {
                        findViewById = R.id.ivInterviewerAvatar;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, findViewById);
                        if (imageView != null) {
                            findViewById = R.id.onlineIndicator;
                            // Fetched as a plain View with no cast, so a view of any class with id
                            // onlineIndicator passes this check.
                            View view = ViewBindings.findChildViewById(inflate, findViewById);
                            if (view != null) {
                                findViewById = R.id.rvChat;
                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, findViewById);
                                if (recyclerView != null) {
                                    findViewById = R.id.tvInterviewerName;
                                    IncodeTextView incodeTextView = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                    if (incodeTextView != null) {
                                        findViewById = R.id.txtOnlineIndicator;
                                        IncodeTextView incodeTextView2 = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                        if (incodeTextView2 != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the layout's top-level element must be one.
                                            return new OnboardSdkFragmentVideoConferenceChatBinding((ConstraintLayout) inflate, incodeButton, dividerView, dividerView2, incodeEditText, imageView, view, recyclerView, incodeTextView, incodeTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if every view through etChat exists but ivInterviewerAvatar does not,
        // findViewById still holds R.id.ivInterviewerAvatar, so the message names that id.
        String missingId = inflate.getResources().getResourceName(findViewById);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
