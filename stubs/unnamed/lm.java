// Stand-in for the ad SDK's interstitial listener; every callback is empty by default.
package unnamed;

public class lm {

    // closed
    public void a() {
    }

    // failed to load, with the error code
    public void a(int errorCode) {
    }

    public void c() {
    }

    // loaded
    public void d() {
    }

    // opened
    public void e() {
    }
}
