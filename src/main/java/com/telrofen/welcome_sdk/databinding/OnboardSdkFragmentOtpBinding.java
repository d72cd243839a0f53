package com.telrofen.welcome_sdk.databinding;

import F0.a_2;
import F0.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Binding for the OTP screen layout. Instances come only from inflate, which fails fast when any
 * required child view is absent.
 */
public final class OnboardSdkFragmentOtpBinding implements a_2 {
    @NonNull
    private ImageView logoTop;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IncodeButton submitButton;
    @NonNull
    public final IncodeTextView txtBottom;
    @NonNull
    public final IncodeTextView txtError;
    @NonNull
    private IncodeTextView txtProgress;
    @NonNull
    public final IncodeTextView txtSubtitle;
    @NonNull
    public final IncodeTextView txtTitle;
    @NonNull
    public final OtpTextView otpInput;
    @NonNull
    private ProgressBar loader;
    @NonNull
    public final LinearLayout progressContainer;

    private OnboardSdkFragmentOtpBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton submitButton,
                                         @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
                                         @NonNull OtpTextView otpInput, @NonNull LinearLayout progressContainer,
                                         @NonNull IncodeTextView txtBottom, @NonNull IncodeTextView txtError,
                                         @NonNull IncodeTextView txtProgress, @NonNull IncodeTextView txtSubtitle,
                                         @NonNull IncodeTextView txtTitle) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.logoTop = imageView;
        this.loader = progressBar;
        this.otpInput = otpInput;
        this.progressContainer = progressContainer;
        this.txtBottom = txtBottom;
        this.txtError = txtError;
        this.txtProgress = txtProgress;
        this.txtSubtitle = txtSubtitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentOtpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = ResourceIds.layout.onboard_sdk_fragment_otp;
        // attachToRoot is false. viewGroup may be null and only supplies layout parameters; the
        // returned view is not added to it, so the caller must attach it.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // findViewById always holds the id of the latest lookup, so after a null result it names
        // the missing view. Keep each assignment before its lookup.
        int findViewById = ResourceIds.id.btnSubmit;
        IncodeButton incodeButton = (IncodeButton) b_2.a(inflate, findViewById);
        if (incodeButton != null) {
            findViewById = ResourceIds.id.ivLogoTop;
            ImageView imageView = (ImageView) b_2.a(inflate, findViewById);
            if (imageView != null) {
                findViewById = ResourceIds.id.loader;
                ProgressBar progressBar = (ProgressBar) b_2.a(inflate, findViewById);
                if (progressBar != null) {
                    findViewById = ResourceIds.id.otpInput;
                    OtpTextView otpInput = (OtpTextView) b_2.a(inflate, findViewById);
                    if (otpInput != null) {
                        findViewById = ResourceIds.id.progressContainer;
                        LinearLayout linearLayout = (LinearLayout) b_2.a(inflate, findViewById);
                        if (linearLayout != null) {
                            findViewById = ResourceIds.id.txtBottom;
                            IncodeTextView txtBottom = (IncodeTextView) b_2.a(inflate, findViewById);
                            if (txtBottom != null) {
                                findViewById = ResourceIds.id.txtError;
                                IncodeTextView txtError = (IncodeTextView) b_2.a(inflate, findViewById);
                                if (txtError != null) {
                                    findViewById = ResourceIds.id.txtProgress;
                                    IncodeTextView txtProgress = (IncodeTextView) b_2.a(inflate, findViewById);
                                    if (txtProgress != null) {
                                        findViewById = ResourceIds.id.txtSubtitle;
                                        IncodeTextView txtSubtitle = (IncodeTextView) b_2.a(inflate, findViewById);
                                        if (txtSubtitle != null) {
                                            findViewById = ResourceIds.id.txtTitle;
                                            IncodeTextView txtTitle = (IncodeTextView) b_2.a(inflate, findViewById);
                                            if (txtTitle != null) {
                                                // The cast assumes the layout's top element is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here.
                                                return new OnboardSdkFragmentOtpBinding((ConstraintLayout) inflate, incodeButton, imageView, progressBar, otpInput, linearLayout, txtBottom, txtError, txtProgress, txtSubtitle, txtTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName yields a "package:type/entry" name, for example one ending in
        // "id/txtTitle" when that lookup returned null.
        String missingId = inflate.getResources().getResourceName(findViewById);
        // A layout lacking a required view fails here at inflation rather than later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
