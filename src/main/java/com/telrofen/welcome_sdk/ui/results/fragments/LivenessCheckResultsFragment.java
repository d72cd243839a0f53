/*
 * Shows liveness-check results. newInstance stores the results object. onCreateView inflates the
 * binding and, when results are present, sets the status icon and score text and color, and passes
 * the liveness score and photo quality to their views. It returns the scroll-view root. Two static
 * counters are rewritten modulo 128 on each call and shared across instances.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.data.remote.beans.BaseResults;
import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.databinding.OnboardSdkResultsFragmentLivenessCheckBinding;

public class LivenessCheckResultsFragment extends Fragment {
    private static int oddGuard = 1;
    private static int evenGuard;
    /**
     * Set only through newInstance; when null, the inflated layout is returned without values.
     */
    private LivenessCheckResults results;

    public static LivenessCheckResultsFragment newInstance(LivenessCheckResults results) {
        LivenessCheckResultsFragment fragment = new LivenessCheckResultsFragment();
        fragment.results = results;
        oddGuard = (evenGuard + 83) % 128;
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        oddGuard = (evenGuard + 13) % 128;
        OnboardSdkResultsFragmentLivenessCheckBinding binding = OnboardSdkResultsFragmentLivenessCheckBinding.inflate(inflater,
                container);
        BaseResults baseResults = results;
        if (baseResults != null) {
            binding.ivOverallStatus.setImageResource(baseResults.getOverallStatusIconResId());
            // The color resource is resolved against the inflater's context.
            binding.tvTotalScore.setTextColor(ContextCompat.getColor(inflater.getContext(), results.getOverallStatusColorResId()));
            binding.tvTotalScore.setText(results.getOverallScore());
            // The values are passed as the results object returns them, with no formatting here.
            binding.livenessScore.setValue(results.getLivenessScore());
            binding.photoQuality.setValue(results.getPhotoQuality());
        }
        NestedScrollView root = binding.getRoot();
        int guard = evenGuard + 53;
        oddGuard = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
        return root;
    }
}
