/*
 * Shows a map that follows the device's location with one marker. onCreate wires the floating
 * button and, if GPS is off, offers to open location settings. onResume asks the map fragment for
 * its map, and onMapReady stores it, turns on the my-location layer and installs
 * MyLocationListener. Each location fix updates the latitude and longitude strings,
 * reverse-geocodes a street and locality, replaces the marker and recentres the camera. The
 * floating button shows the latest stored coordinates in a MessageDialog.
 */
package com.zalvero.truecallerlocation.newmodule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalvero.callerinfoblock.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.MessageDialog;

public class MapMainActivity extends BaseActivity implements
        SeekBar.OnSeekBarChangeListener,
        GoogleMap.OnMapClickListener,
        GoogleMap.b,
        GoogleMap.c,
        OnMapReadyCallback {


    /**
     * Stays null until onMapReady runs; enableMyLocation checks for that null.
     */
    public GoogleMap googleMap;
    private static final LatLngBounds DEFAULT_BOUNDS = new LatLngBounds(
            new LatLng(37.39816, -122.180831), new LatLng(37.43061, -121.97209));
    /**
     * thoroughfare and locality change only when the geocoder returns an address, so after a
     * failed lookup they keep their previous values.
     */
    public String thoroughfare;
    public String locality;
    /**
     * Both stay null until the first location fix, so an early tap on the button shows
     * "Latitude:null Longitude:null".
     */
    public String latitude;
    public String longitude;
    public FloatingActionButton addButton;
    /**
     * Holds the single marker on the map so it can be removed before the next one is added.
     */
    public Marker currentMarker;

    private List<Marker> actualPositions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_main);

        AppUtils.initialize(MapMainActivity.this);
        AppUtils.setupWindow(this);

        addButton = findViewById(R.id.fab_add);
        addButton.setOnClickListener(new FabClickListener());
        // GPS is checked only at creation; turning GPS off later does not bring the dialog back.
        checkGpsEnabled();


    }


    @Override
    public void onResume() {
        // Runs on every resume, not only at creation, and passes this activity (an
        // OnMapReadyCallback) to the map fragment.
        super.onResume();
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    /**
     * googleMap is assigned before enableMyLocation runs, because that method returns early while
     * the field is null. Each call installs a new MyLocationListener, which replaces the previous
     * one.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(this);
        enableMyLocation();
        this.googleMap.setOnMyLocationChangeListener(new MyLocationListener());
        this.googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        this.googleMap.getUiSettings().a(true);
        this.googleMap.getUiSettings().b(true);
        this.googleMap.b(true);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so one of its two buttons must be
     * chosen. Yes opens the system location settings, and the user must come back on their own.
     */
    public final void showGpsDisabledDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MapMainActivity.this.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    public void onMapClick(LatLng latLng) {
    }

    /**
     * Does nothing until googleMap has been assigned in onMapReady.
     */
    public final void enableMyLocation() {
        GoogleMap map = this.googleMap;
        if (map == null)
            return;
        map.setMyLocationEnabled(true);
    }

    /**
     * A successful result for request code 1 returns early without calling super, and every other
     * result goes to super.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only GPS_PROVIDER is checked, so the dialog still appears when other location providers are
     * on.
     */
    public final void checkGpsEnabled() {
        try {
            // If anything throws, the stack trace is printed and no dialog is shown.
            if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER))
                showGpsDisabledDialog();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public class MyLocationListener implements GoogleMap.OnMyLocationChangeListener {

        /**
         * Every fix overwrites the coordinate strings first, so the button reflects the newest
         * position even when geocoding fails.
         */
        public void onMyLocationChange(Location location) {
            List<Address> list;
            latitude = String.valueOf(location.getLatitude());
            longitude = String.valueOf(location.getLongitude());
            try {
                // Asks for at most one address; an empty list leaves the street and locality
                // unchanged.
                list = new Geocoder(MapMainActivity.this.getBaseContext(), Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list.size() > 0) {
                    thoroughfare = list.get(0).getThoroughfare();
                    locality = list.get(0).getLocality();
                }
            } catch (Exception exception) {
            }
            // The previous marker's remove() runs before the reference is overwritten, because
            // afterwards that marker can no longer be reached.
            if (currentMarker != null)
                currentMarker.remove();
            currentMarker = MapMainActivity.this.googleMap.addMarker((new MarkerOptions())
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .title("It's Me!"));
            // moveCamera jumps to the point at zoom 16 without animation. Every fix therefore
            // recentres the view, undoing any panning done in between.
            if (googleMap != null)
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16.0F));
        }
    }

    /**
     * Reads the latitude and longitude fields when tapped, so it shows whatever the last fix
     * stored.
     */
    public class FabClickListener implements View.OnClickListener {
        public void onClick(View view) {
            new MessageDialog(MapMainActivity.this, "Latitude:" + latitude + " Longitude:" + longitude).show();
        }
    }
}
