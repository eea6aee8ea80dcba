/*
 * Binder interface through which a native ad is driven from another process: impressions and
 * clicks are passed in as Bundles, and the ad's headline, body, call to action, store, price, star
 * rating, icons, images, AdChoices data, extras and video controller are read back. Every method
 * may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeAdDelegate extends IInterface {
    void recordImpression(Bundle bundle) throws RemoteException;

    void destroy() throws RemoteException;

    boolean isClickTracked(Bundle bundle) throws RemoteException;

    void trackClick(Bundle bundle) throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    RemoteVideoController getVideoController() throws RemoteException;

    String getHeadline() throws RemoteException;

    RemoteObjectWrapper getIcon() throws RemoteException;

    RemoteImage getIconImage() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    /**
     * Raw List: this interface does not fix the element type, so callers must cast each element.
     */
    List getImages() throws RemoteException;

    RemoteObjectWrapper getAdChoicesIcon() throws RemoteException;

    String getStore() throws RemoteException;

    RemoteAdChoices getAdChoicesImage() throws RemoteException;

    double getStarRating() throws RemoteException;

    String getPrice() throws RemoteException;
}
