/*
 * Lists banks in a RecyclerView. Each row shows the bank name from its BankModel and a logo picked
 * by row position. Tapping a row opens Activity_CheckBankBalance with that model's enquiry,
 * customer, image and bank name, plus the row index, as extras. onCreateViewHolder inflates one
 * row layout, and the ViewHolder looks up its three views once. onBindViewHolder then fills those
 * views and attaches a fresh click listener each time a holder is reused. The list is kept by
 * reference, so its order must stay in step with the position-to-logo table.
 */
package com.zalvero.truecallerlocation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;

import java.util.List;

import unnamed.BankModel;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder>
{
    /**
     * Width in pixels of the activity's default display, read once in the constructor and not
     * updated afterwards.
     */
    public int width;
    /**
     * Must be an Activity: the constructor needs its window manager, and row clicks start the next
     * screen from it.
     */
    public final Activity context;
    public Display display;
    public LayoutInflater inflater;
    /**
     * Held as passed, not copied; the item count, the titles and the click extras are all read
     * from it at the time of each call.
     */
    public List<BankModel> bankModelList;

    /**
     * Looks up the inflater and the display from the activity, so it must be called with a live
     * activity that has a window.
     */
    public BankListAdapter(Activity context, List<BankModel> bankModelList)
    {
        this.context = context;
        this.bankModelList = bankModelList;
        inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        this.display = this.context.getWindowManager().getDefaultDisplay();
        this.width = this.display.getWidth();
    }

    @Override
    public int getItemCount()
    {
        // A null list throws NullPointerException here, since the count is taken straight from it.
        return this.bankModelList.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the row index, so ids move with the rows when the list changes.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
    {
        // A new listener is set on every bind, replacing the one a recycled holder carried from
        // its earlier row.
        holder.mainLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The extras are read from the list when the row is tapped, using the position
                // captured at bind time.
                Intent intent = new Intent(BankListAdapter.this.context, Activity_CheckBankBalance.class);
                // The row index goes under key "pos"; the other four extras copy the BankModel
                // fields under their own keys.
                intent.putExtra("pos", position);
                intent.putExtra("enquiry", BankListAdapter.this.bankModelList.get(position).getEnquiry());
                intent.putExtra("customer", BankListAdapter.this.bankModelList.get(position).getCustomer());
                intent.putExtra("image", BankListAdapter.this.bankModelList.get(position).getImage());
                intent.putExtra("bankName", BankListAdapter.this.bankModelList.get(position).getBankName());
                // Started from the activity itself, so the new screen opens in the same task
                // without extra intent flags.
                BankListAdapter.this.context.startActivity(intent);
            }
        });
        // The name comes from the model, while the logo below comes only from the position.
        String title = this.bankModelList.get(position).getBankName();

        holder.bankNameText.setText(title);
        // The logo is chosen by list position; positions without a case show no logo
        switch (position)
        {
            // Logos come from the row index, not from the BankModel, so the list order must match
            // this table. Positions 21, 30, 35, 41, 46 and anything past 51 have no case, so the
            // default clears the logo a recycled holder kept from its previous binding.
            case 0:
                // Each case returns at once, so exactly one image is set per bind; for example,
                // position 3 sets central_bank_of_india and position 21 goes to the default.
                holder.bankImage.setImageResource(R.drawable.img_sbi);
                return;
            case 1:
                holder.bankImage.setImageResource(R.drawable.bank_of_baroda);
                return;
            case 2:
                holder.bankImage.setImageResource(R.drawable.idbi_bank);
                return;
            case 3:
                holder.bankImage.setImageResource(R.drawable.central_bank_of_india);
                return;
            case 4:
                holder.bankImage.setImageResource(R.drawable.hdfc_bank);
                return;
            case 5:
                holder.bankImage.setImageResource(R.drawable.citi_bank);
                return;
            case 6:
                holder.bankImage.setImageResource(R.drawable.axis_bank);
                return;
            case 7:
                holder.bankImage.setImageResource(R.drawable.kotak_bank);
                return;
            case 8:
                holder.bankImage.setImageResource(R.drawable.yes_bank);
                return;
            case 9:
                holder.bankImage.setImageResource(R.drawable.punjab_national_bank);
                return;
            case 10:
                holder.bankImage.setImageResource(R.drawable.dena_bank);
                return;
            case 11:
                holder.bankImage.setImageResource(R.drawable.canara_bank);
                return;
            case 12:
                holder.bankImage.setImageResource(R.drawable.bank_of_india);
                return;
            case 13:
                holder.bankImage.setImageResource(R.drawable.corporation_bank);
                return;
            case 14:
                holder.bankImage.setImageResource(R.drawable.union_bank_of_india);
                return;
            case 15:
                holder.bankImage.setImageResource(R.drawable.uco_bank);
                return;
            case 16:
                holder.bankImage.setImageResource(R.drawable.vijaya_bank);
                return;
            case 17:
                holder.bankImage.setImageResource(R.drawable.south_indian_bank);
                return;
            case 18:
                holder.bankImage.setImageResource(R.drawable.american_express);
                return;
            case 19:
                holder.bankImage.setImageResource(R.drawable.hsbc_bank);
                return;
            case 20:
                holder.bankImage.setImageResource(R.drawable.federal_bank);
                return;
            case 22:
                holder.bankImage.setImageResource(R.drawable.ing_bank);
                return;
            case 23:
                holder.bankImage.setImageResource(R.drawable.karur_vysya_bank);
                return;
            case 24:
                holder.bankImage.setImageResource(R.drawable.abn_amro);
                return;
            case 25:
                holder.bankImage.setImageResource(R.drawable.allhabad_bank);
                return;
            case 26:
                holder.bankImage.setImageResource(R.drawable.andhra_bank);
                return;
            case 27:
                holder.bankImage.setImageResource(R.drawable.anz_bank);
                return;
            case 28:
                holder.bankImage.setImageResource(R.drawable.bank_of_maharashtra);
                return;
            case 29:
                holder.bankImage.setImageResource(R.drawable.barclays_bank);
                return;
            case 31:
                holder.bankImage.setImageResource(R.drawable.bharatiya_mahila_bank);
                return;
            case 32:
                holder.bankImage.setImageResource(R.drawable.punjab_and_sind_bank);
                return;
            case 33:
                holder.bankImage.setImageResource(R.drawable.cashnet_bank);
                return;
            case 34:
                holder.bankImage.setImageResource(R.drawable.saraswat_bank);
                return;
            case 36:
                holder.bankImage.setImageResource(R.drawable.standard_chartered_bank);
                return;
            case 37:
                holder.bankImage.setImageResource(R.drawable.state_bank_of_bikaner_and_jaipur);
                return;
            case 38:
                holder.bankImage.setImageResource(R.drawable.deutsche_bank);
                return;
            case 39:
                holder.bankImage.setImageResource(R.drawable.state_bank_of_travancore);
                return;
            case 40:
                holder.bankImage.setImageResource(R.drawable.syndicate_bank);
                return;
            case 42:
                holder.bankImage.setImageResource(R.drawable.united_bank_of_india);
                return;
            case 43:
                holder.bankImage.setImageResource(R.drawable.karnataka_bank);
                return;
            case 44:
                // Position 44 uses the same drawable as position 5, as 45 does with 11 and 51 does
                // with 16.
                holder.bankImage.setImageResource(R.drawable.citi_bank);
                return;
            case 45:
                holder.bankImage.setImageResource(R.drawable.canara_bank);
                return;
            case 47:
                holder.bankImage.setImageResource(R.drawable.indian_overseas_bank);
                return;
            case 48:
                holder.bankImage.setImageResource(R.drawable.indian_bank);
                return;
            case 49:
                holder.bankImage.setImageResource(R.drawable.centurion_bank_of_punjab);
                return;
            case 50:
                holder.bankImage.setImageResource(R.drawable.dhanlaxmi_bank);
                return;
            case 51:
                holder.bankImage.setImageResource(R.drawable.vijaya_bank);
                return;
            default:
                holder.bankImage.setImageDrawable(null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {

        // attachToRoot is false, so the row takes layout params from the parent while RecyclerView
        // adds it itself; viewType is ignored, so every row uses this one layout.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_list_adapter, viewGroup, false));

    }

    /**
     * Caches the row's three views so binding does not search the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView bankImage;
        public TextView bankNameText;
        public RelativeLayout mainLayout;

        public ViewHolder(View view)
        {
            super(view);
            // The row layout must hold these ids with these view types: a wrong type throws
            // ClassCastException here, and a missing id leaves the field null until bind uses it.
            this.bankNameText = (TextView) view.findViewById(R.id.textView1);
            this.bankImage = (ImageView) view.findViewById(R.id.imageView1);
            this.mainLayout = (RelativeLayout) view.findViewById(R.id.main);
        }
    }
}
