// Stand-in for the Google Maps SDK's map-ready callback.
package unnamed;

public interface nn2 {

    void a(kn2 map);
}
