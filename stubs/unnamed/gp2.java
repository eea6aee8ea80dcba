// Stand-in for the Google Maps SDK's marker: one entry in its map's marker list.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class gp2 {

    public final kn2 map;
    public final LatLng position;
    public final String title;

    public gp2(kn2 map, LatLng position, String title) {
        this.map = map;
        this.position = position;
        this.title = title;
    }

    // Removes the marker from its map.
    public void a() {
        map.markers.remove(this);
    }
}
