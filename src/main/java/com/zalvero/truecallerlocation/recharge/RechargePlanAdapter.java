/*
 * A RecyclerView adapter over the list it is given, kept by reference, so the rows show a change
 * to that list only after the adapter is notified. Each row inflates item_recharge_plan, and its
 * holder looks up the three text views once for reuse.
 */
package com.zalvero.truecallerlocation.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;

import java.util.List;

/**
 * A row per plan: amount, validity and description.
 */
public class RechargePlanAdapter extends RecyclerView.Adapter<RechargePlanAdapter.PlanViewHolder> {
    public List<RechargePlanActivity.Plan> plans;

    public RechargePlanAdapter(List<RechargePlanActivity.Plan> plans) {
        // Stores the list without copying it, so later changes by its owner change what the rows
        // read.
        this.plans = plans;
    }

    @NonNull
    @Override
    public PlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView add the row itself, while the parent still supplies
        // the row's layout params.
        return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlanViewHolder holder, int position) {
        RechargePlanActivity.Plan plan = plans.get(position);
        // Prefixes the rupee sign: amount 299 shows as ₹299.
        holder.amountTv.setText("\u20B9" + plan.amount);
        holder.validityTv.setText(plan.validity);
        holder.descriptionTv.setText(plan.description);
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class PlanViewHolder extends RecyclerView.ViewHolder {
        public TextView amountTv, validityTv, descriptionTv;

        /**
         * Looks the views up once per holder, so binding a reused row does no findViewById.
         */
        public PlanViewHolder(View itemView) {
            super(itemView);
            amountTv = itemView.findViewById(R.id.txtAmount);
            validityTv = itemView.findViewById(R.id.txtValidity);
            descriptionTv = itemView.findViewById(R.id.txtDescription);
        }
    }
}
