package com.telrofen.welcome_sdk.databinding;

import F0.a_2;
import F0.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeDividerView;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binding for the video conference chat layout. All nine child views are required, and only
 * inflate creates instances.
 */
public final class OnboardSdkFragmentVideoConferenceChatBinding implements a_2 {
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
     * Parameter order must match the call in inflate. Two IncodeDividerView and two IncodeTextView
     * parameters sit side by side, so a swap would still compile.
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
     * Same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentVideoConferenceChatBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = ResourceIds.layout.onboard_sdk_fragment_video_conference_chat;
        // attachToRoot is false. viewGroup may be null and only supplies layout parameters.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // findViewById is reassigned before each lookup, so on failure it holds the id of the
        // first view found missing.
        int findViewById = ResourceIds.id.btnSend;
        IncodeButton incodeButton = (IncodeButton) b_2.a(inflate, findViewById);
        if (incodeButton != null) {
            findViewById = ResourceIds.id.dividerBottom;
            IncodeDividerView dividerView = (IncodeDividerView) b_2.a(inflate, findViewById);
            if (dividerView != null) {
                findViewById = ResourceIds.id.dividerTop;
                // Lookup order only decides which missing id is reported first.
                IncodeDividerView dividerView2 = (IncodeDividerView) b_2.a(inflate, findViewById);
                if (dividerView2 != null) {
                    findViewById = ResourceIds.id.etChat;
                    IncodeEditText incodeEditText = (IncodeEditText) b_2.a(inflate, findViewById);
                    if (incodeEditText != null) {
                        findViewById = ResourceIds.id.ivInterviewerAvatar;
                        ImageView imageView = (ImageView) b_2.a(inflate, findViewById);
                        if (imageView != null) {
                            findViewById = ResourceIds.id.onlineIndicator;
                            // No cast here, so onlineIndicator may be any View type.
                            View view = b_2.a(inflate, findViewById);
                            if (view != null) {
                                findViewById = ResourceIds.id.rvChat;
                                RecyclerView recyclerView = (RecyclerView) b_2.a(inflate, findViewById);
                                if (recyclerView != null) {
                                    findViewById = ResourceIds.id.tvInterviewerName;
                                    IncodeTextView incodeTextView = (IncodeTextView) b_2.a(inflate, findViewById);
                                    if (incodeTextView != null) {
                                        findViewById = ResourceIds.id.txtOnlineIndicator;
                                        IncodeTextView incodeTextView2 = (IncodeTextView) b_2.a(inflate, findViewById);
                                        if (incodeTextView2 != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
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
        // Resolves the failing id to its "package:id/entry" name so the exception says which view
        // the layout lacks.
        String missingId = inflate.getResources().getResourceName(findViewById);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
