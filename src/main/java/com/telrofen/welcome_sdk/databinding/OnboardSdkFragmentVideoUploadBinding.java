/*
 * Binds the video upload screen, which holds an uploading container, a failure container, a
 * network-error container and a try-again button. inflate finds the button first, then the three
 * containers, and wraps them with the root. If a child is absent, it throws naming the first
 * missing id. The binding only stores references; nothing here decides which container is visible.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class OnboardSdkFragmentVideoUploadBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncodeButton tryAgainButton;
    @NonNull
    public final ConstraintLayout failureContainer;
    @NonNull
    public final ConstraintLayout networkErrorContainer;
    @NonNull
    public final LinearLayout uploadingContainer;

    /**
     * Called only from inflate. failureContainer and networkErrorContainer are both
     * ConstraintLayout, so passing them in the wrong order would compile yet swap the two
     * references.
     */
    private OnboardSdkFragmentVideoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton incodeButton,
                                                 @NonNull ConstraintLayout failureContainer,
                                                 @NonNull ConstraintLayout networkErrorContainer,
                                                 @NonNull LinearLayout uploadingContainer) {
        this.rootView = rootView;
        this.tryAgainButton = incodeButton;
        this.failureContainer = failureContainer;
        this.networkErrorContainer = networkErrorContainer;
        this.uploadingContainer = uploadingContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentVideoUploadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = R.layout.onboard_sdk_fragment_video_upload;
        // Inflated with attachToRoot false, so the caller must attach the root to viewGroup or
        // another parent.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // findViewById is reassigned before each lookup. If containerNetworkError is the first id
        // not found, it stays R.id.containerNetworkError and the exception reports that id.
        int findViewById = R.id.btnTryAgain;
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, findViewById);
        if (incodeButton != null) {
            findViewById = R.id.containerFailure;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, findViewById);
            if (constraintLayout != null) {
                findViewById = R.id.containerNetworkError;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, findViewById);
                if (constraintLayout2 != null) {
                    findViewById = R.id.containerUploading;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, findViewById);
                    if (linearLayout != null) {
                        // The root element of the layout must be a ConstraintLayout for this cast
                        // to succeed.
                        return new OnboardSdkFragmentVideoUploadBinding((ConstraintLayout) inflate, incodeButton, constraintLayout, constraintLayout2, linearLayout);
                    }
                }
            }
        }
        String missingId = inflate.getResources().getResourceName(findViewById);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
