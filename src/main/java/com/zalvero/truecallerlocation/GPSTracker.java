/*
 * All the work happens in the constructor. With fine or coarse permission granted, it walks the
 * GPS provider and then the network provider, keeps the newest last-known fix by time, and asks
 * each enabled provider for one update delivered on the main looper to a shared listener that does
 * nothing. The getters read that stored fix, so with no permission or no fix both coordinates read
 * 0. isLocationAvailable only reports whether either provider is switched on; it does not change
 * the stored fix.
 */
package com.zalvero.truecallerlocation;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

/**
 * Reads the newest last-known fix of the GPS and network providers, and asks each enabled one for a
 * single update so that a fix is there for the next read.
 */
public class GPSTracker {

    // Shared, so that asking again replaces the pending request instead of adding one.
    private static final LocationListener SINGLE_UPDATE = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public Context context;
    public LocationManager locationManager;
    /**
     * Null until a provider returns a last-known fix; the constructor is the only code here that
     * sets it.
     */
    public Location location;

    public GPSTracker(Context context) {
        this.context = context;
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without either location permission, the provider calls below would throw
        // SecurityException, so the constructor stops here with location null.
        if (!canGetLocation())
            return;
        // GPS is checked first, but the order only matters when two fixes have the same time: the
        // strict greater-than then keeps the GPS fix.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Before Android 12 the GPS provider needs the fine permission.
            if (provider.equals(LocationManager.GPS_PROVIDER) && !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))
                continue;
            Location last = locationManager.getLastKnownLocation(provider);
            // Newer time wins: a GPS fix at time 1000 and a network fix at time 2000 leave the
            // network fix.
            if (last != null && (location == null || last.getTime() > location.getTime()))
                location = last;
            // Only enabled providers are asked; their answer goes to the no-op listener, so it
            // reaches getLatitude only through a later getLastKnownLocation.
            if (locationManager.isProviderEnabled(provider))
                locationManager.requestSingleUpdate(provider, SINGLE_UPDATE, Looper.getMainLooper());
        }
    }

    public boolean isLocationAvailable() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public boolean canGetLocation() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public double getLatitude() {
        // Returns 0 when there is no fix, which is also a valid coordinate, so a caller can't tell
        // the two apart from this value alone.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    private boolean hasPermission(String permission) {
        // Checks the permission at call time, so a permission granted after construction counts
        // for later calls but not for the fix already read.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
