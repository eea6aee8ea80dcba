// Stand-in for the Google Maps SDK's map object. It keeps what the screen sets in plain fields and
// draws nothing; its my-location layer takes the device's fixes from LocationManager and passes
// each one to the kn2.d listener.
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class kn2 {

    // map-click listener
    public interface a {
        void a(LatLng latLng);
    }

    public interface b {
    }

    public interface c {
    }

    // my-location listener: gets each fix of the my-location layer
    public interface d {
        void a(Location location);
    }

    // the map's UI settings, as given
    public static class Settings {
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
    public final List<gp2> markers = new ArrayList<>();
    public final Settings settings = new Settings();
    public a clickListener;
    public d myLocationListener;
    public boolean myLocationEnabled;
    public int mapType;
    public boolean b;
    public jn2 camera;

    private final LocationListener fixes = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationListener != null)
                myLocationListener.a(location);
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

    public kn2(Context context) {
        this.context = context;
    }

    public void a(a listener) {
        clickListener = listener;
    }

    public void a(d listener) {
        myLocationListener = listener;
    }

    // Turns the my-location layer on or off: on, it listens to the GPS and network providers.
    public void a(boolean enabled) {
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

    public gp2 a(hp2 options) {
        gp2 marker = new gp2(this, options.position, options.title);
        markers.add(marker);
        return marker;
    }

    public void a(jn2 update) {
        camera = update;
    }

    public void a(int mapType) {
        this.mapType = mapType;
    }

    public Settings a() {
        return settings;
    }

    public void b(boolean b) {
        this.b = b;
    }
}
