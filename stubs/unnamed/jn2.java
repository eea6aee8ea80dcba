// Stand-in for the Google Maps SDK's camera update: the position and zoom the camera moves to.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public class jn2 {

    public final LatLng target;
    public final float zoom;

    public jn2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static jn2 a(LatLng target, float zoom) {
        return new jn2(target, zoom);
    }
}
