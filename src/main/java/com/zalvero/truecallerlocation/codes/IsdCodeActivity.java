/*
 * Lists international dialing codes from IsdCode.getAll in a RecyclerView through CodeAdapter and
 * narrows the list as the user types in a SearchView. Each text change goes to CodeAdapter.filter,
 * which rebuilds the visible rows. The back arrow calls onBackPressed.
 */
package com.zalvero.truecallerlocation.codes;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import unnamed.IsdCode;
import unnamed.NativeAdHelper;

public class IsdCodeActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public CodeAdapter adapter;


    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_isd_code);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);
        FrameLayout fl_adplaceholder = findViewById(R.id.MainContainer);
        NativeAdHelper.loadTemplateBannerAd(this, fl_adplaceholder);
        findViewById(R.id.btnback).setOnClickListener(new IsdBackClickListener());

        recyclerView = findViewById(R.id.rv_isd_code);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // If loading the codes or building the adapter throws, the error is logged, adapter stays
        // null and the list shows nothing. Later searches then throw inside the listener and are
        // logged there.
        try {
            adapter = new CodeAdapter(IsdCode.getAll());
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            Log.e("error", "" + e.getMessage());
        }

        SearchView svSearch = findViewById(R.id.ISD_Searche);
        svSearch.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
        EditText searchEditText = svSearch.findViewById(R.id.search_src_text);
        searchEditText.setBackgroundColor(Color.TRANSPARENT);
        svSearch.setFocusable(true);
        svSearch.setSelected(true);
        // Keeps the search field expanded instead of collapsed to an icon.
        svSearch.setIconifiedByDefault(false);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // getSearchableInfo returns the searchable configuration for this activity, or null if
        // none exists.
        svSearch.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        svSearch.setOnQueryTextListener(new IsdSearchListener());

    }

    public class IsdBackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            IsdCodeActivity.this.onBackPressed();
        }
    }


    public class IsdSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String newTextStr) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newTextStr) {
            try {
                adapter.filter(newTextStr);
            } catch (Exception e) {
                Log.e("error", "" + e.getMessage());
            }
            return true;
        }
    }
}
