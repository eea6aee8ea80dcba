// Stand-in for the ad SDK's ad listener (banner and native loaders); empty by default.
package unnamed;

public class AdListenerAdapter {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
