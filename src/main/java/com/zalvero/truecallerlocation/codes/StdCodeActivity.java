/*
 * Lets the user browse STD codes either by picking a state or from a city list, each held in its
 * own fragment inside a LinearLayout panel. onCreate adds both fragments and wires the two tab
 * buttons and a SearchView. Tab clicks switch panels and swap button backgrounds. Search text
 * reaches the city fragment's adapter only while the city panel is showing. showCities loads one
 * state's cities into the city fragment.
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
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import com.zalvero.callerinfoblock.R;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CityListFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.NativeAdHelper;
import unnamed.StateListFragment;

/**
 * Shows STD codes by state or as a city list in two containers. onClick and showCities keep
 * only one of them visible.
 */
public class StdCodeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are static so showCities can reach them without an activity reference.
     * Every onCreate reassigns them, so they refer to the latest instance.
     */
    public static CityListFragment cityFragment;
    public static LinearLayout cityLayout;
    public static LinearLayout stateLayout;
    public LinearLayout btn_city;
    public LinearLayout btn_state;
    public FragmentManager fragmentManager;
    public StateListFragment stateFragment;

    /**
     * Passes the state id and name to cityFragment.showCities, then switches to the city panel.
     * Any exception, such as one thrown before onCreate has set the static fields, is swallowed
     * and the panels are left as they were.
     */
    public static void showCities(int stateId, String stateName) {
        try {
            cityFragment.showCities(stateId, stateName);
            cityLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * The selected tab gets edittextbg1 and the other gets edittextbg; clicks from any other view
     * change nothing.
     */
    public void onClick(View view) {
        if (view == btn_state) {
            cityLayout.setVisibility(View.GONE);
            stateLayout.setVisibility(View.VISIBLE);
            btn_city.setBackgroundResource(R.drawable.edittextbg);
            btn_state.setBackgroundResource(R.drawable.edittextbg1);
        } else if (view == btn_city) {
            cityLayout.setVisibility(View.VISIBLE);
            stateLayout.setVisibility(View.GONE);
            btn_city.setBackgroundResource(R.drawable.edittextbg1);
            btn_state.setBackgroundResource(R.drawable.edittextbg);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_std_code);
        AppUtils.initialize(this);
        AppUtils.setupWindow(this);
        FrameLayout fl_adplaceholder = findViewById(R.id.MainContainer);
        NativeAdHelper.loadNativeBannerAd(this, fl_adplaceholder);
        findViewById(R.id.btnback).setOnClickListener(new StdBackClickListener());
        // The static panel fields are assigned before the tab listeners are registered, since
        // onClick reads them.
        stateLayout = (LinearLayout) findViewById(R.id.ll_state);
        cityLayout = (LinearLayout) findViewById(R.id.ll_city);
        btn_city = (LinearLayout) findViewById(R.id.btn_city);
        btn_state = (LinearLayout) findViewById(R.id.btn_state);
        btn_city.setOnClickListener(this);
        btn_state.setOnClickListener(this);
        stateFragment = new StateListFragment();
        cityFragment = new CityListFragment();
        fragmentManager = getSupportFragmentManager();
        // The two fragments are added in separate transactions, city first and then state. Each
        // commit schedules its transaction to run later on the main thread rather than at once.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.ll_city, cityFragment);
        transaction.commit();
        FragmentTransaction transaction1 = fragmentManager.beginTransaction();
        transaction1.add(R.id.ll_state, stateFragment);
        transaction1.commit();
        // SearchView setup is wrapped so that any failure, such as a missing view id, is logged
        // and the screen still works without search.
        try {
            SearchView svSearch = (SearchView) findViewById(R.id.search);
            svSearch.findViewById(R.id.search_plate).setBackgroundColor(Color.TRANSPARENT);
            ((EditText) svSearch.findViewById(R.id.search_src_text)).setBackgroundColor(Color.TRANSPARENT);
            svSearch.setFocusable(true);
            svSearch.setSelected(true);
            svSearch.setIconifiedByDefault(false);
            // Uses this activity's searchable configuration from SearchManager, which is null if
            // none exists.
            svSearch.setSearchableInfo(((SearchManager) getSystemService(Context.SEARCH_SERVICE)).getSearchableInfo(getComponentName()));
            svSearch.setOnQueryTextListener(new StdSearchListener());
        } catch (Exception e) {
            Log.e("error", "" + e.getMessage());
            e.printStackTrace();
        }
    }

    public class StdBackClickListener implements View.OnClickListener {
        public void onClick(View view) {
            StdCodeActivity.this.onBackPressed();
        }
    }

    public class StdSearchListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String newTextStr) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newTextStr) {
            // Only the city list is filtered by the search text
            if (cityLayout.getVisibility() != View.VISIBLE) {
                // Text typed while the state panel shows is dropped. Switching back to cities
                // keeps the earlier filter until the text changes again.
                return true;
            }
            cityFragment.adapter.filter(newTextStr);
            return true;
        }
    }
}
