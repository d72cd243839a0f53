/*
 * Feeds a RecyclerView grid of odds selection cells from a list of SelectionButtonGridItem values.
 * Each non-placeholder item becomes a configured SelectionComponentViewModel, and each placeholder
 * becomes an invisible cell. Three adapter-wide settings live in mutable fields: hiding the odds
 * change indicator, full-width cells and the press callback. onBindViewHolder passes their current
 * values into MarketViewHolder.bind. SelectionButtonDiffCallback decides which items in a
 * submitted list count as the same cell and when a matched cell must be rebound.
 */
package com.cylanix.libs.sportsbookcomponents.marketselectiongrid

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.cylanix.libs.sportsbookcomponents.marketselectionbutton.SelectionComponentViewModel
import com.cylanix.libs.sportsbookcomponents.shareable.GridItemType
import com.cylanix.libs.sportsbookcomponents.shareable.PlaceholderGridItem
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButton
import com.cylanix.libs.sportsbookcomponents.shareable.SelectionButtonGridItem

public class MarketGridAdapter(
    private var excludeOddsChangeIndicator: Boolean = false,
    private var useFullWidth: Boolean = false,
    private var onOddsButtonPress: ((marketId: String, selectionId: String) -> Unit)? = null
) : ListAdapter<SelectionButtonGridItem, MarketGridAdapter.MarketViewHolder>(SelectionButtonDiffCallback()) {

    /**
     * Each setter calls notifyDataSetChanged because the setting is not part of any item, so
     * diffing a submitted list would never rebind the rows already on screen.
     */
    public fun setExcludeOddsChangeIndicator(exclude: Boolean) {
        excludeOddsChangeIndicator = exclude
        notifyDataSetChanged()
    }

    public fun setOnOddsButtonPress(callback: ((marketId: String, selectionId: String) -> Unit)?) {
        onOddsButtonPress = callback
        notifyDataSetChanged()
    }

    public fun setUseFullWidth(fullWidth: Boolean) {
        useFullWidth = fullWidth
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val selectionComponent = SelectionComponentViewModel(parent.context)
        // Cells default to a 60 x 44 dp size. For example, at density 2.0 that is 120 x 88 px, and
        // toInt truncates any fraction.
        val width: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, parent.context.resources.displayMetrics).toInt()
        val height: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, parent.context.resources.displayMetrics).toInt()
        // The 44 dp height is kept for the life of the view; bind only rewrites the width.
        selectionComponent.layoutParams = GridLayoutManager.LayoutParams(width, height)
        // bind sets the tag again, because a recycled holder may have been created under an
        // earlier value of the flag.
        selectionComponent.tag = excludeOddsChangeIndicator
        return MarketViewHolder(selectionComponent)
    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        holder.bind(buttonData = getItem(position), excludeOddsChangeIndicator, useFullWidth, onOddsButtonPress)
    }

    public class MarketViewHolder(private val selectionView: SelectionComponentViewModel) :
        RecyclerView.ViewHolder(selectionView) {
        public fun bind(
            buttonData: SelectionButtonGridItem,
            excludeOddsChangeIndicator: Boolean,
            useFullWidth: Boolean,
            onOddsButtonPress: ((marketId: String, selectionId: String) -> Unit)?
        ) {
            selectionView.tag = excludeOddsChangeIndicator
            val params = selectionView.layoutParams
            // The width is reset on every bind because recycled cells keep the params from their
            // last use. Full width gives MATCH_PARENT; otherwise the width is the 60 dp default.
            params.width = if (useFullWidth) ViewGroup.LayoutParams.MATCH_PARENT else TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, selectionView.resources.displayMetrics).toInt()
            selectionView.layoutParams = params
            // Placeholders are INVISIBLE, so they still take their grid slot, and the press
            // callback is cleared so a recycled cell cannot fire the previous item's action.
            if (buttonData.type == GridItemType.Placeholder) {
                selectionView.visibility = View.INVISIBLE
                selectionView.onNativePress = null
            } else {
                // Any item whose type is not Placeholder must be a SelectionButton, or this cast
                // throws ClassCastException.
                val button = buttonData as SelectionButton
                selectionView.visibility = View.VISIBLE
                selectionView.onNativePress = onOddsButtonPress
                selectionView.setUseNativePricing(button.useNativePricing)
                selectionView.setHasPadlock(button.hasPadlock)
                selectionView.setMarket(button.market)
                selectionView.setIsHighlighted(button.isHighlighted)
                if (!button.useNativePricing) {
                    selectionView.updateButtonStateAndViewsVisibility()
                }
            }
        }
    }

    public class SelectionButtonDiffCallback : DiffUtil.ItemCallback<SelectionButtonGridItem>() {
        override fun areItemsTheSame(oldItem: SelectionButtonGridItem, newItem: SelectionButtonGridItem): Boolean {
            // A placeholder matches only another placeholder with the same id, and never a button.
            // Buttons match when both marketId and selectionId are equal. For example, market M
            // going from selection 1 to selection 2 counts as a removal plus an insert, not a
            // change.
            return if (oldItem.type == GridItemType.Placeholder && newItem.type == GridItemType.Placeholder) {
                (oldItem as PlaceholderGridItem).id == (newItem as PlaceholderGridItem).id
            } else if (oldItem.type == GridItemType.Placeholder || newItem.type == GridItemType.Placeholder) {
                false
            } else {
                (oldItem as SelectionButton).market.marketId == (newItem as SelectionButton).market.marketId &&
                    ((oldItem as SelectionButton).market.selectionId == (newItem as SelectionButton).market.selectionId)
            }
        }

        override fun areContentsTheSame(oldItem: SelectionButtonGridItem, newItem: SelectionButtonGridItem): Boolean {
            // Uses ==, so the item classes' equals decides whether a matched cell is rebound with
            // the new data.
            return oldItem == newItem
        }
    }
}
