/*
 * onCreate reads the CSV asset line by line into a list of maps keyed operator, title and code,
 * then hands that list to a SimpleAdapter that copies each key into its text view in a row. A tap
 * looks up the row's code by position in that same list and dials it with ACTION_CALL.
 */
package com.zalvero.truecallerlocation.newmodule.ussd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zalvero.callerinfoblock.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AppUtils;
import unnamed.BaseActivity;

/**
 * Operators' USSD codes from assets/ussd_codes.csv (operator,title,code); a tap calls the code.
 */
public class SelectUSSDCodeActivity extends BaseActivity {
    public ListView codeList;
    public ArrayList<HashMap<String, String>> codes = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_ussd_code);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("ussd_codes.csv"), "UTF-8"));
            // Skips the header line.
            reader.readLine();
            String line;
            while ((line = reader.readLine()) != null) {
                // Every line needs at least two commas. The limit of 3 keeps any further commas
                // inside the code field: "a,b,c,d" gives code "c,d".
                String[] f = line.split(",", 3);
                HashMap<String, String> row = new HashMap<>();
                row.put("operator", f[0]);
                row.put("title", f[1]);
                row.put("code", f[2]);
                codes.add(row);
            }
            reader.close();
        } catch (IOException e) {
            // On a read failure the rows read so far stay in the list and are shown.
            e.printStackTrace();
        }

        codeList = findViewById(R.id.lvUssd);
        codeList.setAdapter(new SimpleAdapter(this, codes, R.layout.item_ussd_code,
                new String[]{"operator", "title", "code"},
                new int[]{R.id.txtUssdOperator, R.id.txtUssdTitle, R.id.txtUssdCode}));
        codeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // '#' ends the URI's scheme-specific part unless encoded.
                String code = codes.get(position).get("code").replace("#", Uri.encode("#"));
                // Position indexes codes directly because the adapter shows that list in order
                // with no filtering. Example: "*123#" becomes the URI "tel:*123%23".
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + code)));
            }
        });
    }

    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(this);
    }
}
