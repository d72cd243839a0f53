/*
 * Supplies a row of text labels, one String per cell, each inflated from the market_header_item
 * layout. Header cells start at the same 60 dp width as the grid cells. setUseFullWidth switches
 * every header to MATCH_PARENT by rebinding all rows, and onBindViewHolder applies the width
 * before bind sets the text.
 */
package com.cylanix.libs.sportsbookcomponents.marketselectiongrid

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cylanix.libs.sportsbookcomponents.R
import com.cylanix.libs.sportsbookcomponents.theming.ThemedTextView

public class MarketGridHeaderAdapter @JvmOverloads constructor(
    private var useFullWidth: Boolean = false
) : ListAdapter<String, MarketGridHeaderAdapter.MarketHeaderViewHolder>(HeaderLabelDiffCallback()) {

    public fun setUseFullWidth(fullWidth: Boolean) {
        useFullWidth = fullWidth
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketHeaderViewHolder {
        val headerComponent = LayoutInflater.from(parent.context).inflate(R.layout.market_header_item, parent, false)
        val width: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, parent.context.resources.displayMetrics).toInt()
        // Headers are 60 x 16 dp, the same 60 dp width as the grid cells; onBindViewHolder widens
        // them when full width is used.
        val height: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.context.resources.displayMetrics).toInt()
        headerComponent.layoutParams = RecyclerView.LayoutParams(width, height)
        return MarketHeaderViewHolder(headerComponent)
    }

    override fun onBindViewHolder(holder: MarketHeaderViewHolder, position: Int) {
        val params = holder.itemView.layoutParams
        val width: Int = if (useFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, holder.itemView.resources.displayMetrics).toInt()
        // Params are reassigned only when the width actually changes, because setting layoutParams
        // requests a new layout pass.
        if (params.width != width) {
            params.width = width
            holder.itemView.layoutParams = params
        }
        holder.bind(label = getItem(position))
    }

    public class MarketHeaderViewHolder(private val headerText: View) :
        RecyclerView.ViewHolder(headerText) {
        public fun bind(
            label: String
        ) {
            // An empty label hides the cell with INVISIBLE, which keeps its space in the layout so
            // the labels after it do not move. The old text is left on the hidden view.
            if (label == "") {
                headerText.visibility = View.INVISIBLE
            } else {
                headerText.findViewById<ThemedTextView>(R.id.headerTextView).apply {
                    text = label
                    headerText.visibility = View.VISIBLE
                    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                }
            }
        }
    }

    public class HeaderLabelDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A label is both the identity and the content, so equal strings count as the same item.
         * Two equal labels in one list, such as a repeated column name, cannot be told apart by
         * the diff.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
