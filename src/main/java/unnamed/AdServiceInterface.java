/*
 * Binder interface with four calls that each take a RemoteObjectWrapper, a String and a flag or
 * int, and return either an int or another wrapper, plus a version query; every call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface
{
    int isGranted(RemoteObjectWrapper wrapper, String s, boolean flag) throws RemoteException;

    RemoteObjectWrapper getSession(RemoteObjectWrapper wrapper, String s, int i) throws RemoteException;

    int isEnabled(RemoteObjectWrapper wrapper, String s, boolean flag) throws RemoteException;

    RemoteObjectWrapper getState(RemoteObjectWrapper wrapper, String s, int i) throws RemoteException;

    int getVersion() throws RemoteException;
}
