/*
 * Shows a list of numbered document rows, each with an underlined link for viewing that document.
 * The adapter stores only a row count, so each row is built from its index alone.
 * updateNumberOfDocs changes the count and redraws every row. A tap on a link passes the row's
 * zero-based index to the callback given to the constructor.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.ResourceIds
import com.telrofen.welcome_sdk.databinding.OnboardSdkQesDocsRvItemBinding

class QESDocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (Int) -> Unit
) : RecyclerView.Adapter<QESDocumentsAdapter.ViewHolder>() {

    class ViewHolder(
        private val itemBinding: OnboardSdkQesDocsRvItemBinding,
        private val onViewDocumentClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(position: Int) {
            with(itemBinding) {
                val context = root.context
                // The title's format argument is position + 1, so row 0 is titled as document 1.
                title.text = context.getString(
                    ResourceIds.string.onboard_sdk_qes_documents_list_item_title,
                    position + 1
                )
                val underlinedString =
                    SpannableString(context.getString(ResourceIds.string.onboard_sdk_qes_documents_list_item_view_doc))
                // The underline covers the whole label, from index 0 to its length.
                underlinedString.setSpan(UnderlineSpan(), 0, underlinedString.length, 0)
                viewDocument.text = underlinedString
                // The listener keeps the zero-based position it was bound with, so row 2 reports
                // 2.
                viewDocument.setOnClickListener { onViewDocumentClicked(position) }
            }
        }
    }

    override fun getItemCount(): Int = numberOfDocs

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = OnboardSdkQesDocsRvItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return ViewHolder(
            binding,
            onViewDocumentClicked,
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateNumberOfDocs(number: Int) {
        // Negative counts are ignored, and so is a repeat of the current count; updating from 3 to
        // 3, or to -1, leaves the list as it is.
        if (this.numberOfDocs != number && number >= 0) {
            this.numberOfDocs = number
            // Only a count is kept, so no finer change can be reported and every row is rebound.
            notifyDataSetChanged()
        }
    }
}
