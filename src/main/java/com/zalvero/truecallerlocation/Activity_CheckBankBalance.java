/*
 * Reads a bank's name, two phone numbers and logo id from the launching intent, puts them into the
 * views, and dials the enquiry or customer-care number with ACTION_CALL when its button is tapped.
 * Back goes through AppUtils.handleBackPressed, so an interstitial loaded since onCreate may show
 * before the screen finishes.
 */
package com.zalvero.truecallerlocation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Shows the bank picked in BankListAdapter with its balance-enquiry and customer-care numbers;
 * each button calls its number.
 */
public class Activity_CheckBankBalance extends BaseActivity {
    public String bankName, enquiry, customer;
    public int image, pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_balance);
        // Starts loading a fresh interstitial for this screen; the back press shows it only if it
        // has loaded by then.
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);

        Intent intent = getIntent();
        bankName = intent.getStringExtra("bankName");
        enquiry = intent.getStringExtra("enquiry");
        customer = intent.getStringExtra("customer");
        // A missing image extra gives 0.
        image = intent.getIntExtra("image", 0);
        pos = intent.getIntExtra("pos", 0);

        ((ImageView) findViewById(R.id.imgBank)).setImageResource(image);
        ((TextView) findViewById(R.id.txtBankName)).setText(bankName);
        ((TextView) findViewById(R.id.txtEnquiry)).setText(enquiry);
        ((TextView) findViewById(R.id.txtCustomer)).setText(customer);

        ((Button) findViewById(R.id.btnEnquiry)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(enquiry);
            }
        });
        ((Button) findViewById(R.id.btnCustomer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                call(customer);
            }
        });
    }

    // ACTION_CALL needs CALL_PHONE, which DashboardActivity requests at start.
    public void call(String number) {
        // Places the call at once instead of opening the dialer with the number filled in.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
    }

    @Override
    public void onBackPressed() {
        // The screen finishes only after any loaded interstitial has closed, or at once when none
        // has loaded.
        AppUtils.handleBackPressed(this);
    }
}
