/*
 * Shows a searchable list of IsdCode entries in a RecyclerView, each row giving the code with a
 * leading plus sign and the name. The constructor keeps the full list and a copy in filteredItems.
 * Binding and item count read only filteredItems, and filter rebuilds it from items before
 * redrawing every row.
 */
package com.zalvero.truecallerlocation.codes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IsdCode;

public class CodeAdapter extends RecyclerView.Adapter<CodeAdapter.CodeViewHolder> {

    /**
     * Assigned, not copied, so any change the caller makes to this list shows up at the next
     * filter call.
     */
    public List<IsdCode> items;
    public List<IsdCode> filteredItems = new ArrayList<>();

    public CodeAdapter(List<IsdCode> list) {
        items = list;
        filteredItems.addAll(list);
    }

    @NonNull
    @Override
    public CodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.isd_code_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CodeViewHolder holder, int position) {
        holder.codeTv.setText("+" + filteredItems.get(position).getCode());
        holder.nameTv.setText(""+filteredItems.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Both sides are lowercased and stripped of spaces. A name "New Zealand" with code 64 becomes
     * "newzealand64", so the queries "New Zea" and "zealand64" both match it. An empty or
     * all-space query restores every item.
     */
    public void filter(String text) {
        String query = text.toLowerCase().replace(" ", "");
        filteredItems.clear();
        if (query.length() == 0) {
            filteredItems.addAll(items);
        } else {
            for (IsdCode item : items) {
                String s = (item.getName().trim() + item.getCode()).replace(" ", "").toLowerCase();
                if (s.contains(query)) {
                    filteredItems.add(item);
                }
            }
        }
        this.notifyDataSetChanged();
    }

    public class CodeViewHolder extends RecyclerView.ViewHolder {
        public TextView codeTv, nameTv;

        public CodeViewHolder(View itemView) {
            super(itemView);
            codeTv = itemView.findViewById(R.id.code);
            nameTv = itemView.findViewById(R.id.name);
        }
    }

}
