/*
 * Shows a list of video selfie checks in a RecyclerView, with each row showing a title from a
 * string resource and an icon from a drawable taken from a VideoSelfieIntroCheck. Callers append
 * checks through addItems, and binding reads the internal list by position. Binding also tells
 * each row whether it is the last one, so that row's divider can be hidden.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telrofen.welcome_sdk.databinding.OnboardSdkVideoSelfieChecksItemBinding

class VideoSelfieChecksAdapter :
    RecyclerView.Adapter<VideoSelfieChecksAdapter.VideoSelfieChecksViewHolder>() {

    /**
     * Backing list held by the adapter; only addItems changes it.
     */
    private val items = arrayListOf<VideoSelfieIntroCheck>()

    class VideoSelfieChecksViewHolder(
        val binding: OnboardSdkVideoSelfieChecksItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            videoSelfieCheck: VideoSelfieIntroCheck,
            isLastItem: Boolean
        ) {

            binding.title.text =
                binding.root.context.getString(videoSelfieCheck.text)

            binding.icon.apply {
                setImageResource(videoSelfieCheck.icon)
            }

            // The divider is set to GONE only for the last row, which marks the end of the list.
            if (isLastItem) {
                binding.divider.visibility = View.GONE
            }
        }
    }


    /**
     * Appends the checks after any existing ones rather than replacing them.
     */
    fun addItems(checks: List<VideoSelfieIntroCheck>) {
        items.addAll(checks)
        notifyItemRangeChanged(
            0,
            checks.size
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VideoSelfieChecksViewHolder, position: Int) {
        val check = items[position]
        // The last position is size - 1, so with 4 items only position 3 gets isLastItem true.
        holder.bind(
            videoSelfieCheck = check,
            isLastItem = items.size - 1 == position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoSelfieChecksViewHolder {

        val binding = OnboardSdkVideoSelfieChecksItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return VideoSelfieChecksViewHolder(
            binding
        )
    }
}
