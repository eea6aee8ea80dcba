// Stand-in for the Google Maps SDK's marker options: where a marker goes and its title.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class hp2 {

    public LatLng position;
    public String title;

    public hp2 a(LatLng position) {
        this.position = position;
        return this;
    }

    public hp2 b(String title) {
        this.title = title;
        return this;
    }
}
