/*
 * Binds the OTP entry screen layout. The static inflate factory inflates the layout, looks up each
 * required child by id, and either builds an instance holding typed references or throws naming
 * the first absent id. Callers then use the public final fields to reach the submit button, code
 * input, texts and progress container. getRoot and getRootLayout return the same root
 * ConstraintLayout, first as a plain View and then with its concrete type.
 */
package com.telrofen.welcome_sdk.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OnboardSdkFragmentOtpBinding implements ViewBinding {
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

    /**
     * Private, so instances come only from inflate. Its parameter order (button, image, progress
     * bar, input, container, then texts) differs from the field order. The five IncodeTextView
     * parameters share one type, so swapped arguments in inflate would still compile and put views
     * into the wrong fields.
     */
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
     * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use its own
     * API without a cast.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static OnboardSdkFragmentOtpBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        int inflate_from_xml = R.layout.onboard_sdk_fragment_otp;
        // attachToRoot is false, so viewGroup only supplies layout params and the caller must add
        // the returned root to a container itself. When viewGroup is null, the root's layout
        // attributes from the XML have no parent to resolve against.
        View inflate = layoutInflater.inflate(inflate_from_xml, viewGroup, false);
        // findViewById always holds the id of the lookup in progress. When a check fails, control
        // falls out of the nested ifs with that id, so the exception names exactly the first view
        // that was not found and later ids are never searched.
        int findViewById = R.id.btnSubmit;
        // Each cast assumes the XML declares that view class. A different class throws
        // ClassCastException here instead of the missing-view error below.
        IncodeButton incodeButton = (IncodeButton) ViewBindings.findChildViewById(inflate, findViewById);
        if (incodeButton != null) {
            findViewById = R.id.ivLogoTop;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, findViewById);
            if (imageView != null) {
                findViewById = R.id.loader;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, findViewById);
                if (progressBar != null) {
                    findViewById = R.id.otpInput;
                    OtpTextView otpInput = (OtpTextView) ViewBindings.findChildViewById(inflate, findViewById);
                    if (otpInput != null) {
                        findViewById = R.id.progressContainer;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, findViewById);
                        if (linearLayout != null) {
                            findViewById = R.id.txtBottom;
                            IncodeTextView txtBottom = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                            if (txtBottom != null) {
                                findViewById = R.id.txtError;
                                IncodeTextView txtError = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                if (txtError != null) {
                                    findViewById = R.id.txtProgress;
                                    IncodeTextView txtProgress = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                    if (txtProgress != null) {
                                        findViewById = R.id.txtSubtitle;
                                        IncodeTextView txtSubtitle = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                        if (txtSubtitle != null) {
                                            findViewById = R.id.txtTitle;
                                            IncodeTextView txtTitle = (IncodeTextView) ViewBindings.findChildViewById(inflate, findViewById);
                                            if (txtTitle != null) {
                                                // The inflated root is cast to ConstraintLayout, so
                                                // the layout's top-level element must be one.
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
        // Reached only when a lookup returned null. For example, if btnSubmit and ivLogoTop are
        // found but loader is not, findViewById is R.id.loader and the message ends with its full
        // resource name, in the form package:id/loader.
        String missingId = inflate.getResources().getResourceName(findViewById);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
