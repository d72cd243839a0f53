package com.cylanix.formation.views.components

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import com.cylanix.formation.views.R
import com.cylanix.formation.views.databinding.LayoutDropdownItemBinding

/**
 * Dropdown menu adapter display [String] in a custom view.
 *
 * @param context The current context.
 * @param resource The resource ID for a layout file containing a TextView to use when
 *  instantiating views; ignored in this implementation.
 * @param items The objects to represent in the ListView.
 * @param showDivider displays the divider
 */
class FDDropdownMenuAdapter(
    private val context: Context,
    resource: Int,
    private var items: List<String>,
    private val showDivider: Boolean
) : ArrayAdapter<String>(context, resource, items) {

    /**
     * -1 marks no selection. It matches no position, so no tick is drawn.
     */
    private var selectedPosition = -1

    /**
     * Count and items come from items, not from ArrayAdapter's own list, which keeps the list
     * passed at construction. setItems replaces only this field.
     */
    override fun getCount(): Int = items.size

    override fun getItem(position: Int): String = items[position]

    /**
     * Ids are positions, so they change when the items are replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            // The binding is kept in the tag. The cast below relies on every recycled view coming
            // from this branch.
            LayoutDropdownItemBinding.inflate(inflater, parent, false).also {
                it.root.tag = it
            }
        } else {
            convertView.tag as LayoutDropdownItemBinding
        }

        val itemName = binding.textViewListItem

        // Position 0 is checked first. The last row always uses the bottom background, whatever
        // showDivider is. With 5 items, rows 1 to 3 use the middle background.
        binding.listItemContainer.background = when {
            position == 0 -> {
                ContextCompat.getDrawable(
                    context,
                    if (showDivider) {
                        R.drawable.dropdown_item_top_background
                    } else {
                        R.drawable.dropdown_item_top_background_no_divider
                    }
                )
            }
            position == count -1 -> {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.dropdown_item_bottom_background
                )
            }
            else -> {
                ContextCompat.getDrawable(
                    context,
                    if (showDivider) {
                        R.drawable.dropdown_item_background
                    } else {
                        R.drawable.dropdown_item_background_no_divider
                    }
                )
            }
        }

        // Both branches are needed because a recycled row may still show the tick from another
        // position.
        if (position == selectedPosition) {
            binding.iconTick.visibility = View.VISIBLE
        } else {
            binding.iconTick.visibility = View.GONE
        }

        // Applied on each bind. setPadding does not notify, so rows already shown keep the old
        // padding until they are rebound.
        binding.listItemContainer.setPadding(
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom
        )

        itemName.text = getItem(position)

        return binding.root
    }

    /**
     * Set the selected position
     */
    fun setItemSelected(position: Int) {
        selectedPosition = position
        // Redraws the rows so the tick moves to the new position.
        notifyDataSetChanged()
    }

    /**
     * Assigns [newItems] to [items]
     * @param newItems new list of items to be displayed
     */
    fun setItems(newItems: List<String>) {
        items = newItems
        notifyDataSetChanged()
    }

    private var paddingTop = 0

    private var paddingBottom = 0

    private var paddingStart = 0

    private var paddingEnd = 0

    /**
     * Padding values that we apply to each item container
     */
    fun setPadding(paddingTop: Int, paddingBottom: Int, paddingStart: Int, paddingEnd: Int) {
        this.paddingTop = paddingTop
        this.paddingBottom = paddingBottom
        this.paddingStart = paddingStart
        this.paddingEnd = paddingEnd
    }
}
