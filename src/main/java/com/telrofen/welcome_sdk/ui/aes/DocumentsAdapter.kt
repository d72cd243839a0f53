/*
 * Shows numberOfDocs rows in a RecyclerView with no backing list, only a count. Each row shows a
 * 1-based title and an underlined view link that passes the 0-based row index to
 * onViewDocumentClicked. updatedNumberOfDocs changes the count and redraws every row.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.R_2
import com.telrofen.welcome_sdk.databinding.OnboardSdkAesDocsRvItemBinding

class DocumentsAdapter(
    private var numberOfDocs: Int = 0,
    private val onViewDocumentClicked: (docIndex: Int) -> Unit
) : RecyclerView.Adapter<DocumentsAdapter.ViewHolder>() {

    class ViewHolder(
        private val binding: OnboardSdkAesDocsRvItemBinding,
        private val onViewDocumentClicked: (docIndex: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(docIndex: Int) {
            binding.root.context.let { context ->
                binding.title.text = context.getString(R_2.string.onboard_sdk_aes_documents_list_item_title, docIndex + 1)
                SpannableString(context.getString(R_2.string.onboard_sdk_aes_documents_list_item_view_doc)).also { spannableString ->
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
                    binding.viewDocument.text = spannableString
                }

                // The listener is replaced on each bind, so a recycled holder reports its new
                // index and not the one it had before.
                binding.viewDocument.setOnClickListener {
                    onViewDocumentClicked(docIndex)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        // The row count is the plain number; no per-row data is kept.
        return numberOfDocs
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            binding = OnboardSdkAesDocsRvItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ),
            onViewDocumentClicked = onViewDocumentClicked
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter position is used directly as the document index.
        holder.bind(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updatedNumberOfDocs(newNumberOfDocs: Int){
        // An unchanged count returns early and skips a full redraw.
        if (numberOfDocs == newNumberOfDocs)
            return
        this.numberOfDocs = newNumberOfDocs
        // Every row is rebound because there is no per-item diff; the lint warning about this call
        // is suppressed above.
        notifyDataSetChanged()
    }

}
