// Stand-in for the Google Maps SDK's map object. It keeps what the screen sets in plain fields and
// draws nothing; its my-location layer takes the device's fixes from LocationManager and passes
// each one to the OnMyLocationChangeListener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface b {
    }

    public interface c {
    }

    // gets each fix of the my-location layer
    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    // the map's UI settings, as given
    public static class UiSettings {
        public boolean a;
        public boolean b;

        public void a(boolean a) {
            this.a = a;
        }

        public void b(boolean b) {
            this.b = b;
        }
    }

    public final Context context;
    public final List<Marker> markers = new ArrayList<>();
    public final UiSettings uiSettings = new UiSettings();
    public OnMapClickListener clickListener;
    public OnMyLocationChangeListener myLocationListener;
    public boolean myLocationEnabled;
    public int mapType;
    public boolean b;
    public CameraUpdate camera;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationListener != null)
                myLocationListener.onMyLocationChange(location);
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

    public GoogleMap(Context context) {
        this.context = context;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    // Turns the my-location layer on or off: on, it listens to the GPS and network providers.
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled)
            return;
        myLocationEnabled = enabled;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!enabled) {
            manager.removeUpdates(fixes);
            return;
        }
        List<String> providers = manager.getAllProviders();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER})
            if (providers.contains(provider))
                manager.requestLocationUpdates(provider, 0, 0, fixes, Looper.getMainLooper());
    }

    /**
     * A null position is accepted here, while the Maps SDK rejects marker options whose position
     * was never set; the marker simply joins the list.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.title);
        markers.add(marker);
        return marker;
    }

    /**
     * Only keeps the latest update, whereas the Maps SDK moves the map's camera to it at once.
     */
    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void b(boolean b) {
        this.b = b;
    }
}
