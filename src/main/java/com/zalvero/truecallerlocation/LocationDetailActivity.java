/*
 * Shows the device's current coordinates and the address geocoded from them, plus an ad slot and a
 * banner that opens a map. onCreate builds the layout and prompts when the GPS provider is off.
 * Each onResume binds the text views and calls fetchCoordinates, which polls GPSTracker every 700
 * ms until latitude is non-zero and then hands off to reverseGeocode. The latitude and longitude
 * fields are shared: fetchCoordinates writes them, and reverseGeocode and MapClickListener read
 * them.
 */
package com.zalvero.truecallerlocation;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvero.callerinfoblock.R;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;
import unnamed.BaseActivity;
import unnamed.AppUtils;
import unnamed.NativeAdHelper;

public class LocationDetailActivity extends BaseActivity {

    /**
     * Bound in onResume, not onCreate, so they are null until the first resume; reverseGeocode
     * relies on that order.
     */
    public TextView latitudeView;
    public TextView longitudeView;
    public TextView addressLineView;
    public TextView cityView;
    public TextView stateView;
    public TextView countryView;
    public TextView postalCodeView;

    /**
     * Zero means no fix yet, and a latitude of exactly 0 is read as missing.
     */
    public double latitude = 0;
    public double longitude = 0;

    public ImageView squareImage;
    public LinearLayout bannerLayout;
    public FrameLayout mainContainer;
    public boolean mapOpened;
    public Handler retryHandler = new Handler();


    /**
     * Builds a new GPSTracker on each call, retries included. If the tracker reports no location
     * or cannot get one, the method returns without scheduling a retry, so the fields stay empty
     * until the next onResume.
     */
    public void fetchCoordinates() {
        GPSTracker gpsTracker = new GPSTracker(LocationDetailActivity.this);
        if (gpsTracker.isLocationAvailable() && gpsTracker.canGetLocation()) {
            latitude = gpsTracker.getLatitude();
            longitude = gpsTracker.getLongitude();
            Log.e("14/03 latitude ----> ", "" + latitude);
            Log.e("14/03 longitude ----> ", "" + longitude);
            // No fix yet: retry shortly
            if (latitude == 0) {
                // A no-argument Handler uses the calling thread's looper. The activity is made on
                // the main thread, so the retry runs there and may touch views. onPause drops it.
                retryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchCoordinates();
                    }
                }, 700);
            } else reverseGeocode();
        }
    }


    /**
     * Asks the platform Geocoder for the current coordinates and fills the views only when the
     * first address line is non-empty. With a null or empty list, every view keeps its previous
     * text, including the coordinate views. The lookup runs on the calling thread, here the main
     * thread.
     */
    public final void reverseGeocode() {

        Geocoder geocoder;
        List<Address> addresses;
        String address = "";

        String city = "";
        String state = "";
        String country = "";
        String postalCode = "";


        geocoder = new Geocoder(this, Locale.getDefault());
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1); // at most one result
            if (addresses != null) {
                if (addresses.size() > 0) {

                    // The first address line gates the whole update, so a result that has a
                    // locality or postal code but no first line shows nothing.
                    if (addresses.get(0).getAddressLine(0) != null) {
                        if (addresses.get(0).getAddressLine(0).length() > 0) {

                            address = addresses.get(0).getAddressLine(0);
                            city = addresses.get(0).getLocality();
                            state = addresses.get(0).getAdminArea();
                            country = addresses.get(0).getCountryName();
                            postalCode = addresses.get(0).getPostalCode();


                            latitudeView.setText(latitude + "");
                            longitudeView.setText(longitude + "");

                            // Each part may be null when the geocoder lacks it; the checks leave
                            // that view unchanged instead of showing the text null.
                            if (address != null) addressLineView.setText("" + address);
                            if (postalCode != null) postalCodeView.setText(postalCode);
                            if (city != null) cityView.setText("" + city);
                            if (state != null) stateView.setText("" + state);
                            if (country != null) countryView.setText("" + country);
                        }
                    }


                }
            }
        } catch (IOException e) {
            // A lookup that throws IOException is only logged, and the views stay as they were.
            e.printStackTrace();
        }
    }


    /**
     * Not cancelable, so back or an outside tap cannot dismiss it. Yes opens the system location
     * settings, and returning from there runs onResume and a fresh fetchCoordinates.
     */
    public final void promptEnableGps() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LocationDetailActivity.this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog,
                                        final int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Only the GPS provider is checked. Any exception from the lookup is logged and the prompt
     * skipped, including a null LocationManager.
     */
    public final void checkGpsEnabled() {
        try {
            LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                promptEnableGps();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onBackPressed() {
        AppUtils.handleBackPressed(LocationDetailActivity.this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        AppUtils.initialize(LocationDetailActivity.this);
        mainContainer = findViewById(R.id.MainContainer);
        squareImage = findViewById(R.id.img_square);
        // squareImage is passed along with the ad container, so both must be found before this
        // call.
        NativeAdHelper.loadTemplateAdHidingIcon(this, mainContainer, squareImage);
        checkGpsEnabled();
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onResume() {
        super.onResume();
        latitudeView = findViewById(R.id.latitude);
        longitudeView = findViewById(R.id.longitude);
        cityView = findViewById(R.id.fieldCity);
        stateView = findViewById(R.id.fieldState);
        addressLineView = findViewById(R.id.fieldAddressLine);
        countryView = findViewById(R.id.fieldCountry);
        postalCodeView = findViewById(R.id.fieldCode);
        bannerLayout = findViewById(R.id.banner_layout1);
        bannerLayout.setOnClickListener(new MapClickListener());
        fetchCoordinates();
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts the retries again.
        retryHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Builds the map URI from the numeric fields, not from the text in the views, so before any
     * fix it points at 0,0.
     */
    public class MapClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String uri = "http://maps.google.com/maps?daddr=" + latitudeView.getText().toString() +"," + longitudeView.getText().toString();

            // Locale.ENGLISH keeps a dot as the decimal mark on any device locale. %f gives six
            // decimals, so latitude 12.5 and longitude 77.25 become geo:12.500000,77.250000.
            String geoUri = String.format(Locale.ENGLISH, "geo:%f,%f", latitude, longitude);
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(geoUri));
            startActivity(intent);
            mapOpened = true;

        }
    }
}
