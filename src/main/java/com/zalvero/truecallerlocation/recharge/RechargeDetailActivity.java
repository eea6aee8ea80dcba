/*
 * Shows the fixed OPERATORS names through an ArrayAdapter and passes the tapped one as the
 * "operator" extra to RechargePlanActivity. That screen matches the value with a case-sensitive
 * equals against the first column of recharge_plans.csv, so each name here must be spelled exactly
 * as in that column.
 */
package com.zalvero.truecallerlocation.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Operator picker; a tap opens RechargePlanActivity for that operator.
 */
public class RechargeDetailActivity extends BaseActivity {
    /**
     * The array order sets both the list order and the index used in the click handler.
     */
    public static final String[] OPERATORS = {"Jio", "Airtel", "Vi", "BSNL", "MTNL"};

    public ListView operatorList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detail);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);

        operatorList = findViewById(R.id.lvOperator);
        // R.id.txtOperator is the TextView inside item_operator that receives each string.
        operatorList.setAdapter(new ArrayAdapter<>(this, R.layout.item_operator, R.id.txtOperator, OPERATORS));
        operatorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RechargeDetailActivity.this, RechargePlanActivity.class);
                intent.putExtra("operator", OPERATORS[position]);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }
}
