/*
 * onCreate clears the static plans list, reads the CSV and adds a Plan for each row whose first
 * field equals the intent's operator, then puts a RechargePlanFragment into flPlan. The list is
 * static so the fragment can read it. The clear runs first so that plans of an operator opened
 * earlier don't remain. Plan orders by amount only.
 */
package com.zalvero.truecallerlocation.recharge;

import android.os.Bundle;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.RechargePlanFragment;

/**
 * Fills the shared plans list from assets/recharge_plans.csv (operator,amount,validity,description)
 * for the operator in the intent, then shows RechargePlanFragment, which sorts and lists it.
 */
public class RechargePlanActivity extends BaseActivity {
    /**
     * One list shared by every instance; opening the screen again refills it for the new operator.
     */
    public static ArrayList<Plan> plans = new ArrayList<>();

    public String operator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_plan);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);

        operator = getIntent().getStringExtra("operator");
        ((TextView) findViewById(R.id.txtOperator)).setText(operator);

        plans.clear();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("recharge_plans.csv"), "UTF-8"));
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // The limit of 4 keeps commas inside the description: "Jio,299,28 days,2GB/day,
                // calls" gives the description "2GB/day, calls".
                String[] f = line.split(",", 4);
                // A null operator matches no row, because equals(null) is false, and the list
                // stays empty.
                if (f[0].equals(operator)) {
                    // The amount must be a whole number: "299.5" makes parseInt throw
                    // NumberFormatException, which the IOException catch below does not cover.
                    plans.add(new Plan(Integer.parseInt(f[1]), f[2], f[3]));
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Added after the list is filled, so the fragment sees the plans of this operator.
        getSupportFragmentManager().beginTransaction().replace(R.id.flPlan, new RechargePlanFragment()).commit();
    }

    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }

    /**
     * A prepaid plan; ordered by amount, cheapest first.
     */
    public static class Plan implements Comparable<Plan> {
        public int amount;
        public String validity;
        public String description;

        public Plan(int amount, String validity, String description) {
            this.amount = amount;
            this.validity = validity;
            this.description = description;
        }

        @Override
        public int compareTo(Plan other) {
            // Integer.compare gives the sign without the overflow that subtracting amounts could
            // cause: 199 against 299 is negative, so the 199 plan comes first.
            return Integer.compare(amount, other.amount);
        }
    }
}
