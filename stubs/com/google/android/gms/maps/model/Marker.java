// Stand-in for the Google Maps SDK's marker: one entry in its map's marker list.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {

    public final GoogleMap map;
    public final LatLng position;
    public final String title;

    public Marker(GoogleMap map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
    }

    // Removes the marker from its map.
    public void remove() {
        map.markers.remove(this);
    }
}
