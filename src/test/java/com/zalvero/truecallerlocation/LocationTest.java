/*
 * Checks the location detail and map screens with a fixed set of providers, permissions and
 * addresses. setUp grants both location permissions, enables the GPS and network providers and
 * gives every Geocoder one address through the AddressGeocoder shadow, so each test only adds
 * fixes or takes something away. Fixes reach the screen either as last-known locations present at
 * opening or through simulateLocation after it has registered for updates. assertAddressShown
 * compares the coordinates with the expected strings and the address fields with the single
 * address from setUp.
 */
package com.zalvero.truecallerlocation;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static android.location.LocationManager.NETWORK_PROVIDER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.Marker;
import com.zalvero.callerinfoblock.R;
import com.zalvero.truecallerlocation.newmodule.MapMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppDataStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationTest.AddressGeocoder.class)
public class LocationTest {

    // Every Geocoder answers with these addresses (the stock shadow keeps its list per instance).
    @Implements(Geocoder.class)
    public static class AddressGeocoder {
        /**
         * Static so a single value serves every Geocoder the screens create; setUp assigns it
         * again before each test.
         */
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored; the same list is returned for any
            // position.
            return addresses;
        }
    }

    private Application app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        // The promoted-app lists are static and may hold entries from other tests, so they are
        // emptied first.
        AppDataStore.crossPlatformList.clear();
        AppDataStore.allHotLinkList.clear();
        AppDataStore.accountWiseList.clear();
        app = RuntimeEnvironment.getApplication();
        // Both permissions and both providers start out available; individual tests turn off only
        // what they check.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(GPS_PROVIDER, true);
        locations.setProviderEnabled(NETWORK_PROVIDER, true);
        Address address = new Address(Locale.US);
        address.setAddressLine(0, "1 MG Road, Bengaluru");
        address.setLocality("Bengaluru");
        address.setAdminArea("Karnataka");
        address.setCountryName("India");
        address.setPostalCode("560001");
        AddressGeocoder.addresses = Collections.singletonList(address);
    }

    /**
     * The time stamp is what decides which of two fixes is newer; the larger value wins.
     */
    private static Location fix(String provider, double latitude, double longitude, long time) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(time);
        return location;
    }

    private static <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Latitude and longitude are passed as the strings the screen should show, so the expected
     * formatting is visible in each call.
     */
    private static void assertAddressShown(Activity activity, String latitude, String longitude) {
        assertEquals(latitude, text(activity, R.id.latitude));
        assertEquals(longitude, text(activity, R.id.longitude));
        assertEquals("1 MG Road, Bengaluru", text(activity, R.id.fieldAddressLine));
        assertEquals("Bengaluru", text(activity, R.id.fieldCity));
        assertEquals("Karnataka", text(activity, R.id.fieldState));
        assertEquals("India", text(activity, R.id.fieldCountry));
        assertEquals("560001", text(activity, R.id.fieldCode));
    }

    @Test
    public void detailsFilledFromFixAndAddressOnOpening() {
        // A last-known GPS fix present at opening fills the details without any update arriving.
        locations.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 12.97, 77.59, 1000));
        assertAddressShown(open(LocationDetailActivity.class), "12.97", "77.59");
    }

    @Test
    public void detailsFilledAfterLateFix() {
        LocationDetailActivity activity = open(LocationDetailActivity.class);
        // With no last-known fix the latitude field starts empty.
        assertEquals("", text(activity, R.id.latitude));
        // The tracker asked for a fix.
        assertFalse(locations.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());

        locations.simulateLocation(fix(GPS_PROVIDER, 28.61, 77.21, 2000));
        // Advances the main looper by 700 ms, so the delivered fix, and anything the screen posts
        // with a delay inside that window, is handled before the fields are read.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertAddressShown(activity, "28.61", "77.21");
    }

    @Test
    public void newestFixOfGpsAndNetworkIsShown() {
        // GPS time 1000 against network time 5000: the network fix is newer, so its coordinates
        // are expected.
        locations.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 12.97, 77.59, 1000));
        locations.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 13.08, 80.27, 5000));
        assertAddressShown(open(LocationDetailActivity.class), "13.08", "80.27");
    }

    @Test
    public void gpsOffShowsPromptThatOpensLocationSettings() {
        // Only GPS is switched off; the network provider still gives a last-known fix.
        locations.setProviderEnabled(GPS_PROVIDER, false);
        locations.setLastKnownLocation(NETWORK_PROVIDER, fix(NETWORK_PROVIDER, 13.08, 80.27, 5000));
        LocationDetailActivity activity = open(LocationDetailActivity.class);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The network provider still gives the position.
        assertAddressShown(activity, "13.08", "80.27");

        // The positive button must open the system location-source settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void noPositionWithoutProviderOrPermission() {
        // A last-known fix exists but both providers are off, so the latitude must stay empty.
        locations.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 12.97, 77.59, 1000));
        locations.setProviderEnabled(GPS_PROVIDER, false);
        locations.setProviderEnabled(NETWORK_PROVIDER, false);
        assertEquals("", text(open(LocationDetailActivity.class), R.id.latitude));

        locations.setProviderEnabled(GPS_PROVIDER, true);
        // With GPS back on but both permissions denied, nothing is shown and no update listener
        // may be registered.
        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        assertEquals("", text(open(LocationDetailActivity.class), R.id.latitude));
        assertTrue(locations.getLocationUpdateListeners(GPS_PROVIDER).isEmpty());
    }

    @Test
    public void bannerTapHandsGeoUriToMapApp() {
        locations.setLastKnownLocation(GPS_PROVIDER, fix(GPS_PROVIDER, 12.5, 77.6, 1000));
        LocationDetailActivity activity = open(LocationDetailActivity.class);

        activity.findViewById(R.id.banner_layout1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The geo URI carries six decimal places, so 12.5 becomes 12.500000 and 77.6 becomes
        // 77.600000.
        assertEquals("geo:12.500000,77.600000", intent.getDataString());
    }

    @Test
    public void mapKeepsOneMarkerAtNewestFixAndFabShowsIt() {
        MapMainActivity activity = open(MapMainActivity.class);
        // Two fixes arrive one after the other; the second is newer.
        locations.simulateLocation(fix(GPS_PROVIDER, 12.97, 77.59, 1000));
        locations.simulateLocation(fix(GPS_PROVIDER, 13.08, 80.27, 2000));
        shadowOf(Looper.getMainLooper()).idle();

        // A single marker after two fixes shows the map replaces its marker instead of adding one
        // per fix.
        assertEquals(1, activity.googleMap.markers.size());
        Marker marker = activity.googleMap.markers.get(0);
        assertEquals("It's Me!", marker.title);
        assertEquals(13.08, marker.position.latitude, 0);
        assertEquals(80.27, marker.position.longitude, 0);

        // The button shows the current position in a dialog, using the coordinates of the newest
        // fix.
        activity.findViewById(R.id.fab_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Latitude:13.08 Longitude:80.27",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }
}
