/*
 * Fills the facial recognition results screen from a FacialRecognitionResults object and two image
 * files passed to newInstance. When an overall score and status exist, it shows the status icon,
 * the coloured score and the match or mismatch text, and it loads both face images with Glide. The
 * existing-user row is filled whenever results are present, with the answer mapped to a status.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import imageload.ImageLoadListener;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentFacialRecognitionBinding;

import pairs.ResultPair;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {

    /**
     * The values are stored in fields, not in the argument Bundle. An instance built through the
     * no-argument constructor therefore has them null, and onCreateView returns the layout
     * unfilled.
     */
    public static FacialRecognitionResultsFragment newInstance(File primaryFile, File secondaryFile, FacialRecognitionResults results) {
        FacialRecognitionResultsFragment frag = new FacialRecognitionResultsFragment();
        frag.primaryFile = primaryFile;
        frag.secondaryFile = secondaryFile;
        frag.results = results;

        return frag;
    }

    private File primaryFile;
    private File secondaryFile;
    private FacialRecognitionResults results;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final OnboardSdkResultsFragmentFacialRecognitionBinding binding = OnboardSdkResultsFragmentFacialRecognitionBinding.inflate(inflater, container);

        // With no results, the inflated layout is returned unchanged.
        if (results != null) {


            // The status icon, score, match text and both image loads all depend on this value.
            // Without it, those views keep their layout defaults.
            if (results.getOverallScoreAndResultStatus() != null) {
                binding.overallStatusIcon.setImageResource(results.getOverallStatusIconResId());
                // The method returns a colour resource id, so it is resolved to a colour value
                // against the inflater's context before use.
                binding.scoreText.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
                binding.scoreText.setText(results.getOverallScore());

                binding.matchResultText.setText(results.getOverallStatusIsPositive() ? ResourceIds.string.onboard_sdk_facial_recognition_match : ResourceIds.string.onboard_sdk_facial_recognition_mismatch);

                // The first image request names the face placeholder drawable and has no listener.
                Glide.w(this).r(primaryFile).e0(true).h(DiskCacheStrategy.b)
                        .V(ResourceIds.drawable.onboard_sdk_placeholder_face)
                        .v0(binding.firstFaceImage);
                // The second request has a listener that only reacts to success. It hides
                // secondFaceProgress once the image is ready.
                Glide.w(this).r(secondaryFile).e0(true).h(DiskCacheStrategy.b)
                        .k0(new ImageLoadListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                                    // On failure secondFaceProgress stays visible.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {

                                    // INVISIBLE keeps the progress view's space in the layout, so
                                    // the surrounding views do not shift.
                                    binding.secondFaceProgress.setVisibility(View.INVISIBLE);

                                    return false;
                                }
                            }).v0(binding.secondFaceImage);
            }


            boolean isExisting = results.isExistingUser();
            String existingUserValue = getString(isExisting ? ResourceIds.string.onboard_sdk_results_yes : ResourceIds.string.onboard_sdk_results_no);
            // An existing user counts as a failing check: yes maps to FAIL and no maps to OK.
            ResultsStatus s = isExisting ? ResultsStatus.FAIL : ResultsStatus.OK;


            // Filled whenever results are present, even when the overall status block above is
            // skipped.
            binding.existingUserRow.setValue(new ResultPair(existingUserValue, s));

        }

        return binding.getRoot();
    }
}
