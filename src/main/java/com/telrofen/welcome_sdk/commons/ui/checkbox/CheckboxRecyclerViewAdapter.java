/*
 * Shows a list of text rows, each with a checkbox, and keeps each row's checked state in a boolean
 * array indexed by position, so the states outlive RecyclerView's reuse of row views. Tapping a
 * row reports its position to the click listener and then toggles that row's checkbox, which
 * stores the new state in the array.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrofen.welcome_sdk.R;

/**
 * Adapter that shows a list of checkboxes
 */
public class CheckboxRecyclerViewAdapter extends RecyclerView.Adapter {
    private final String[] items;

    private final CheckboxRecyclerViewClickListener clickListener;

    /**
     * Same length as items, and every entry starts false, so no row is checked until the user
     * changes one.
     */
    private final boolean[] checkedItems;

    public CheckboxRecyclerViewAdapter(String[] items, CheckboxRecyclerViewClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
        this.checkedItems = new boolean[items.length];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.onboard_sdk_checkbox_list_item, parent, false);
        return new MyViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder holder = (MyViewHolder) viewHolder;
        String text = items[position];
        holder.textView.setText(text);
        // The checked state is kept per position so it survives the row being bound again.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkedItems[position]);
        // The lambda captures this bind's position, so a change writes only to that row's slot.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> checkedItems[position] = isChecked);
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final CheckboxRecyclerViewClickListener clickListener;

        public TextView textView;
        public CheckBox checkBox;

        public int position;

        public MyViewHolder(View itemView, CheckboxRecyclerViewClickListener clickListener) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            checkBox = itemView.findViewById(R.id.checkbox);
            this.clickListener = clickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener runs before toggle(), while the box still shows the old state; toggle()
            // then fires the change listener that updates checkedItems.
            clickListener.onClick(v, position);
            checkBox.toggle();
        }
    }
}
